package buydi

import actions.ExchangeServiceSupplier
import actions.ResourceSupplier
import app.di2.AppComponent
import app.di2.HolderMembersInjector
import app.di2.SessionComponent
import app.di8.FragmentComponent
import app.solrolin.EmptyVariant
import app.solrolin.SolroLinFragment
import config.ConfigurationScreen
import io.noone.androidwallet.App

/**
 * The buy flow's component, one per open flow (SolroLinFragment): the flow's own model and where it
 * was opened from, and the components of the flow's screens, made from the app's root.
 */
class SolroLinComponent(val root: AppComponent, private val configuration: ConfigurationScreen) {

    fun inject(fragment: SolroLinFragment) {
        fragment.solroLinPm = EmptyVariant()
        fragment.configurationScreen = configuration
    }

    /** The buy screen's injector, as the first commit's actions.ResourceSupplier kind 1 builds it (factories.ServiceFactory:
     *  offers and orders through the session's buy backend) on the open session's graph, which
     *  actions.ExchangeServiceSupplier kind 1 opens when none is open on this root. */
    internal fun createFragmentComponent(): FragmentComponent {
        if (App.deviceGateway?.component !== root) App.deviceGateway = ExchangeServiceSupplier(1).invoke() as SessionComponent
        return FragmentComponent((ResourceSupplier(1).invoke() as HolderMembersInjector)::injectMembers)
    }

    /** The buy providers sheet's presenter (ui.paymentmethods.PaymentSelectionCallbacks, through factory.PresenterFactory kind 2). */
    fun createProviderSelectorPresenter(): providers.ProviderSelectorPresenter = providers.ProviderSelectorPresenter(root)
}
