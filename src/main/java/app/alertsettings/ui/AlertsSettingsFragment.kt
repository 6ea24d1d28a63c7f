/*
 * Shows the alert settings screen: a list fed by the view model's alertItems through an
 * AlertAdapter whose click callbacks lead back into the same view model, plus an add button that
 * opens a type selector dialog. All view wiring happens in onViewCreated after the base call. The
 * adapter is detached in onDestroyView.
 */
package app.alertsettings.ui

import app.media.setVisibleIf as setVisible
import app.extensions.setupRoot
import app.ui.factory.BaseViewModelFragment
import app.ui.alert.AlertAdapter
import app.ui.alert.SpacingDecoration
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAlertSettingsBinding
import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel
import android.os.Bundle
import android.view.View
import app.alerts.AlertTypeSelectorDialog
import androidx.recyclerview.widget.LinearLayoutManager

class AlertsSettingsFragment :
    BaseViewModelFragment<AlertsListViewModel, ScreenAlertSettingsBinding>(AlertsListViewModel::class) {

    /**
     * Lazy, so it is built on first use when the list is set up; as a fragment field it outlives
     * each view and is reused when the view is recreated.
     */
    private val adapter: AlertAdapter by lazy {
        AlertAdapter(
            balanceClickHandler = viewModel::onBalanceAlertClick,
            backListener = viewModel::onPriceAlertClick,
            refreshClickHandler = viewModel::onRefreshClick,
        )
    }

    override fun createBindingFactory(): (View) -> ScreenAlertSettingsBinding = ScreenAlertSettingsBinding::bind

    override fun layoutResId(): Int = R.layout.screen_alert_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the binding is null, so it must follow the super call.
        val binding = binding!!

        binding.root.setupRoot()

        binding.include.title.text = requireContext().getString(R.string.price_alerts)

        val layoutManager = LinearLayoutManager(requireContext())
        val decoration = SpacingDecoration(requireContext())

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addItemDecoration(decoration)

        // Tapping the header divider leaves the screen by popping the back stack.
        binding.include.divider.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnAddAlert.setOnClickListener {
            AlertTypeSelectorDialog().show(childFragmentManager, AlertTypeSelectorDialog::class.java.name)
        }

        viewModel.alertItems.observe(viewLifecycleOwner, adapter::submitList)
        // The add button is shown while loadingState emits true and hidden on false.
        viewModel.loadingState.observe(viewLifecycleOwner) { isVisible ->
            binding.btnAddAlert.setVisible(isVisible)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the old RecyclerView drops its reference to the adapter, which
        // outlives the view.
        binding?.list?.adapter = null
        super.onDestroyView()
    }
}
