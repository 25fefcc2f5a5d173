// Stand-in for the content API server (the real servers can't be reached here): serves a run's JSON files locally.
package com.hearst.magnumapi.server

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/**
 * An HTTP server on 127.0.0.1 at an ephemeral [port] that answers a GET (or a POST) of /a/b with
 * the file a/b under [root] as JSON, read at each request; a PUT of /a/b writes its body to that file and a
 * DELETE removes it. A missing file gets the status written in a/b.status when there is one (a service
 * that fails, e.g. 503), else 404; other methods 405. Every request is kept in [requests].
 */
class LocalJsonServer(private val root: File) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val received = Collections.synchronizedList(mutableListOf<Request>())

    /** One request as it arrived: [query] is null when the URI has none. */
    data class Request(val method: String, val path: String, val query: String?, val body: String)

    val port: Int
        get() = server.address.port

    /** The requests received so far, oldest first. */
    val requests: List<Request>
        get() = synchronized(received) { received.toList() }

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val body = it.requestBody.readBytes()
                received += Request(it.requestMethod, it.requestURI.path, it.requestURI.query, String(body))
                val base = root.canonicalFile
                val file = File(base, it.requestURI.path.trimStart('/')).canonicalFile
                val inRoot = file.path.startsWith(base.path + File.separator)
                val status = when {
                    !inRoot -> 404
                    it.requestMethod == "GET" || it.requestMethod == "POST" -> when {
                        file.isFile -> 200
                        else -> File(file.path + ".status").takeIf { f -> f.isFile }?.readText()?.trim()?.toInt() ?: 404
                    }
                    it.requestMethod == "PUT" -> file.apply { parentFile.mkdirs() }.writeBytes(body).let { 204 }
                    it.requestMethod == "DELETE" -> if (file.isFile && file.delete()) 204 else 404
                    else -> 405
                }
                if (status == 200) {
                    val content = file.readBytes()
                    it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                    it.sendResponseHeaders(200, content.size.toLong())
                    it.responseBody.write(content)
                } else {
                    it.sendResponseHeaders(status, -1)
                }
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
