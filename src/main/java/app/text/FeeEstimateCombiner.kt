/*
 * Combines a wallet value and a token address into a sendAda call on the estimator's
 * secondaryTxBuilder. The call's amount and one flag depend on which FeeOption the combiner was
 * built with. Both branches build the FeePolicy from the same AdaFeeEntity fields and pass
 * feeConfig as a CardanoToken.
 */
package app.text

import app.ada.AdaFeeEntity
import app.ada.CardanoToken
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import app.wallet10.Wallet
import java.math.BigDecimal

class FeeEstimateCombiner(
    private val service: FeeEstimator,
    private val feeConfig: Wallet,
    private val walletSource: FeeLevelHolder,
    private val amount: FeeOption
) : io.reactivex.rxjava3.functions.BiFunction<Any, Any, rx.MappedObservable<app.ada.TokenAmounts>> {
    /**
     * The two inputs are cast to FixedFeeOption and String, and a mismatch throws
     * ClassCastException before any call is made.
     */
    override fun apply(adaWallet: Any, cardanoTokenAddress: Any): rx.MappedObservable<app.ada.TokenAmounts> {
        val wallet = adaWallet as FixedFeeOption
        val tokenAddress = cardanoTokenAddress as String
        val option = amount
        val result = when (option) {
            is FeeOption.Regular -> {
                val sender = service.secondaryTxBuilder
                // walletSource must be an AdaFeeEntity, or the cast throws; its level, baseFee,
                // feePerByte and coinsPerUtxoByte become the policy in that order.
                val feeEntity = walletSource as AdaFeeEntity
                sender.sendAda(
                    option.value,
                    tokenAddress,
                    wallet,
                    FeePolicy(feeEntity.level, feeEntity.baseFee, feeEntity.feePerByte, feeEntity.coinsPerUtxoByte),
                    true,
                    false,
                    feeConfig as CardanoToken
                )
            }
            is FeeOption.Automatic -> {
                val sender = service.secondaryTxBuilder
                val decimal = BigDecimal.ZERO
                val feeEntity = walletSource as AdaFeeEntity
                sender.sendAda(
                    decimal,
                    tokenAddress,
                    wallet,
                    FeePolicy(feeEntity.level, feeEntity.baseFee, feeEntity.feePerByte, feeEntity.coinsPerUtxoByte),
                    true,
                    true,
                    feeConfig as CardanoToken
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return result
    }
}
