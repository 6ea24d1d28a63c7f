/*
 * Builds one Screen per tab name from the provider. Each name is paired by index with the
 * FeeResult constant of that ordinal, and its unread mark comes from the matching AlertStatus
 * flag.
 */
package app.inbox3

import app.domain.entities.UnreadStatus as AlertStatus
import inbox.item.InboxItem as FeeResult
import javax.inject.Provider

class InboxModelBuilder(
    val tabNames: Provider<*>
) {
    fun buildTabs(
        status: AlertStatus,
        fiatSymbol: String
    ): ArrayList<Screen> {
        // The provider must yield strings. More names than FeeResult values makes the index lookup
        // throw.
        @Suppress("UNCHECKED_CAST")
        val screens = (tabNames.get() as Iterable<String>).mapIndexed { i, tabName ->
            val type = FeeResult.values()[i]

            // A tab is marked as unread unless its status flag is set.
            val mark = when (type.ordinal) {
                0 -> !status.seen
                1 -> !status.dismissed
                2 -> !status.pinned
                else -> throw NoWhenBranchMatchedException()
            }

            Screen(
                screenName = tabName,
                markAsUnread = mark,
                type = type,
                fiatSymbol = fiatSymbol
            )
        }
        // Copies the tabs into a fresh list.
        return screens.filterTo(ArrayList()) { true }
    }
}
