/*
 * Finds the wallet for the request's chainId. It throws if the request isn't an EvmErc20Token or
 * the found value is null.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.transaction3.EvmErc20Token
import app.wallet10.Wallet

class FeeBlockTask(private val owner: FeeEstimator, private val request: Wallet) {
    suspend fun run() = owner.evmGateway.findWalletById((request as EvmErc20Token).chainId).value!!
}
