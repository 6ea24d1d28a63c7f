package feesupport

import dagger.internal.Factory
import domain.ModelCatalog

/**
 * A factory over a source and a second input, serving two slots: app.di2.ModelSelectorComponent's model catalog (its
 * module and the root's chain repository), and, in app.di2.ConfirmComponentImpl, confirmdi.TransactionDraftFactory's
 * delegation-fee factory after the delegation transfer's (the delegations and the flow's transfer state). get() reads
 * neither input.
 */
class BoundFactory(
    @JvmField val source: Any?,
    @JvmField val input: Any?,
) : Factory<ModelCatalog> {
    override fun get(): ModelCatalog = ModelCatalog()
}
