/*
 * Runs the transaction history screen. It forwards view clicks, pull-to-refresh and the search
 * field into actions on an injected HistoryPresenter, and feeds the presenter's state streams back
 * into the views and into a HistoryAdapter list. Injection happens in onPreCreate and ends in
 * onDestroy, so historyPm is usable only between them. The fragment is also the adapter's listener
 * and passes transaction and filter-chip taps back to the presenter. newInstance stores the
 * starting wallet id and entry point in the fragment arguments.
 */
package app.history

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.history2.HistoryContentModel as ScreenModel
import me.dmdev.rxpm.bindTo
import app.presentation.handle
import app.presentation.observe
import app.refresh.RefreshListener
import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.widget.bindTo as bindInput
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.ui.binding.ScreenHistoryBinding
import javax.inject.Inject
import app.wallet.model3.WalletRef
import app.alerts.model.TransactionItem
import app.filters.CarouselParameterModel

class HistoryFragment : KeyboardAwareFragment<HistoryPresenter, ScreenHistoryBinding>(R.layout.screen_history),
    HistoryAdapter.Listener {

    override fun createBindingFactory(): (View) -> ScreenHistoryBinding
        = ScreenHistoryBinding::bind

    /**
     * register can return null, and then inject is skipped and historyPm stays unset, so reading
     * it would throw UninitializedPropertyAccessException.
     */
    override fun onPreCreate() {
        App.appComponent.register(this) { it.historyComponent(this) }?.inject(this)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, not the view. Detaching it here unregisters
        // the RecyclerView's observer from the adapter, so the adapter no longer holds on to the
        // destroyed view hierarchy.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and pairs with the register call in onPreCreate.
        App.appComponent.unregister(this)
    }

    @Inject
    lateinit var historyPm: HistoryPresenter

    override fun providePresentationModel(): HistoryPresenter
        = historyPm

    /**
     * One instance per fragment, reattached to the new RecyclerView every time bindPresenter runs.
     */
    val adapter = HistoryAdapter(this)

    /**
     * Pushes the model into the same content relay that bindPresenter observes, so a model passed
     * here ends up in adapter.submitList.
     */
    fun renderModel(model: ScreenModel) {
        (presentationModel as HistoryPresenter).content.accept(model)
    }

    override fun bindPresenter(viewModelRaw: HistoryPresenter) {
        val viewModel = viewModelRaw as HistoryPresenter

        binding
            .closeButton
            .clicks()
            .bindTo(viewModel.resultAction)
        binding
            .filterText
            .clicks()
            .bindTo(viewModel.filterClickAction)

        binding.secondaryText.text = getString(R.string.filter_empty_primary)
        binding.primaryText.text = getString(R.string.filter_empty_primary)
        // The layout manager is rebuilt on every bind because each view recreation brings a new
        // RecyclerView.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.timerView.clicks().bindTo(viewModel.itemAction)
        binding.refreshLayout.setOnRefreshListener(RefreshListener(viewModel))

        // The close button goes back: it shows only where the screen has a back button. The search field stays.
        viewModel.backButtonVisible.observe { visible ->
            binding.closeButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

        viewModel.filterVisible.observe { visible ->
            binding.filterText.setBackgroundResource(
                if (visible) {
                    R.drawable.bg_routing_chips_text_selected
                } else {
                    R.drawable.bg_routing_chips_text
                }
            )
        }

        // Both loading and progressDialog write refreshLayout.isRefreshing, so the most recent
        // emission from either one decides whether the spinner shows.
        viewModel.loading.observe { loading ->
            binding.refreshLayout.isRefreshing = loading
        }


        // Binds the presenter's input control to searchInput, so typed text and presenter updates
        // travel through this single link.
        viewModel.inputControl
            .bindInput(binding.searchInput)

        // submitList replaces the shown rows with state.transactions each time a new state
        // arrives.
        viewModel.content.observe { state ->
            adapter.submitList(state.transactions)
        }
        viewModel.progressDialog.handle { visible ->
            showProgressDialog(visible)
        }

    }

    /**
     * Passes the tapped row unchanged to the presenter's transactionClickAction.
     */
    override fun onTransactionClick(transaction: TransactionItem) = presentationModel.transactionClickAction.accept(transaction)

    override fun onRemoveCarouselParameterClicked(parameter: CarouselParameterModel) = FunctionRefInvoker(presentationModel)(parameter)

    override fun onResume() {
        super.onResume()
        // Asks for insets again on every resume, so the listener set in onViewCreated recomputes
        // the padding.
        binding.root.requestApplyInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every inset dispatch creates a fresh InsetsPaddingListener and Rect and returns whatever
        // insets they produce.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> InsetsPaddingListener(view)(v, insets, Rect()) }
    }

    /** While the presenter works on a request the list's spinner runs. */
    private fun showProgressDialog(visible: Boolean) {
        binding.refreshLayout.isRefreshing = visible
    }

    companion object {
        const val ARG_WALLET_ID = "history_wallet_id"
        const val ARG_ENTRY_POINT = "history_entry_point"

        /** The history, filtered to the given start wallet (or none), opened from [entryPoint]. */
        fun newInstance(initialFilterState: WalletRef, entryPoint: EntryPoint): HistoryFragment =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    // Only a WalletById gives an id. Any other WalletRef stores null, which means
                    // no starting wallet.
                    putString(ARG_WALLET_ID, (initialFilterState as? WalletRef.WalletById)?.walletId)
                    // The entry point is saved by ordinal, so reordering EntryPoint's constants
                    // changes how saved arguments are read back.
                    putInt(ARG_ENTRY_POINT, entryPoint.ordinal)
                }
            }
    }
}
