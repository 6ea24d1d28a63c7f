package buydi

import app.buy.BuyViewModelFactory
import app.di2.AppComponent
import app.di8.FragmentComponent
import app.solrolin.EmptyVariant
import app.solrolin.SolroLinFragment
import config.ConfigurationScreen

/**
 * The buy flow's component, one per open flow (SolroLinFragment): the flow's own model and where it
 * was opened from, and the components of the flow's screens, made from the app's root.
 */
class SolroLinComponent(private val root: AppComponent, private val configuration: ConfigurationScreen) {

    fun inject(fragment: SolroLinFragment) {
        fragment.solroLinPm = EmptyVariant()
        fragment.configurationScreen = configuration
    }

    /** The buy screen's model (app.buy.BuyViewModelFactory): offers and orders through the
     *  root's buy gateway, starting from the deep link's preset if any. */
    internal fun createFragmentComponent(): FragmentComponent {
        val model = BuyViewModelFactory(root)
        return FragmentComponent { fragment -> fragment.pm = model.create() }
    }

    /** The buy providers sheet's presenter (ui.paymentmethods.PaymentSelectionCallbacks, through factory.PresenterFactory kind 2). */
    fun createProviderSelectorPresenter(): providers.ProviderSelectorPresenter = providers.ProviderSelectorPresenter(root)
}
