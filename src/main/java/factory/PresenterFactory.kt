package factory

import buydi.SolroLinComponent
import providers.ProviderSelectorPresenter

/**
 * Makes a buy flow screen's presenter from the flow's component ([flowArguments]); [kind] names the screen:
 * 2 is the providers sheet (ui.paymentmethods.PaymentSelectionCallbacks).
 */
class PresenterFactory(private val flowArguments: SolroLinComponent, private val kind: Int) : () -> ProviderSelectorPresenter {
    override fun invoke(): ProviderSelectorPresenter = when (kind) {
        2 -> flowArguments.createProviderSelectorPresenter()
        else -> throw IllegalArgumentException("No buy flow presenter of kind $kind")
    }
}
