package settings

import androidx.fragment.app.Fragment

/**
 * The screen of the settings list in its presentation-model form: app.di2.SettingsMembersInjector sets its model.
 * No line of the first commit opens it.
 */
class SettingsFragment : Fragment() {
    @JvmField
    var pm: SettingsPm? = null
}
