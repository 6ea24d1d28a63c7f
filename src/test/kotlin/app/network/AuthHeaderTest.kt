/*
 * Starts a JDK HttpServer on a free loopback port that records the Authorization and User-Agent
 * headers it receives. The backend credentials are set as system properties, and one request is
 * sent through the client NetworkModule builds. The asserts compare the recorded headers with a
 * Basic value built from the same username and password, and with the app's User-Agent.
 */
package app.network

import android.os.Build
import com.sun.net.httpserver.HttpServer
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.Base64

/** The backend client (NetworkModule's OkHttpClient) signs every request: Basic auth from the settings and the app's User-Agent. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderTest {

    /**
     * Port 0 lets the OS pick a free port; the request reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        // Clearing both properties keeps these credentials out of later tests run in the same JVM.
        System.clearProperty("wallet.api.username")
        System.clearProperty("wallet.api.password")
        server.stop(0)
    }

    @Test
    fun requestsCarryBasicAuthAndUserAgent() {
        val seen = HashMap<String, String?>()
        server.createContext("/") { exchange ->
            for (name in listOf("Authorization", "User-Agent")) seen[name] = exchange.requestHeaders.getFirst(name)
            // The length 2 matches the two-byte "{}" body written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        System.setProperty("wallet.api.username", "wallet")
        System.setProperty("wallet.api.password", "s3cret")

        val client = NetworkModule().provideOkHttpClient()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/rates/coins/list")
            .header("User-Agent", "okhttp").build()
        client.newCall(request).execute().use { assertEquals(200, it.code) }

        assertEquals("Basic " + Base64.getEncoder().encodeToString("wallet:s3cret".toByteArray()), seen["Authorization"])
        assertEquals("Wallet/1.22.7 Mobile/${Build.MODEL}/android/${Build.VERSION.RELEASE}", seen["User-Agent"])
    }
}
