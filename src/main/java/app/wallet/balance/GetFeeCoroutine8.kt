/*
 * Calls tron.data.estimateEnergyLimit with the estimator's Tron gateway and the contract address
 * of the wallet, which is cast to Trc20Token.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.transactions2.Trc20Token
import app.wallet10.Wallet

class GetFeeCoroutine8(private val useCase: FeeEstimator, private val wallet: Wallet) {
    suspend fun invoke(): Any {
        val contractAddress = (wallet as Trc20Token).contractAddress
        return tron.data.estimateEnergyLimit(useCase.tronGateway, contractAddress)
    }
}
