/*
 * Pairs the reading-task view and presenter: the presenter's getItems leads to an onItems call on
 * the view carrying either items or an exception.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

interface ReadTaskContact {
    interface View : BaseView<ReadTaskContact.Presenter> {
        fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?)
    }

    interface Presenter : BasePresenter<ReadTaskContact.View> {
        fun getItems()
    }
}
