package injection

import app.eltetro.ElteTroParams
import app.payment.PaymentTask
import app.payment.TransferFragment
import registry.InstanceRegistry

/** The floating-rate swap details screen's component: gives TransferFragment its model. */
open class TransferComponent(private val params: ElteTroParams) {

    fun attach(fragment: TransferFragment) {
        fragment.detailsPm = params.presenter()
    }
}

/** The screen's component, made once per screen by [task] from its arguments (app.jalveno.fee.FeeInteractor). */
fun InstanceRegistry<TransferComponent>.get(owner: Any, task: PaymentTask): TransferComponent? =
    getOrCreate(owner) { task.invoke() as TransferComponent }
