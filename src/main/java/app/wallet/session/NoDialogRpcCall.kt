/*
 * Pairs an rpc response string with its session request as a no-dialog request.
 */
package app.wallet.session

data class NoDialogRpcCall(
    val rpcResponse: String,
    val sessionRequestModel: SessionRequestModel,
): NoDialogRequest()
