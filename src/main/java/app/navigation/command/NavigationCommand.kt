package app.navigation.command

import androidx.fragment.app.FragmentManager

/** A navigation step, run on the screen's fragment manager. */
fun interface NavigationCommand {
    fun apply(fragmentManager: FragmentManager)
}
