/*
 * Sends a fixed ADA amount as an RxJava BiFunction. Given a fee option and a destination address,
 * it passes the amount, a fee policy built from the Cardano fee values and the send-all choice to
 * the Cardano token transaction creator held by the factory. It returns whatever that creator
 * returns.
 */
package app.wallet.sync

import app.ada.CardanoToken
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import messaging.SendMode

class AdaSendTransactionFunction(
    val wallet: Fee,
    val sendMode: SendMode,
    val sourceWallet: Wallet,
    val context: MultiCoinTransactionFactory,
    val amount: BigDecimal
) : BiFunction<FixedFeeOption, String, Any> {
    override fun apply(
        adaWallet: FixedFeeOption,
        adaAddress: String
    ): Any {
        // The casts set two preconditions: wallet must be a Fee.CardanoFee and sourceWallet a
        // CardanoToken. Either mismatch throws ClassCastException before any send starts. After
        // the first cast, Kotlin smart-casts wallet for the next three fee reads.
        return context.cardanoTokenTransactionCreator.sendAda(
            amount,
            adaAddress,
            adaWallet,
            FeePolicy(
                (wallet as Fee.CardanoFee).level,
                wallet.minFee,
                wallet.baseFee,
                wallet.feePerByte
            ),
            true,
            sendMode == SendMode.SEND_ALL,
            sourceWallet as CardanoToken
        )
    }
}
