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

    /** The screen's key (its name), by which a pager of screens (app.screen.pager.ScreenPagerAdapter) keeps its page. */
    val key: String get() = name()
}
