/*
 * Creates one Solana wallet with no asset and 999, wrapped by CollectionUtils.wrapSingleton.
 */
package app.wallet3

import app.shimmer.CollectionUtils

class AddGroupFeeCoroutine(

    private val controller: WalletController
) {

    suspend fun run(): Any = CollectionUtils.wrapSingleton(controller.solanaGateway.createWallet(null, 999))
}
