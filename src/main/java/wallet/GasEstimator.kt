package wallet

import coin.Coin
import fees.Gas
import io.reactivex.rxjava3.core.Single
import java.math.BigInteger

/** Estimates the fee a gas estimate costs in a coin (app.flow.ChainFilter's last kind). */
interface GasEstimator {
    fun estimate(gas: Gas, coin: Coin): Single<BigInteger>

    companion object {
        @JvmStatic
        fun estimate(estimator: GasEstimator, gas: Gas, coin: Coin): Single<BigInteger> = estimator.estimate(gas, coin)
    }
}
