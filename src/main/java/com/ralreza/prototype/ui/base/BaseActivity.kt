/*
 * Base for activities that read the route from their intent and host fragments in the whole
 * content area.
 */
package com.ralreza.prototype.ui.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.ralreza.prototype.data.proto.RouteProto

open class BaseActivity : FragmentActivity() {
    /**
     * The route that start() put as bytes, or null without it.
     */
    val baseRoute: RouteProto.Route?
        get() = intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }

    fun addFragment(fragment: Fragment) {
        // commit() only schedules the add, so the fragment can't be found until the transaction
        // runs.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
