/*
 * Launches the reading-task screen. start() packs an optional route into the launch intent as
 * protobuf bytes, and onCreate hosts a ReadTaskFragment built from baseRoute.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?, route: RouteProto.Route?) {
            // A null context ends the call silently, so no activity is launched.
            val intent = Intent(context ?: return, ReadTaskActivity::class.java)
            if (route != null) {
                // A null route adds no extra, so the screen starts without a base route.
                intent.putExtra("arg_base_route", route.toByteArray())
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only add the fragment on first creation; it is restored otherwise
        if (savedInstanceState == null) {
            addFragment(ReadTaskFragment.newInstance(baseRoute))
        }

    }
}
