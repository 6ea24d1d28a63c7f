/*
 * Displays the completion screen of a mnemonic backup as a themed dialog fragment. Its component
 * comes from App.componentManager in onPreCreate and is released in onDestroy. A button click
 * pushes into the presenter's uiState action before the dialog is dismissed.
 */
package app.mnemonic

import android.os.Bundle
import android.view.View
import app.base.ViewBindingFragment
import app.mnemonic.di.DaggerMnemonicWellDoneComponent
import app.ui.binding.DialogMnemonicWellDoneBinding
import app.media.resolveThemeAttr as resolveColorAttr
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import javax.inject.Inject

/**
 * Dialog shown after a mnemonic backup; its single button ends the backup flow (ConfirmBackupOkayClick) and dismisses it.
 */
class MnemonicWellDoneDialog :
    ViewBindingFragment<MnemonicWellDonePm, DialogMnemonicWellDoneBinding>(R.layout.dialog_mnemonic_well_done) {

    @Inject
    lateinit var mnemonicWellDonePm: MnemonicWellDonePm

    override fun createBindingFactory() = DialogMnemonicWellDoneBinding::bind

    override fun bindPresenter(pm: MnemonicWellDonePm) {
        // The event is sent before dismiss() starts tearing the dialog down.
        binding.button.setOnClickListener { pm.uiState.accept(Unit); dismiss() }
    }

    override fun onPreCreate() {
        App.componentManager.getOrCreate(this) { DaggerMnemonicWellDoneComponent.create() }.inject(this)
    }

    override fun providePresentationModel(): MnemonicWellDonePm = mnemonicWellDonePm

    override fun getTheme() = R.style.ThemeOverlay_Wallet_Dialog

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val context = requireContext()

        // Both text colors are resolved from the textColorPrimary attribute of the context's theme
        // when the view is created, rather than taken from a fixed color.
        binding.title.setTextColor(context.resolveColorAttr(android.R.attr.textColorPrimary))
        binding.subtitle.setTextColor(context.resolveColorAttr(android.R.attr.textColorPrimary))
    }
}
