package testkit

import livesocket.LiveEventsServer
import org.junit.rules.ExternalResource
import proxy.ProxyServer
import trackingserver.TrackingServer

/**
 * The stand-in servers of a test that runs through the app's root, as a JUnit rule (`@get:Rule val servers = StandInServers()`):
 * the backend proxy with the [nodes] registered (setting wallet.proxy.url), the live-events socket (wallet.socket.url) and the
 * push tracking server (customerio.track.url). The settings point at them during the test; after it they are cleared and the
 * servers stopped. AlertsBackend and BuyService are these servers with their nodes.
 */
open class StandInServers(vararg nodes: Pair<String, ProxyServer.Module>) : ExternalResource() {
    val backend: ProxyServer = ProxyServer.start(0).also { proxy -> nodes.forEach { proxy.register(it.first, it.second) } }
    val socket: LiveEventsServer = LiveEventsServer.start(0)
    val tracking: TrackingServer = TrackingServer.start(0)
    private val settings = mapOf("wallet.proxy.url" to backend.baseUrl(), "wallet.socket.url" to socket.baseUrl(),
        "customerio.track.url" to tracking.baseUrl())

    override fun before() = settings.forEach { (name, url) -> System.setProperty(name, url) }

    override fun after() {
        settings.keys.forEach { System.clearProperty(it) }
        backend.stop()
        socket.stop()
        tracking.stop()
    }
}
