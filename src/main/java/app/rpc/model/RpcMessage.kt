package app.rpc.model

/** The relay's json-rpc messages as the client models them: calls, and the results that answer them. */
sealed class RpcMessage {
    sealed class Call : RpcMessage() {
        abstract class Result : Call()
    }
}
