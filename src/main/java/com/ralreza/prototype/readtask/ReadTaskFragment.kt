/*
 * Lists the titles of the reading items that the presenter fetches, and shows the failure's
 * message as empty text when the fetch fails. The fragment builds and attaches its presenter once
 * its activity exists, asks for items at once and detaches it on destroy. Tapping any row opens a
 * tips dialog whose second button asks for the items again.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.ralreza.library.base.YHandler
import com.ralreza.news.qingxiaz.R
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.network.NetModel

class ReadTaskFragment : ListFragment(), ReadTaskContact.View {
    companion object {
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment().apply {
            arguments = Bundle()
            // A null route stores a null byte array, so readers of arg_base_route get null.
            arguments.putByteArray("arg_base_route", route?.toByteArray())
        }
    }

    private lateinit var presenter: ReadTaskContact.Presenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter = ReadTaskPresenter(NetModel(getString(R.string.server_url)), YHandler())
        // Attach comes before getItems, so the answer has a view to reach.
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        // A null exception clears the empty text.
        setEmptyText(exception?.message)
        // Null items give an empty list; each call replaces the whole adapter, so a reload
        // rewrites every row.
        listAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.orEmpty().map { it.title })
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        ReadTaskTipsDialog.show(fragmentManager) { if (it.id == R.id.btn2) presenter.getItems() }
    }
}
