package feelogic

import app.alerts2.Fee
import app.wallet10.CalculateStatus
import estimation.FeeEstimation
import io.reactivex.rxjava3.functions.Function

/** The fees of a send whose cost depends on the transaction (app.tasks.SignInIntentHandler): [ratesInteractor] works it out. */
class FeeInteractor(val ratesInteractor: FeeEstimation.Source) {

    /** A worked-out cost put into [fee]: its calculation status. */
    class FeeApplier(private val fee: Fee, private val interactor: FeeInteractor) : Function<Any, Fee> {
        override fun apply(status: Any): Fee {
            (fee as Fee.UtxoFee).calculateStatus = status as CalculateStatus
            return fee
        }
    }

    companion object {
        /** Only a UTXO fee's cost depends on the transaction; other fees are known as they are. */
        @JvmStatic
        fun needsEstimate(fee: Fee): Boolean = fee is Fee.UtxoFee
    }
}
