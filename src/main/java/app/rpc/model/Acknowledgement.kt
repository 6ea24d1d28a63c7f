/*
 * Models a JSON-RPC result reply whose result is a list of strings.
 */
package app.rpc.model

data class Acknowledgement(val id: Long, val jsonrpc: String, val result: List<String>) : RpcMessage.Call.Result()
