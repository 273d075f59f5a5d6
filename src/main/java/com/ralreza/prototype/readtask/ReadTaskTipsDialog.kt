/*
 * Shows a tips dialog with two buttons. A click on either button passes the clicked view to the
 * caller's listener and then closes the dialog; show() sets that listener before the dialog
 * appears.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.qingxiaz.R
import com.ralreza.prototype.ui.base.BaseDialog

class ReadTaskTipsDialog : BaseDialog(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: (View) -> Unit) {
            val f = ReadTaskTipsDialog()
            // The listener lives only in this field, so a dialog recreated by the framework has
            // none and clicks just dismiss it.
            f.listener = listener
            f.show(fragmentManager, "ReadTaskTipsDialog")
        }
    }

    private var listener: ((View) -> Unit)? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_read_task_tips
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Callers tell the two buttons apart by the clicked view's id.
        listener?.invoke(v)
        dismiss()
    }
}
