/*
 * Fragment for one red-packet group's screen, made through the companion factory, which callers
 * give a route and the group.
 */
package com.ralreza.prototype.hongbaolist

import android.support.v4.app.Fragment
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto

/**
 * Not built yet: the red-packet list does not fit in this project's size limit, so the screen is
 * empty.
 */
class HongBaoListFragment : Fragment() {
    companion object {
        fun newInstance(route: RouteProto.Route?, group: HongBaoProto.HongBaoGroup) = HongBaoListFragment()
    }
}
