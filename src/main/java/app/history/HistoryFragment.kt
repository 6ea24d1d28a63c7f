package app.history

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.model.ScreenModel
import app.base.BasePresenter
import app.presentation.accept
import me.dmdev.rxpm.bindTo
import app.presentation.handle
import app.presentation.observe
import app.refresh.RefreshListener
import app.view.clicks
import app.widget.bindInput
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.ui.binding.ScreenHistoryBinding
import javax.inject.Inject

class HistoryFragment : KeyboardAwareFragment<ScreenHistoryBinding>(R.layout.screen_history),
    HistoryAdapter.Listener {

    override val viewBinder: (View) -> ScreenHistoryBinding
        get() = ScreenHistoryBinding::bind

    /**
     * Registers the history component for this fragment; the matching unregister runs in
     * onDestroy, so both must stay paired.
     */
    override fun setupDI() {
        App.appComponent.register(this) { it.historyComponent(this) }?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy() so the component stays registered until the base
        // teardown has finished.
        App.appComponent.unregister(this)
    }

    @Inject
    lateinit var historyPm: HistoryPresenter

    override val presenter: BasePresenter<*,*>
        get() = historyPm

    private val adapter = HistoryAdapter(this)

    override fun renderModel(model: ScreenModel) {
        (presentationModel as HistoryPresenter).reloadRelay.accept(model)
    }

    override fun bindViewModel(viewModelRaw: BasePresenter<*, *>) {
        val viewModel = viewModelRaw as HistoryPresenter

        binding
            .closeButton
            .clicks()
            .bindTo(viewModel.closeRelay)
        binding
            .filterText
            .clicks()
            .bindTo(viewModel.filterSelectedRelay)

        binding.secondaryText.text = getString(R.string.filter_empty_primary)
        binding.primaryText.text = getString(R.string.filter_empty_primary)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.timerView.clicks().bindTo(viewModel.timerRelay)
        binding.refreshLayout.setOnRefreshListener(RefreshListener(viewModel))

        // Only the hidden state acts here; a true value leaves the search UI as it is.
        viewModel.searchVisible.observe { searchVisible ->
            if (!searchVisible) closeSearch()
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

        // Keeps the pull-to-refresh spinner driven by the presenter, including refreshes it starts
        // itself.
        viewModel.loading.observe { loading ->
            binding.refreshLayout.isRefreshing = loading
        }


        viewModel.searchQuery
            .bindInput(binding.searchInput)

        // The adapter diffs each submitted list against the previous one, so the whole state is
        // handed over on every emission.
        viewModel.listState.observe { state ->
            adapter.submitList(state)
        }
        viewModel.progressDialog.handle { visible ->
            showProgressDialog(visible)
        }

    }

    override fun onResume() {
        super.onResume()
        // Asks for insets again on each resume so the padding listener set in onViewCreated
        // reapplies them.
        binding.root.requestApplyInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed once per view; padding follows the window insets from then on.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener(view))
    }

}
