/*
 * Runs each request on a new thread and calls the callback from that thread, never the main
 * thread; the returned id only counts requests.
 */
package com.ralreza.prototype.network

import java.net.URL
import kotlin.concurrent.thread

/**
 * Requests [baseUrl] + path, with the params as its query, on a background thread. The server
 * answers the code and msg as headers and the data as the body.
 */
class NetModel(private val baseUrl: String) {
    private var ids = 0

    fun request(path: String, params: Map<String, Any>?, callback: NetCallback): Int {
        thread {
            try {
                // A null map appends nothing, and an empty map still appends "?"; mapOf("page" to
                // 2) turns path into path?page=2.
                val conn = URL(baseUrl + path + (params?.entries?.joinToString("&", "?") ?: "")).openConnection()
                // Read first: it throws where the header getters would answer null.
                val data = conn.getInputStream().readBytes()
                // A missing code header makes toInt throw, which ends in onFailure.
                callback.onSuccess(conn.getHeaderField("code").toInt(), conn.getHeaderField("msg"), data, null)
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
        return ++ids
    }
}
