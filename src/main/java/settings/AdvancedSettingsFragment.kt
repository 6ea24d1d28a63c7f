/*
 * Shows the advanced settings screen: a header whose back-button clicks feed the model's
 * backClicks, and a vertical list of two fixed entries drawn by AdvancedSettingsAdapter.
 */
package settings

import me.dmdev.rxpm.bindTo
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.KeyboardAwareFragment
import app.databinding.ScreenAdvancedSettingsBinding
import com.jakewharton.rxbinding4.view.clicks

class AdvancedSettingsFragment :
    KeyboardAwareFragment<SettingsModel, ScreenAdvancedSettingsBinding>(R.layout.screen_advanced_settings) {

    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter = AdvancedSettingsAdapter(this)

    override fun bindContent(
        state: SettingsModel,
    ) {
        binding.header.title.text = getString(R.string.advanced_settings)
        (binding
                .header
                .backButton
                .clicks()) bindTo state.backClicks
        binding
            .list
            .layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.
            list.adapter = adapter
        // The list is built and submitted again on every bindContent call, and the TOP and BOTTOM
        // positions match each entry's order in it.
        adapter.submitList(
            listOf(
                AdvancedSettingsAdapter.Detail(
                    "Bitcoin Core path",
                    AdvancedSettingsAdapter.Detail.Type.BTC_PATH,
                    AdvancedSettingsAdapter.Detail.Position.TOP
                ),
                AdvancedSettingsAdapter.Detail(
                    "Ethereum key derivation",
                    AdvancedSettingsAdapter.Detail.Type.ETH_ACCOUNTS,
                    AdvancedSettingsAdapter.Detail.Position.BOTTOM
                )
            )
        )
    }

    override fun createBindingFactory(): (View) -> ScreenAdvancedSettingsBinding =
        ScreenAdvancedSettingsBinding::bind

    override fun createModel() =
        SettingsModel()

    override fun onDestroyView() {
        // Clears the adapter before the view goes away, so the longer-lived adapter does not keep
        // the old RecyclerView alive.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
