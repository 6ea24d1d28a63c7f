package app.settings.security

import com.google.android.material.color.MaterialColors
import io.noone.androidwallet.R

// What the security screen shows of its model's states: the security level, the biometrics label and switch.

/** Strong, super strong and medium each have their text and colour; any other level is the weak one, in red. */
fun SecurityFragment.showSecurityLevel(level: SecurityLevel) {
    val label = binding!!.tvSecurityLevel
    val (text, color) = when (level) {
        is SecurityLevel.StrongLevel -> R.string.security_level_strong to R.attr.green
        is SecurityLevel.SuperStrongLevel -> R.string.security_level_super_string to R.attr.darkGreen
        is SecurityLevel.MediumLevel -> R.string.security_level_medium to R.attr.orange
        else -> R.string.security_level_weak to R.attr.red
    }
    label.setText(text)
    label.setTextColor(MaterialColors.getColor(label, color))
}

/** true shows the unlock label, false the on/off label. */
fun SecurityFragment.showBiometricsLabel(lock: Boolean) {
    binding!!.tvBiometrics.setText(if (lock) R.string.biometrics_unlock else R.string.biometrics_on_off)
}

/** The switch is set without calling its listener (a change from the model is not a user's choice), then listens again. */
fun SecurityFragment.showBiometricEnabled(checked: Boolean) {
    val toggle = binding!!.toggle
    toggle.setOnCheckedChangeListener(null)
    toggle.isChecked = checked
    toggle.setOnCheckedChangeListener(biometricListener)
}
