/*
 * Shows a confirmation dialog for ending a dapp session whose topic and URL arrive as fragment
 * arguments. onPreCreate() builds or reuses a DisconnectComponent from the shared registry and
 * injects the DisconnectPm. onPreCreate(pm) wires the primary button to disconnectState and the
 * secondary to errorState, and both paths end in closeCommand, which dismisses the dialog.
 * onDestroy() drops the registry entry.
 */
package app.dapp.disconnect

import android.os.Bundle
import android.view.View
import app.base.BaseDialogFragment
import app.dapp.disconnect.di.DaggerDisconnectComponent
import app.dapp.disconnect.di.DisconnectComponent
import app.di.InstanceRegistry
import me.dmdev.rxpm.bindTo
import app.pm.observe
import com.jakewharton.rxbinding4.view.clicks
import app.ui.binding.DialogBaseDialogBinding
import io.noone.androidwallet.R
import javax.inject.Inject

class DisconnectDialog : BaseDialogFragment<DisconnectPm, DialogBaseDialogBinding>(R.layout.dialog_base_dialog) {

    @Inject
    lateinit var disconnectPm: DisconnectPm

    override fun createBindingFactory() = DialogBaseDialogBinding::bind

    override fun onPreCreate(pm: DisconnectPm) {
        binding.primaryButton.clicks().bindTo(pm.disconnectState)
        binding.secondaryButton.clicks().bindTo(pm.errorState)
        pm.closeCommand.observe { dismiss() }
    }

    override fun onPreCreate() {
        // The topic argument is required: a missing value throws here before any injection
        // happens.
        val topic = requireArguments().getString("args_topic")!!
        // Injection runs only when getOrCreate returns a component, and the factory lambda builds
        // one bound to this topic.
        dappDisconnectRegistry.getOrCreate(this) { DaggerDisconnectComponent.factory().create(topic) }?.inject(this)
    }

    override fun providePresentationModel(): DisconnectPm = disconnectPm

    override fun onDestroy() {
        dappDisconnectRegistry.remove(this)
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val dappUrl = requireArguments().getString("args_dapp_url", "")

        with(binding) {
            message.text = getString(R.string.dapp_disconnect_message, dappUrl)
            primaryButton.text = getString(R.string.dapp_disconnect_button_positive_text)
            secondaryButton.text = getString(R.string.dapp_disconnect_button_negative_text)
            title.text = getString(R.string.dapp_disconnect_title)
        }
    }

    companion object {
        /**
         * Held in the companion, so every instance of this dialog shares it; entries are fetched
         * and removed by fragment instance.
         */
        val dappDisconnectRegistry = InstanceRegistry<DisconnectComponent>()
    }
}
