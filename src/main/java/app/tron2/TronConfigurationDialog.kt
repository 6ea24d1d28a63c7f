/*
 * Bottom-sheet dialog that shows the Tron setting row and connects its views to
 * TronConfigurationViewModel. Observers on the auto-save state and on closeEvents are attached in
 * onCreateView with the view lifecycle owner, so they stop when the view is destroyed. Text, click
 * and toggle listeners are set in onViewCreated, once the binding exists. The dialog closes either
 * through the icon or when the view model emits on closeEvents.
 */
package app.tron2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.factory.BaseBottomSheetFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogBitcoinLikeConfigurationBinding
import io.noone.androidwallet.ui.wallet_details.wallet_settings.tron.TronConfigurationViewModel

class TronConfigurationDialog :
    BaseBottomSheetFragment<TronConfigurationViewModel, DialogBitcoinLikeConfigurationBinding>(
        TronConfigurationViewModel::class
    ) {

    override fun createBindingFactory() = DialogBinder

    override fun layoutResId(): Int = R.layout.dialog_bitcoin_like_configuration

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        requireViewModel().autoSaveEnabled.observe(viewLifecycleOwner, ToggleBinder(this))
        requireViewModel().closeEvents.observe(
            viewLifecycleOwner,
            DismissObserver(this)
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            valueText.setText(R.string.settings_tron)
            subtitleText.setText(R.string.send_enabled_tron_status_desc)
            titleText.setText(R.string.receive_enable_tron)
            container.setOnClickListener(
                ClickHandler(requireViewModel()::onResourcesClicked)
            )
            // The listener fires on any change of the checked state, including one made in code,
            // and writes it straight to the data store.
            toggle.setOnCheckedChangeListener(DataStoreSwitchListener(fragment = this@TronConfigurationDialog))
            iconView.setOnClickListener(ClickHandler(::dismiss))
        }
    }

    /**
     * Turns the inflated layout into its generated binding; returned by createBindingFactory.
     */
    object DialogBinder : (View) -> DialogBitcoinLikeConfigurationBinding {
        override fun invoke(p1: View): DialogBitcoinLikeConfigurationBinding = DialogBitcoinLikeConfigurationBinding.bind(p1)
    }

}
