/*
 * Screen for choosing a fiat currency. onPreCreate builds the presenter, and
 * providePresentationModel hands that same instance out. If it is asked for before onPreCreate has
 * run, the lateinit field throws. bindPresenter connects the toolbar, the search field and icon,
 * and the list to the presenter's streams. Rows are diffed with WalletItemDiffCallback and bound
 * through CurrencySelectionBinder, which sends row clicks back to the presenter.
 */
package wallet.currency

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.erc20.send.EvmWalletDaoBase
import app.currency.holders.SendConfigDependencies
import app.fiat.FiatCurrencyStore
import interactors.FiatCurrencyInteractor
import app.base.KeyboardAwareFragment
import app.base.bindOneWay
import app.base.bindOneWay2
import me.dmdev.rxpm.bindTo
import app.base.bindTto
import app.media.hideKeyboard
import app.media.visibleOrGone
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ItemWalletCurrencyBinding
import io.noone.androidwallet.databinding.ScreenWalletCurrencyBinding

class WalletCurrencyFragment : KeyboardAwareFragment<WalletCurrencyPresenter, ScreenWalletCurrencyBinding>(R.layout.screen_wallet_currency) {
    lateinit var walletCurrencyPm: WalletCurrencyPresenter
    /**
     * The adapter is a field, so it lives as long as the fragment rather than the view. That is
     * why onDestroyView detaches it.
     */
    val adapter = AsyncListDifferDelegationAdapter(
        AsyncDifferConfig.Builder(WalletItemDiffCallback()).build(),
        adapterDelegateViewBinding<CurrencyItem, CurrencyItem, ItemWalletCurrencyBinding>(
            { inflater, parent -> ItemWalletCurrencyBinding.inflate(inflater, parent, false) }
        ) {
            // Every row binding runs a CurrencySelectionBinder built from the row's holder and
            // this fragment.
            bind(CurrencySelectionBinder(this, this@WalletCurrencyFragment))
        }
    )

    override fun createBindingFactory(): (View) -> ScreenWalletCurrencyBinding =
        ScreenWalletCurrencyBinding::bind

    override fun providePresentationModel(): WalletCurrencyPresenter =
        walletCurrencyPm

    override fun bindPresenter(presenter: WalletCurrencyPresenter) {
        presenter as WalletCurrencyPresenter
        (binding!! as ScreenWalletCurrencyBinding).apply {
            currencyList.layoutManager = LinearLayoutManager(requireContext())
            currencyList.adapter = adapter

            containerToolbarWalletCurrency.apply {
                toolbarTitleText.setText(R.string.wallet_currency_toolbar_title_text)
                toolbarCloseButton.clicks()
                    .bindTto(presenter.backAction)
            }

            // Tapping the search icon clears the search text through the presenter's clearClicks.
            icSearchSettings.clicks().bindTto(presenter.clearClicks)
            presenter.searchText.bindOneWay2(tvCurrencySearch)
            // The icon is shown only while the search text is not empty, because progressVisible
            // is fed by NonEmptyPredicate.
            presenter.progressVisible.bindOneWay(icSearchSettings::visibleOrGone)
            // Each filtered list from the presenter replaces the adapter's items, and the differ
            // works out the row changes.
            presenter.lifecycle.bindTo(adapter::setItems)
        }
    }

    override fun onPreCreate() {
        val root = App.appComponent
        // Both the fiat store and the interactor get their own instance from
        // fiatCurrencyGatewayProvider.get().
        walletCurrencyPm = WalletCurrencyPresenter(EvmWalletDaoBase(FiatCurrencyStore(root.fiatCurrencyGatewayProvider.get()),
            FiatCurrencyInteractor(root.fiatCurrencyGatewayProvider.get(), root.configTriggerProvider.get())), SendConfigDependencies())
    }

    /**
     * Detaching the adapter before the view is torn down drops the adapter's link to the old
     * RecyclerView. Without it, the adapter would keep that link as long as the fragment lives.
     */
    override fun onDestroyView() {
        (binding!! as ScreenWalletCurrencyBinding).currencyList.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // If the fragment is no longer attached, activity is null and the keyboard is left alone.
        activity?.apply {
            currentFocus?.hideKeyboard()
        }
        super.onDestroy()
    }
}
