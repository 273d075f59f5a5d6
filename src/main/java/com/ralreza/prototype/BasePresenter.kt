/*
 * Presenter contract tying a view V to the messages that YHandler delivers.
 */
package com.ralreza.prototype

import android.os.Message

interface BasePresenter<V> {
    fun attach(view: V)

    fun detach()

    fun handleMessage(msg: Message)
}
