package injection

import app.eltetro.ElteTroParams
import app.payment.TransferFragment
import registry.InstanceRegistry

/** The floating-rate swap details screen's component: gives TransferFragment its model. */
class TransferComponent(private val params: ElteTroParams) {

    fun attach(fragment: TransferFragment) {
        fragment.detailsPm = params.presenter()
    }
}

/** The screen's component, made once per screen from its arguments. */
fun InstanceRegistry<TransferComponent>.get(owner: Any, params: ElteTroParams): TransferComponent? =
    getOrCreate(owner) { TransferComponent(params) }
