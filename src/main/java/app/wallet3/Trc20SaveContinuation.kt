/*
 * Creates a Tron wallet for chainId through tronGateway, passing null as the first argument.
 */
package app.wallet3

import app.transactions2.TronWallet

internal suspend fun Trc20SaveContinuation(
    controller: WalletController,
    chainId: Int,
): TronWallet = controller.tronGateway.createWallet(null, chainId)
