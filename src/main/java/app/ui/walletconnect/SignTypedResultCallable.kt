package app.ui.walletconnect

import app.walletconnect.decode.WalletConnectResponse
import com.valtatix.walletkit.client.b_2.e_2.b_3
import com.valtatix.walletkit.client.c_2.e_2
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * Builds the peer reply for a Solana sign-transaction response.
 */
class SignTypedResultCallable(
    val viewModel: WcRequestPm,
    val request: WalletConnectResponse
) :
    Callable<Pair<e_2, WalletConnectResponse>> {
    /**
     * Puts the signature into a JSON body; a response of any other kind fails the cast.
     */
    override fun call(): Pair<e_2, WalletConnectResponse> {
        val model = viewModel.sessionRequestModel
        return e_2(
            model.topic,
            b_3(
                model.requestId,
                JSONObject()
                    .put("signature", (request as WalletConnectResponse.SolanaSignTransactionResponse).signature)
                    .toString()
            )
        ) to request
    }
}
