package app.eltetro.di

import app.eltetro.ElteTroFragment
import app.eltetro.ElteTroParams
import registry.InstanceRegistry

/** The fixed-rate swap details screen's component: gives ElteTroFragment its model. */
class ElteTroComponent(private val params: ElteTroParams) {

    fun inject(fragment: ElteTroFragment) {
        fragment.detailsPm = params.presenter()
    }
}

/** The screen's component, made once per screen from its arguments. */
fun InstanceRegistry<ElteTroComponent>.obtain(owner: Any, params: ElteTroParams): ElteTroComponent? =
    getOrCreate(owner) { ElteTroComponent(params) }
