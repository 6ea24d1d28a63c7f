/*
 * Shows the alert list for one asset, wiring a recycler view to the view model's live data and
 * launching the loading and add-alert coroutines in the view model's scope. Observers are
 * registered in onCreateView, and the first load is posted from onViewCreated. Later reloads go
 * through the adapter's refresh callback, which shares the same loadJob field.
 */
package alerts.priceui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts5.AlertsAdapter
import app.alerts5.ItemSpacingDecoration
import app.notifications.PriceAlertsItem
import app.media.hide
import app.ui.factory.BaseViewModelFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenBalanceAlertsBinding
import io.noone.androidwallet.ui.alerts.price_alerts.PriceAlertsListViewModel
import kotlinx.coroutines.launch

class PriceAlertsFragment :
    BaseViewModelFragment<PriceAlertsListViewModel, ScreenBalanceAlertsBinding>
        (PriceAlertsListViewModel::class) {

  /**
   * Built lazily on first use in onViewCreated; item clicks cast the item to PriceAlertsItem and
   * pass its id on.
   */
  private val adapter by lazy {
    AlertsAdapter(
        RefreshAlertsFunction(requireViewModel()),
        { item -> AssetSearchFunction(requireViewModel())((item as PriceAlertsItem).id) }
    )
  }

  private val decorationDelegate by lazy { ItemSpacingDecoration(requireContext()) }

  class AssetSearchFunction(private val receiver: PriceAlertsListViewModel) : (String) -> Unit {
    operator override fun invoke(query: String) {
      receiver.viewModelScope.launch {
        OnAlertClickedCoroutine(receiver, query).onAlertClicked()
      }
    }
  }

  class RefreshAlertsFunction(private val receiver: PriceAlertsListViewModel) : () -> Unit {
    operator override fun invoke() {
      // Cancelling the previous job first keeps a single load collecting and posting at a time.
      receiver.loadJob?.cancel()
      receiver.loadJob = receiver.viewModelScope.launch {
        LoadAlertsCoroutine(receiver)
      }
    }
  }

  override fun layoutResId() = R.layout.screen_balance_alerts
  override fun createBindingFactory(): (View) -> ScreenBalanceAlertsBinding = BindingFunction

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding!!

    binding.run {
      // Content and button start hidden and are revealed by the observers below.
      contentLayout.hide()
      button.hide()
    }

    val layoutManager = LinearLayoutManager(requireContext())

    binding.run {
      recyclerView.apply {
        this.layoutManager = layoutManager
        adapter = this@PriceAlertsFragment.adapter
        addItemDecoration(ItemSpacingDecoration(requireContext()))
      }

      addAlertButton.setOnClickListener(AddAlertClickListener(this@PriceAlertsFragment))
    }

    // Posting defers the first load to a later turn of the main thread; any job left from an
    // earlier view is cancelled first.
    view.post {
      requireViewModel().run {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
          LoadAlertsCoroutine(this@run)
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    val binding = binding!!

    // A non-empty list reveals the content and button once; this observer never hides them, so the
    // loading-state observer can override it.
    requireViewModel().alerts.observe(viewLifecycleOwner) { items ->
      if (items.isNotEmpty() && !binding.contentLayout.isVisible) {
        binding.contentLayout.isVisible = true
        binding.button.isVisible = true
      }

      adapter.submitList(items)
    }

    requireViewModel().loadingState.observe(viewLifecycleOwner) { stateInfo ->
      binding.run {
        // The pair's second flag controls the content layout and its first flag controls the
        // button.
        contentLayout.isVisible = stateInfo.second
        button.isVisible = stateInfo.first
      }
    }

    return view
  }

  object BindingFunction : (View) -> ScreenBalanceAlertsBinding {
    override fun invoke(view: View): ScreenBalanceAlertsBinding
        = ScreenBalanceAlertsBinding.bind(view)
  }
}
