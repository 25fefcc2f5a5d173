// Stand-in for the content API server (the real servers can't be reached here): serves a run's JSON files locally.
package com.hearst.magnumapi.server

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * An HTTP server on 127.0.0.1 at an ephemeral [port] that answers a GET of /a/b with the file
 * a/b under [root] as JSON, read at each request; anything else gets 404 (or 405 for other methods).
 */
class LocalJsonServer(private val root: File) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val port: Int
        get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val base = root.canonicalFile
                val file = File(base, it.requestURI.path.trimStart('/')).canonicalFile
                val status = when {
                    it.requestMethod != "GET" -> 405
                    file.isFile && file.path.startsWith(base.path + File.separator) -> 200
                    else -> 404
                }
                if (status == 200) {
                    val body = file.readBytes()
                    it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                    it.sendResponseHeaders(200, body.size.toLong())
                    it.responseBody.write(body)
                } else {
                    it.sendResponseHeaders(status, -1)
                }
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
