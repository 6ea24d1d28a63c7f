package app.wallet.balance

import app.ada.FixedFeeOption
import mn.l_2

class AdaWalletMapper(
    private val owner: FeeEstimator,
) : l_2<FixedFeeOption, Any?> {
    /**
     * Loads from the Cardano gateway and passes each result, together with this wallet, through
     * FeeListMapper2.
     */
    override fun apply_2(adaWallet: FixedFeeOption) = owner.cardanoGateway.load().i(FeeListMapper2(owner, adaWallet))
}
