/*
 * Builds the WalletConnect reply for a signed Solana message. call() takes the topic and request
 * id from the presenter's session request model and wraps {"signature": ...} as a JSON-RPC result.
 * It pairs the reply with the original response so callers still know its kind.
 */
package app.ui.walletconnect

import app.walletconnect.decode.WalletConnectResponse
import com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcResult
import com.reown.walletkit.client.Wallet.Params.SessionRequestResponse
import java.util.concurrent.Callable
import org.json.JSONObject

class SignResultCallable(
    val viewModel: WcRequestPm,
    val request: WalletConnectResponse
) :
    Callable<Pair<SessionRequestResponse, WalletConnectResponse>> {
    override fun call(): Pair<SessionRequestResponse, WalletConnectResponse> {
        val model = viewModel.sessionRequestModel
        return SessionRequestResponse(
            model.topic,
            JsonRpcResult(model.requestId,

                JSONObject()
                    .put("signature", (request as WalletConnectResponse.SolanaSignMessageResponse).signature)
                    .toString()
            )
        ) to request
    }
}
