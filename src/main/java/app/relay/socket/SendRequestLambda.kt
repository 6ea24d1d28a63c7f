package app.relay.socket

import connection.ConnectionConfig
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Opens a web socket to the configured url, with the owner's event source as listener.
 */
internal class SendRequestLambda(val owner: WebSocketListenerImpl) :
    kotlin.jvm.functions.Function1<Any?, Unit> {

    /**
     * The ErrorReporter config is reused as a plain holder: error must be the OkHttpClient and
     * provider the ConnectionConfig. The socket's callbacks go to eventSource, not to owner.
     */
    override fun invoke(p1: Any?) {
        val c = owner.config
        val b = owner.eventSource
        val q = c.provider as ConnectionConfig
        val request = Request.Builder().url(q.url).build()
        (c.error as OkHttpClient).newWebSocket(request, b)
    }
}
