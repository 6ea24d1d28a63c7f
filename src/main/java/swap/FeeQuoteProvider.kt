package swap

import app.fee4.FeeLevelHolder
import app.wallet10.Wallet

/** The swap fee source's level step (swap.FeeDescriptionMapper): which of the possible fee levels a wallet's fee takes. */
interface FeeQuoteProvider {
    fun fetchLevel(wallet: Wallet, feeItems: List<FeeLevelHolder>): FeeLevelHolder
}
