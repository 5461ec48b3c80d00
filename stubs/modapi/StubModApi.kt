// Stand-in for the mod API's server (not to be had here): serves the files under stubs/modapi/data on loopback.
package modapi

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress

object StubModApi {
    const val PORT = 8078
    private var server: HttpServer? = null

    /**
     * Serves dir's files by path; a missing file answers 404. A port already in use is taken as
     * an instance already running.
     */
    @JvmStatic
    @Synchronized
    fun start(dir: File = File("stubs/modapi/data")) {
        if (server != null) return
        try {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0).apply {
                createContext("/") { exchange ->
                    val file = File(dir, exchange.requestURI.path.removePrefix("/"))
                    if (file.isFile) {
                        val bytes = file.readBytes()
                        exchange.sendResponseHeaders(200, bytes.size.toLong())
                        exchange.responseBody.use { it.write(bytes) }
                    } else {
                        exchange.sendResponseHeaders(404, -1)
                        exchange.close()
                    }
                }
                start()
            }
        } catch (e: BindException) {
            // already served
        }
    }
}
