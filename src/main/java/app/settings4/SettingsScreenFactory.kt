package app.settings4

import android.os.Bundle
import androidx.fragment.app.Fragment
import navigation.ScreenFactory

/**
 * The settings tab of the main screen's bottom bar: every call builds a new settings screen. Its
 * view model takes the screen's arguments (BaseSettingsViewModel(args: Bundle)), so they are set.
 */
object SettingsScreenFactory : ScreenFactory() {
    override fun createFragment(): Fragment = SettingsFragment().apply { arguments = Bundle() }
}
