package app.navigation

import androidx.fragment.app.FragmentManager
import app.navigation.command.CommandDispatcher

/** A screen's navigator: the commands it is given run on its fragment manager (app.asset.ActionHandler kind 4). */
class Navigator(fragmentManager: FragmentManager) {
    @JvmField
    val commandDispatcher = CommandDispatcher(fragmentManager)
}
