/*
 * Gets an EVM fee estimate for the stored address. The request must be an EvmErc20Token, or the
 * cast throws ClassCastException.
 */
package app.wallet.balance

import fees.FeeEstimator
import fees.getFeeEstimation
import app.transaction3.EvmErc20Token
import app.wallet10.Wallet

class FeeAddressTask(private val owner: FeeEstimator, private val request: Wallet, private val address: String) {
    suspend fun run(): Any? {
        val wallet = request as EvmErc20Token
        return owner.evmGateway.getFeeEstimation(wallet, address)
    }
}
