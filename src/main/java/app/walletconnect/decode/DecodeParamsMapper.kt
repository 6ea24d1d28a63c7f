/*
 * Turns raw WalletConnect transaction params into decoded ones by running three coroutines as cold
 * Singles and zipping their results through TransactionParamsBuilder. The value defaults to zero
 * when absent and is passed to the step-4 call, the fee call and the builder.
 */
package app.walletconnect.decode

import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import kotlinx.coroutines.rx3.rxSingle
import numbers.parseBigInteger

class DecodeParamsMapper(private val dependencies: RequestDependencies, private val chainId: Long) : Function<RawEthTransactionParams, Single<DecodedEthTransactionParams>> {
    override fun apply(params: RawEthTransactionParams): Single<DecodedEthTransactionParams> {
        val value = params.value?.parseBigInteger() ?: BigInteger.ZERO
        // A failure here becomes Optional(null), so this is the one source whose error cannot fail
        // the whole zip.
        val defaultSingle = rxSingle { DecodeParamsStep1Continuation(params, dependencies, chainId).invoke() }.map(IntegerToDecimalMapper).onErrorReturnItem(Optional(null))
        val step4Single = rxSingle { DecodeParamsStep4Continuation(dependencies, chainId, params.to, params.data, value).invoke() }
        val walletSingle = rxSingle { SendWalletRequestCoroutine(dependencies, chainId, params.from, params.to, value, params.data).invoke() }
        // Source order must match the builder's parameters: this Optional result, the step-4 Long,
        // then the fee estimate; an error from either of the last two fails the result.
        return Single.zip(
            defaultSingle,
            step4Single,
            walletSingle,
            TransactionParamsBuilder(
                params = params,
                data = params.data,
                value = value,
                from = params.from,
                to = params.to
            )
        )

    }

}
