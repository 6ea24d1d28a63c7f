package dialogs

import actions.BuyFragment
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.di4.ScreenProvider
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.PinFragment
import app.exchange.ui2.ScreenType
import app.exchange.ui2.ShowSelectorModel
import app.navigation.ActionDispatcher2
import app.service.provider.ProviderFactory
import app.solrolin.SolroLinFragment
import app.wallet.selector.WalletItemListModel
import app.wallet.sync.SyncServiceProvider
import dagger.internal.InstanceFactory
import factory.ValueFactory
import screens.ScreenComponentImpl.ClientProvider
import screens.ScreenComponentImpl.RepositoryProvider

/**
 * The buy screen's list of countries, fiats or assets (the model's kind); a tap selects one. The country list is the
 * first commit's (app.di4.ScreenProvider kind 1, screen type COUNTRY, over the buy flow's component): a tapped country
 * goes to the flow's choices (app.navigation.ActionDispatcher2 kind 6), which the buy screen takes.
 */
internal class SelectorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = requireArguments().getParcelable<ShowSelectorModel>(ARGS_SELECTOR)!!
        val buyModel = (requireParentFragment() as BuyFragment).presentationModel
        val countries = if (model.brareNiaType == PinFragment.COUNTRY) countryList(model.title) else null
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setItems(buyModel.options(model.brareNiaType).toTypedArray()) { _, index ->
                if (countries == null) buyModel.select(model.brareNiaType, index)
                else ActionDispatcher2(countries, 6).invoke(CountrySelectorDataModel(buyModel.buyData!!.availableCountries.countries[index], null))
            }
            .create()
    }

    /** The country list's model, as the selector's graph builds it from the buy flow's component; none outside a flow. */
    private fun countryList(title: String): WalletItemListModel? {
        val flow = SolroLinFragment.componentHolder.find(this) ?: return null
        val titleFactory = InstanceFactory.create(title) as InstanceFactory<*>
        return ScreenProvider(tx.TxSerializer(), javax.inject.Provider { ScreenType.COUNTRY }, titleFactory, RepositoryProvider(flow),
            ClientProvider(flow), SyncServiceProvider(ValueFactory(title), 2), ProviderFactory(titleFactory, flow.repository)).get() as WalletItemListModel
    }

    companion object {
        private const val ARGS_SELECTOR = "args_show_selector_type"

        fun newInstance(model: ShowSelectorModel) = SelectorDialog().apply { arguments = bundleOf(ARGS_SELECTOR to model) }
    }
}
