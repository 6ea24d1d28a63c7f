/*
 * Shows the wallet details list as a pull-to-refresh recycler inside the wallet details pager and
 * answers the adapter's ScreenContract callbacks. Each callback either posts a UiEvent to the view
 * model's events or launches a suspend call in viewModelScope. onCreateView subscribes the list,
 * the loading dialog and the refresh state to view model data. onViewCreated then sets up the
 * recycler view and the swipe listener, and onDestroyView detaches the adapter. setLoading toggles
 * a flag that the layout manager reads to block vertical scrolling.
 */
package io.noone.androidwallet.ui.wallet_details.wallet

import app.portfolio.ui.ActionButtonType
import app.coin2.ColumnSpacingDecoration
import app.coin2.ScreenContract
import app.coin2.WalletDetailsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.factory.BaseViewModelFragment
import app.alerts2.Period
import app.wallet.details.ResumeDialogObserver
import app.wallet.details.showAssetInExplorer
import app.wallet.details.onActionButtonClicked
import app.actions.SimpleDialogScreen
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAssetBinding
import kotlinx.coroutines.launch
import app.event.UiEvent
import app.walletdetails.WalletDetailsPagerFragment
import app.alerts.model.TransactionItem
import types.Category

class WalletScreen : BaseViewModelFragment<WalletViewModel, ScreenAssetBinding>(WalletViewModel::class), ScreenContract {

    /**
     * Written by setLoading and read on every scroll check by the layout manager built in
     * onViewCreated.
     */
    private var isLoading: Boolean = false

    var loadingDialog: SimpleDialogScreen? = null

    /**
     * Created once per fragment instance, so it outlives any single view and must be detached when
     * the view is destroyed.
     */
    private val adapter by lazy { WalletDetailsAdapter(this) }

    override fun createBindingFactory(): (View) -> ScreenAssetBinding
        = ScreenAssetBinding::bind
    override fun layoutResId(): Int
        = R.layout.fragment_recycler_pull2refresh

    override fun showError(tx: TransactionItem) {
        requireViewModel().events.value = UiEvent.TransactionClick(tx)
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onListTitleClicked() {
        val model = requireViewModel()
        model.events.value = UiEvent.ListTitleEvent(model.getAssetId())
    }

    override fun onShowInExplorerClicked() {
        requireViewModel().showAssetInExplorer()
    }

    override fun showItem(period: Period) {
        val model = requireViewModel()
        // Runs in the view model's scope, so the selection finishes even if this view goes away;
        // showDetail does the same.
        model.viewModelScope.launch { model.selectPeriod(period) }
    }

    override fun showDetail(period: Period) {
        val model = requireViewModel()
        model.viewModelScope.launch { model.selectPeriod(period) }
    }

    // Switches the parent pager to its second tab.
    override fun selectSecondTab() {
        val pager = parentFragment
        if (pager is WalletDetailsPagerFragment) {
            val binding = pager.binding!!
            // Index 1 is the pager's second tab; nothing happens unless the parent is the pager
            // fragment.
            val tabAt = binding.tabLayout.getTabAt(1)
            binding.tabLayout.selectTab(tabAt, true)
        }
    }

    override fun showState(actionButtonType: ActionButtonType) {
        val model = requireViewModel()
        model.viewModelScope.launch { model.onActionButtonClicked(actionButtonType) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =  super.onCreateView(inflater, container, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are not
        // stacked when the view is recreated.
        requireViewModel().items.observe(viewLifecycleOwner, Observer(adapter::submitList))
        requireViewModel().loading.observe(viewLifecycleOwner, Observer(::showLoading))
        requireViewModel().state.observe(viewLifecycleOwner, Observer(RefreshEndRenderer(this)))
        return root
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            // Each true value creates and shows a new dialog; the reference is kept so a later
            // false can dismiss it.
            val dialog = SimpleDialogScreen.create(Category.FULL_SCREEN_LOADER, null)
            loadingDialog = dialog
            dialog.show(childFragmentManager, SimpleDialogScreen::class.java.name)
            loadingDialog?.lifecycle?.addObserver(ResumeDialogObserver(this))
        } else {
            // If no dialog was shown, the safe call makes a false value do nothing.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        val layoutManager: RecyclerView.LayoutManager =
            object : LinearLayoutManager(requireContext()) {
                // Scrolling is blocked while the loading flag is set.
                override fun canScrollVertically(): Boolean {
                    // Read on each call, so changing isLoading takes effect without replacing the
                    // layout manager.
                    return !isLoading
                }
            }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ColumnSpacingDecoration(requireContext()))
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(WalletRefreshListener(this))
    }

    override fun onRefresh() {
        val model = requireViewModel()
        // The refresh is launched in the view model's scope, like the other callbacks that call
        // suspend methods.
        model.viewModelScope.launch { model.refresh() }
    }

    override fun onDestroyView() {
        // Cleared before super so the recycler view drops the adapter, which lives as long as the
        // fragment.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
