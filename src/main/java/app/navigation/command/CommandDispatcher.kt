/*
 * Hands every dispatched command the one fragment manager this dispatcher was built with.
 */
package app.navigation.command

import androidx.fragment.app.FragmentManager

/** Runs navigation commands on [fragmentManager]. */
class CommandDispatcher(private val fragmentManager: FragmentManager) {
    fun dispatch(command: NavigationCommand) = command.apply(fragmentManager)
}
