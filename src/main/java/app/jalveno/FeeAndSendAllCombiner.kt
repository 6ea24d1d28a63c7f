/*
 * Combines a fee and a send-all flag into one transfer entity, using the fee estimate and wallet
 * given at construction; WalletQuoteMapper passes it to Single.zip for this pairing.
 */
package app.jalveno

import app.common.Optional
import app.exchange.jalveno.JalvenoTransferTxEntity
import app.exchange.jalveno.FeeCalculatedEntity
import app.fee4.FeeDetails
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction

class FeeAndSendAllCombiner(
    val estimatedFee: Optional<FeeCalculatedEntity>,
    val assetAmount: Optional<Wallet>,
) : BiFunction<Optional<FeeDetails>, Boolean, Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>>> {

    override fun apply(fee: Optional<FeeDetails>, isSendAll: Boolean): Optional<JalvenoTransferTxEntity<FeeCalculatedEntity>> {
        // All three optionals must be present, or the result is an empty Optional, not an error,
        // so a zip using this combiner still emits.
        return if (estimatedFee.present && assetAmount.present && fee.present) {
            Optional(
                JalvenoTransferTxEntity(
                    assetAmount.`val`!!,
                    estimatedFee.`val`!!,
                    fee.`val`!!,
                    isSendAll
                )
            )
        } else Optional(null)
    }
}
