/*
 * Rx mapping step that turns a submitted transaction's hash into the WalletConnect reply. apply()
 * puts the hash string itself in the JSON-RPC result for the model's topic and request id, and
 * pairs it with the response that produced it.
 */
package app.ui.walletconnect

import app.walletconnect.decode.WalletConnectResponse
import com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcResult
import com.reown.walletkit.client.Wallet.Params.SessionRequestResponse
import io.reactivex.rxjava3.functions.Function

class TransactionHashMapper(
    val viewModel: WcRequestPm,
    val request: WalletConnectResponse
) :
    Function<String, Pair<SessionRequestResponse, WalletConnectResponse>> {

    override fun apply(hash: String): Pair<SessionRequestResponse, WalletConnectResponse> {
        val model = viewModel.sessionRequestModel
        return SessionRequestResponse(
            model.topic,

            JsonRpcResult(
                model.requestId, hash)
        ) to request
    }
}
