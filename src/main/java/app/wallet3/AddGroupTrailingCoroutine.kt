/*
 * Creates one TON wallet with no asset and 999, wrapped by CollectionUtils.wrapSingleton.
 */
package app.wallet3

import app.shimmer.CollectionUtils

class AddGroupTrailingCoroutine(

    private val controller: WalletController
) {

    suspend fun run(): Any = CollectionUtils.wrapSingleton(controller.tonGateway.createWallet(null, 999))
}
