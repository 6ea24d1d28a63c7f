package app.rpc.model

/** The relay's json-rpc messages as the client models them: calls, and the results that answer them. */
sealed class RpcMessage {
    sealed class Call : RpcMessage() {
        abstract class Result : Call()

        /** What the relay pushes for a subscribed topic. */
        sealed class Subscription : Call() {
            data class Request(val id: Long, val jsonrpc: String, val method: String, val params: Params) : Subscription() {
                data class Params(val subscriptionId: String, val subscriptionData: SubscriptionData) {
                    /** A message published on the topic, with when, its attestation and its tag. */
                    data class SubscriptionData(
                        val topic: String,
                        val message: String,
                        val publishedAt: Long,
                        val attestation: String?,
                        val tag: Int,
                    )
                }
            }
        }
    }
}
