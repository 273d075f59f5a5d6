/*
 * Queues messages on the main looper so that, whatever thread calls send(), the registered
 * presenter handles them on the main thread; register() keeps only one presenter and replaces any
 * earlier one.
 */
package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralreza.prototype.BasePresenter

/**
 * Hands each message to the registered presenter on the main thread, and none after unregister().
 */
class YHandler : Handler(Looper.getMainLooper()) {
    private var callback: BasePresenter<*>? = null

    fun register(callback: BasePresenter<*>) {
        this.callback = callback
    }

    fun unregister() {
        callback = null
    }

    fun send(what: Int, obj: Any?) {
        sendMessage(obtainMessage(what, obj))
    }

    override fun handleMessage(msg: Message) {
        callback?.handleMessage(msg)
    }
}
