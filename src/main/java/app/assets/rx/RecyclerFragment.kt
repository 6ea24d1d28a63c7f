package app.assets.rx

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.base3.AddWalletsAdapter
import app.base3.FilterListAdapter
import app.base3.WalletItem
import app.ui.binding.ScreenAddWallletsBinding
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import me.dmdev.rxpm.bindTo
import ui.fragment.FragmentParentResolver

/**
 * The add-assets screen, opened from the Wallet tab's add card (UiEvent.AddWallets): the stored assets with a switch
 * each (the first commit's AddWalletsAdapter), a search field and the confirm button; its model is [ImportPresenter].
 */
class RecyclerFragment : KeyboardAwareFragment<ImportPresenter, ScreenAddWallletsBinding>(R.layout.screen_add_wallets) {

    private val adapter by lazy { AddWalletsAdapter(this) }

    /** The filter chips; a tapped chip narrows the list to its filter. */
    private val filterAdapter by lazy { FilterListAdapter { presentationModel.filterEvents.accept(it) } }

    override fun createBindingFactory(): (View) -> ScreenAddWallletsBinding = ScreenAddWalletsBinder

    override fun providePresentationModel(): ImportPresenter = App.appComponent.let { root ->
        ImportPresenter(root.assetsGatewayProvider.get(), root.walletsRepositoryProvider.get(), root.dataStoreProvider.get(),
            getString(R.string.add_wallets_filter_all))
    }

    /** The model, as the list's switches read it. */
    fun presentationModel(): ImportPresenter = presentationModel

    /** A card's or the error row's tap: the list is read again, after a sync of the assets, balances and rates. */
    fun onRefresh() = PickerReloadHandler(presentationModel).accept(Unit)

    /** The detected-assets error row's retry (app.ui.LimitsClickListener kind 4): the list loads again. */
    fun onRetry() = onRefresh()

    override fun bindPresenter(pm: ImportPresenter) {
        binding.rvWallets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWallets.adapter = adapter
        binding.rvWalletFilter.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvWalletFilter.adapter = filterAdapter
        pm.filterItems bindTo filterAdapter::submitList
        pm.shownItems bindTo { rows -> adapter.submitList(rows.map { WalletItem(it.item, it.selected) }) }
        pm.loadingState bindTo { binding.btnRemoveSelected.isEnabled = !it }
        pm.navigation bindTo { FragmentParentResolver(this).dispatch(it) }
        binding.etWalletName.doAfterTextChanged { pm.searchText.accept(it?.toString().orEmpty()) }
        binding.btnRemoveSelected.setOnClickListener { pm.confirmClicks.accept(Unit) }
    }

    override fun onDestroyView() {
        binding.rvWallets.adapter = null
        binding.rvWalletFilter.adapter = null
        super.onDestroyView()
    }
}
