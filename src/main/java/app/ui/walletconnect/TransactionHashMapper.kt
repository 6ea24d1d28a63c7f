package app.ui.walletconnect

import app.walletconnect.decode.WalletConnectResponse
import com.valtatix.walletkit.client.b_2.e_2.b_3
import com.valtatix.walletkit.client.c_2.e_2
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the hash returned after a broadcast into the peer reply.
 */
class TransactionHashMapper(
    val viewModel: WcRequestPm,
    val request: WalletConnectResponse
) :
    Function<String, Pair<e_2, WalletConnectResponse>> {

    /**
     * The raw hash string, not JSON, is the reply result for this request id.
     */
    override fun apply(hash: String): Pair<e_2, WalletConnectResponse> {
        val model = viewModel.sessionRequestModel
        return e_2(
            model.topic,

            b_3(
                model.requestId, hash)
        ) to request
    }
}
