package buydi

import actions.ExchangeViewModel
import app.di2.AppComponent
import app.di8.FragmentComponent
import app.solrolin.EmptyVariant
import app.solrolin.SolroLinFragment
import config.ConfigurationScreen

/**
 * The buy flow's component, one per open flow (SolroLinFragment): the flow's own model and where it
 * was opened from, and the components of the flow's screens, made from the app's root.
 */
class SolroLinComponent(val root: AppComponent, private val configuration: ConfigurationScreen) {

    fun inject(fragment: SolroLinFragment) {
        fragment.solroLinPm = EmptyVariant()
        fragment.configurationScreen = configuration
    }

    /** The buy screen's model (factories.ServiceFactory, as actions.ResourceSupplier builds it): offers and orders through the
     *  root's buy gateway, starting from the deep link's preset if any. */
    internal fun createFragmentComponent(): FragmentComponent {
        val model = factories.ServiceFactory(
            binaryfield.ModuleMarker, { remote.RemoteDataSource(root.buyGatewayProvider) }, root.preferencesFactory,
            root.repositoryFactory, factories.ProviderAdapter(root.resourcesRepositoryFactory, 6)
        )
        return FragmentComponent { fragment -> fragment.pm = model.get() as ExchangeViewModel }
    }

    /** The buy providers sheet's presenter (ui.paymentmethods.PaymentSelectionCallbacks, through factory.PresenterFactory kind 2). */
    fun createProviderSelectorPresenter(): providers.ProviderSelectorPresenter = providers.ProviderSelectorPresenter(root)
}
