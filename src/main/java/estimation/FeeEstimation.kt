package estimation

import app.wallet10.CalculateStatus
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/** Works out what a UTXO send costs (app.tasks.SignInIntentHandler): the transaction's cost, as a calculation status. */
object FeeEstimation {

    /** Where a cost is worked out: sending [amount] from [wallet] over the [outputs] (none: the wallet's own). */
    interface Source {
        fun calculate(wallet: Wallet, outputs: List<*>?, amount: BigDecimal, option: Int): Single<CalculateStatus>
    }

    @JvmStatic
    fun estimate(source: Source, wallet: Wallet, outputs: List<*>?, amount: BigDecimal, option: Int): Single<CalculateStatus> =
        source.calculate(wallet, outputs, amount, option)
}
