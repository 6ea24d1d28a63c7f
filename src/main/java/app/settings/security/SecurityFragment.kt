/*
 * Shows the security settings screen. Once the base fragment has inflated screen_security and
 * created the binding, onViewCreated labels the header and gives each row a click handler that
 * fetches the view model at tap time. It also feeds three view-model LiveData values to display
 * functions.
 */
package app.settings.security

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.browser.ActionClickListener
import app.event.UiEvent
import app.navigation.MessageHandler
import ui.fragment.Message
import app.ui.factory.BaseViewModelFragment
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenSecurityBinding
import io.noone.androidwallet.ui.settings.security.SecurityViewModel

class SecurityFragment() : BaseViewModelFragment<SecurityViewModel, ScreenSecurityBinding>(SecurityViewModel::class), MessageHandler {
    /** The rows' events reach this screen first (MessageRouter starts at the fragment): it opens the screens it knows. */
    override fun handleMessage(message: Message): Boolean = SecurityRowScreens.open(this, message)

    override fun layoutResId(): Int = R.layout.screen_security
    override fun createBindingFactory(): (View) -> ScreenSecurityBinding = ScreenSecurityBinding::bind
    /**
     * Holds no view model itself and calls requireViewModel only when the switch reports a change,
     * so it can be built along with the fragment.
     */
    val biometricListener = BiometricSwitchListener(this)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.curRate.footer.setText(resources.getString(R.string.security))

        binding!!.curRate.row.setOnClickListener { requireViewModel().events.value = UiEvent.Back }
        binding!!.refreshRates.setOnClickListener(ActionClickListener(this, 1))
        binding!!.addAlert.setOnClickListener(SecurityClickListener(this))
        binding!!.removeAlert.setOnClickListener(BackupClickListener(this))
        // A tap anywhere on the settings row flips the switch, so the whole row acts as the
        // toggle.
        binding!!.settingsRow.setOnClickListener { binding!!.toggle.toggle() }

        // The handlers are plain functions, wrapped into LiveData observers here
        requireViewModel().securityState.observe(viewLifecycleOwner, Observer { showSecurityLevel(it) })

        // Observers use viewLifecycleOwner, so they detach when the view is destroyed, and a
        // recreated view does not gain duplicate subscriptions.
        requireViewModel().pinEnabled.observe(viewLifecycleOwner, Observer { showBiometricsLabel(it) })

        requireViewModel().biometricEnabled.observe(viewLifecycleOwner, Observer { showBiometricEnabled(it) })
    }
}
