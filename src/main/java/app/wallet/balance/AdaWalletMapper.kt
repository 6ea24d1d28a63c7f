/*
 * For each FixedFeeOption, returns owner.cardanoGateway.load() mapped through a FeeListMapper2
 * bound to the owner and that option.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.ada.FixedFeeOption
import fees.load
import io.reactivex.rxjava3.functions.Function

class AdaWalletMapper(
    private val owner: FeeEstimator,
) : Function<FixedFeeOption, Any> {
    override fun apply(adaWallet: FixedFeeOption) = owner.cardanoGateway.load().map(FeeListMapper2(owner, adaWallet))
}
