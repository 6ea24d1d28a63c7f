/*
 * Connects the biometric switch to the view model. Each checked-state change launches
 * biometricStateChangedCoroutine in the view model's scope, so the work is tied to the view
 * model's lifetime and not to the callback.
 */
package app.settings.security

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import io.noone.androidwallet.ui.settings.security.SecurityViewModel
import kotlinx.coroutines.launch

class BiometricSwitchListener(private val fragment: SecurityFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        val viewModel: SecurityViewModel = fragment.requireViewModel()
        viewModel.viewModelScope.launch {
            biometricStateChangedCoroutine(
                viewModel,
                isChecked
            )
        }
    }
}
