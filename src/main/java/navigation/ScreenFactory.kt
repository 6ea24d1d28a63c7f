package navigation

import androidx.fragment.app.Fragment
import ui.fragment.Message

/**
 * Describes a screen that a tab or a navigation step shows: it creates a new fragment on each
 * call, and its name is the tag under which the shown fragment is kept.
 */
abstract class ScreenFactory : Message {
    abstract fun createFragment(): Fragment

    fun create(): Fragment = createFragment()

    fun name(): String = javaClass.name
}
