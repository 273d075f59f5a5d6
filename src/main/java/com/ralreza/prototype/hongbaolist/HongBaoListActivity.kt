/*
 * Opens the red-packet list screen. start serializes the group, and the route if given, into the
 * launch intent as proto bytes; onCreate parses the group back and adds the list fragment with
 * baseRoute.
 */
package com.ralreza.prototype.hongbaolist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class HongBaoListActivity : BaseActivity() {
    companion object {
        fun start(context: Context, route: RouteProto.Route?, group: HongBaoProto.HongBaoGroup) {
            val intent = Intent(context, HongBaoListActivity::class.java)
            intent.putExtra("arg_hongbao_group", group.toByteArray())
            // A null route writes no extra, so the intent then carries only the group.
            if (route != null) {
                intent.putExtra("arg_base_route", route.toByteArray())
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, because the system restores previously added
        // fragments when the activity is recreated.
        if (savedInstanceState == null) {
            addFragment(HongBaoListFragment.newInstance(baseRoute, HongBaoProto.HongBaoGroup.parseFrom(intent.getByteArrayExtra("arg_hongbao_group"))))
        }
    }
}
