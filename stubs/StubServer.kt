// Stand-in for the app's backend, which can't be had here: an HTTP server on the JDK's
// com.sun.net.httpserver, in NetModel's protocol, that answers from the reading items it is given.
package stubs

import com.ralreza.prototype.data.proto.ReadTaskProto
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class StubServer(port: Int) {
    var items = listOf<ReadTaskProto.ReadingItem>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val known = exchange.requestURI.path == "/reading/getItems"
            val data = if (known) ReadTaskProto.ReadingItemList.newBuilder().addAllItems(items).build().toByteArray() else ByteArray(0)
            exchange.responseHeaders.add("code", if (known) "1" else "2")
            exchange.responseHeaders.add("msg", if (known) "" else "unknown path")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(data) }
        }
        server.start()
    }

    fun stop() {
        server.stop(0)
    }
}
