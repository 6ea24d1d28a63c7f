package feesupport

import dagger.internal.Factory
import domain.ModelCatalog

/**
 * Makes the model catalog bound to a source and a second input (app.di2.ModelSelectorComponent: its module and the
 * root's chain repository; app.di2.ConfirmComponentImpl hands one over the delegations and the flow's transfer state
 * to confirmdi.TransactionDraftFactory).
 */
class BoundFactory(
    @JvmField val source: Any?,
    @JvmField val input: Any?,
) : Factory<ModelCatalog> {
    override fun get(): ModelCatalog = ModelCatalog()
}
