/*
 * Wraps one asset-and-index pair as a singleton for the Solana gateway's batch createTokens and
 * returns its first result.
 */
package app.wallet3

import app.asset4.Asset
import app.shimmer.CollectionUtils

class AddWalletStep12(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {
    suspend operator fun invoke() =
        controller.solanaGateway.createTokens(CollectionUtils.wrapSingleton(Pair(request, index))).first()
}
