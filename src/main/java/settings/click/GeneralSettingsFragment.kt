/*
 * Bottom-sheet screen listing the general settings: it sets up the header and the RecyclerView,
 * feeds the view model's items to GeneralSettingsAdapter, and turns each tapped item into a
 * settings event. Most actions map straight to an event; the wallets action first waits for one
 * balances emission and lets WalletListConsumer store the wallets and post the event.
 * GeneralSettingsBinder builds the screen binding by hand and reports the first missing view id.
 */
package settings.click

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.SettingsEvent
import app.ui.factory.BaseBottomSheetFragment
import io.noone.androidwallet.databinding.TitleButtonBarBinding as IncludedBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.fragment.Message
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenGeneralSettingsBinding
import io.noone.androidwallet.ui.settings.general.GeneralSettingsListItem
import io.noone.androidwallet.ui.settings.general.GeneralSettingsViewModel

class GeneralSettingsFragment :
    BaseBottomSheetFragment<GeneralSettingsViewModel, ScreenGeneralSettingsBinding>(
        GeneralSettingsViewModel::class
    ) {

    /**
     * Created once per fragment instance, so the same adapter is attached to each new recycler
     * after the view is recreated.
     */
    private val adapter = GeneralSettingsAdapter(::onItemClicked)

    override fun createBindingFactory() = GeneralSettingsBinder

    override fun layoutResId(): Int = R.layout.screen_general_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        with(binding.contentHolder) {
            button.setOnClickListener { dismiss() }
            titleText.setText(getString(R.string.settings_label))
        }
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GeneralSettingsFragment.adapter
        }

        // Observed with the view lifecycle owner, so no list is submitted once the view is gone.
        requireViewModel().items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    private fun onItemClicked(item: GeneralSettingsListItem) = requireViewModel().run {
        val event: Any = when (item.action) {
            GeneralSettingsItemClickAction.Language -> SettingsEvent.LanguageClick
            GeneralSettingsItemClickAction.Appearance -> SettingsEvent.AppearanceClick
            GeneralSettingsItemClickAction.Wallets -> {
                // Takes only the first balances emission, handles it on the main thread and keeps
                // the subscription in the view model's disposables; errors are only printed.
                getWalletsForAddressesList.observeAllBalances().firstOrError().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        WalletListConsumer(this),
                        ErrorLogger
                    )
                    .also { disposables.add(it) }
                // Leaves run without posting here, since WalletListConsumer posts the event once
                // the wallets arrive.
                return@run
            }
            GeneralSettingsItemClickAction.AdvancedSettings -> {
                SettingsEvent.AdvancedSettingsClick
            }
            GeneralSettingsItemClickAction.Currency -> SettingsEvent.WalletCurrencyClick
        }
        // The cast to Message throws if an action is mapped to an event of another type.
        events.value = event as Message
    }

    object GeneralSettingsBinder : (View) -> ScreenGeneralSettingsBinding {
        override fun invoke(view: View): ScreenGeneralSettingsBinding {
            val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
            if (recycler != null) {
                val contentHolder = ViewBindings.findChildViewById<View>(view, R.id.content_holder)
                if (contentHolder != null) {
                    return ScreenGeneralSettingsBinding(
                        view as ConstraintLayout,
                        recycler,
                        IncludedBinding.bind(contentHolder)
                    )
                }
            }
            // Both views are required; if the recycler is missing its id is reported, otherwise
            // the content holder's.
            val idResId = view.resources.getResourceName(
                if (recycler == null) R.id.recycler else R.id.content_holder
            )
            throw NullPointerException(
                "Missing required view with ID: " + idResId
            )
        }
    }
}
