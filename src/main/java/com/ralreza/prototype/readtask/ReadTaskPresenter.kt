/*
 * Fetches reading items over the network and hands the outcome to the attached view through
 * lHandler. getItems sends the request, GetItemsCallback wraps the reply or error in a message
 * tagged GetItems, and handleMessage unpacks it into one onItems call.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.exception.ServerException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.data.proto.ReadTaskProto

class ReadTaskPresenter(
        val netModel: NetModel,
        val lHandler: YHandler
) : ReadTaskContact.Presenter {
    companion object {
        private const val GetItems = 1
    }

    private var view: ReadTaskContact.View? = null

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        lHandler.register(this)
    }

    override fun detach() {
        view = null
        lHandler.unregister()
    }

    override fun handleMessage(msg: Message) {
        // Results arriving after detach are dropped because view is then null.
        if (view != null) {
            when (msg.what) {
                GetItems -> {
                    if (msg.obj is Exception) {
                        view!!.onItems(null, msg.obj as Exception)
                    } else if (msg.obj is List<*>) {
                        view!!.onItems(msg.obj as List<ReadTaskProto.ReadingItem>, null)
                    }
                }
            }
        }
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    inner class GetItemsCallback : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // code 1 means the request succeeded
            if (code == 1) {
                // The parsed item list becomes the message object, which handleMessage matches as
                // a List.
                lHandler.send(GetItems, ReadTaskProto.ReadingItemList.parseFrom(data).itemsList)
            } else {
                // Other codes go through the same failure path as a ServerException, so the view
                // sees every error the same way.
                onFailure(ServerException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            lHandler.send(GetItems, e)
        }
    }

}
