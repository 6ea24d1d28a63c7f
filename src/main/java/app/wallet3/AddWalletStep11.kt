/*
 * Wraps one asset-and-index pair as a singleton for the EVM gateway's batch addBatch call and
 * returns its first result.
 */
package app.wallet3

import app.asset4.Asset
import app.shimmer.CollectionUtils

class AddWalletStep11(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {
    suspend operator fun invoke() =
        controller.evmGateway.addBatch(CollectionUtils.wrapSingleton(Pair(request, index))).first()
}
