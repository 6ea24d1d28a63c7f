/*
 * A bottom-sheet dialog for editing slippage through a SlippageController. It binds the text
 * field, apply button and error text to the controller's state and actions, and it dismisses
 * itself when closeCommand fires. Its component is kept in a shared registry, created from a
 * parent component before the dialog is created, and detached when the dialog is destroyed.
 */
package app.transaction.settings

import android.view.View
import app.base.ViewBindingFragment
import app.di.ComponentResolver
import app.di.InstanceRegistry
import app.media.TextChangeWatcher
import app.mvp.MvpPresenter
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.widget.bindTo
import app.transaction.di.TransactionSettingsComponent
import com.jakewharton.rxbinding4.view.clicks
import io.noone.exchange.R
import io.noone.exchange.databinding.DialogTransactionSettingsBinding

class TransactionSettingsDialog : ViewBindingFragment<SlippageController, DialogTransactionSettingsBinding>(
    R.layout.dialog_transaction_settings
) {

    lateinit var transactionSettingsPm: SlippageController

    override fun onBindPresenter(presenter: SlippageController) {
        // These bindings read transactionSettingsPm rather than the presenter parameter, so the
        // lateinit field must be set before this runs or the access throws.
        transactionSettingsPm.slippageInput bindTo binding!!.textInput
        transactionSettingsPm.closeCommand bindTo { dismiss() }
        transactionSettingsPm.inputState bindTo { binding!!.textInputLayout.error = it.message }
        transactionSettingsPm.applyButtonState bindTo { binding!!.button.isEnabled = it }
        binding!!.button.clicks() bindTo transactionSettingsPm.applyAction
        // Any text change clears the displayed error directly, separately from the messages that
        // arrive through inputState.
        binding!!.textInput.addTextChangedListener(TextChangeWatcher { binding!!.textInputLayout.error = null })
    }

    override val bindingFactory: (View) -> DialogTransactionSettingsBinding
        get() = DialogTransactionSettingsBinding::bind

    // Restores or creates the dialog's component and lets it attach to this dialog.
    override fun onPreCreate() {
        val parent = ComponentResolver.find(this)
        // When no parent component is found, no component is created or attached.
        if (parent != null) {
            presenterStore.updateOrCreate(this) { parent.transactionSettingsComponent() }?.attachView(this)
        }
    }

    override fun getModel(): MvpPresenter = transactionSettingsPm

    override fun getTheme(): Int = R.style.BaseBottomSheetDialogStyle

    override fun onDestroy() {
        presenterStore.detach(this)
        super.onDestroy()
    }

    companion object {
        /**
         * The registry lives in the companion, so it outlives individual dialog instances and lets
         * onPreCreate find an existing component again.
         */
        val presenterStore = InstanceRegistry<TransactionSettingsComponent>()
        const val TAG = "TransactionSettingsDialog"
    }
}
