/*
 * Decides whether a decoded transaction gets signed. With both nonce and gasPrice present, it
 * signs through the callable when subscribed and maps the result through the fee mapper. Otherwise
 * it emits a response with no signature data and a null fee, and it never uses the credentials.
 */
package app.walletconnect.decode

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.web3j.crypto.Credentials

class TransactionSignMapper(
    private val chainId: Long,
    private val service: RequestDependencies,
    private val credentials: Credentials
) : Function<DecodedEthTransactionParams, Single<WalletConnectResponse.SendTransactionResponse>> {

    override fun apply(params: DecodedEthTransactionParams): Single<WalletConnectResponse.SendTransactionResponse> {
        return if (params.nonce != null && params.gasPrice != null) {
            Single.fromCallable(SignTransactionCallable(params, chainId, credentials))
                .map(SignedTransactionFeeMapper(params, chainId))
        } else {
            Single.just(
                WalletConnectResponse.SendTransactionResponse(
                    "",
                    null,
                    chainId
                )
            )
        }
    }
}
