package app.settings4

import androidx.fragment.app.Fragment
import navigation.ScreenFactory

/** The settings tab of the main screen's bottom bar: every call builds a new settings screen. */
object SettingsScreenFactory : ScreenFactory() {
    override fun createFragment(): Fragment = SettingsFragment()
}
