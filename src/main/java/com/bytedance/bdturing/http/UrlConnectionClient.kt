/*
 * Performs GET and POST requests through HttpURLConnection and returns the response body as bytes.
 * Both public methods call openConnection, which sets the headers and method and writes any POST
 * body, and then they read the body only on response code 200. Any other code or any exception is
 * logged with the code and URL and turns into an empty array, so an empty result may mean a
 * failure or an empty body. The connection is disconnected in the finally block in every case.
 */
package com.bytedance.bdturing.http

import com.bytedance.bdturing.BdTuringLogger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class UrlConnectionClient : HttpClient {
    override fun get(url: String, headers: Map<String, String>?): ByteArray {
        var connection: HttpURLConnection? = null
        // 响应码
        var code = -1
        return try {
            connection = openConnection("GET", url, headers, null)
            // Reading responseCode waits for the response; if openConnection or this read throws,
            // code is still -1 in the logged message.
            code = connection.responseCode
            // Only 200 counts as success, so a 204, for example, also returns an empty array.
            if (code != 200) {
                BdTuringLogger.log("nativeRequestError:$code|$url")
                ByteArray(0)
            } else {
                connection.getInputStream().use { it.readBytes() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BdTuringLogger.log("nativeRequestError:$code|$url|${e.message}")
            ByteArray(0)
        } finally {
            connection?.disconnect()
        }
    }

    override fun post(url: String, headers: Map<String, String>?, body: ByteArray): ByteArray {
        var connection: HttpURLConnection? = null
        // 响应码
        var code = -1
        return try {
            connection = openConnection("POST", url, headers, body)
            code = connection.responseCode
            if (code != 200) {
                BdTuringLogger.log("nativeRequestError:$code|$url")
                ByteArray(0)
            } else {
                connection.getInputStream().use { it.readBytes() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BdTuringLogger.log("nativeRequestError:$code|$url|${e.message}")
            ByteArray(0)
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Headers and method must be set before connect(); doOutput is on only for POST, and a POST
     * with a null body writes nothing.
     */
    @Throws(IOException::class)
    private fun openConnection(method: String, url: String, headers: Map<String, String>?, body: ByteArray?): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (headers != null) {
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
        }
        connection.requestMethod = method
        connection.doOutput = "POST" == method
        connection.useCaches = false
        connection.connect()
        if ("POST" == method && body != null) {
            connection.outputStream.use {
                it.write(body)
                it.flush()
            }
        }
        return connection
    }
}
