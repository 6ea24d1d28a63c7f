package filter

import app.inbox3.InboxScreenListModel
import app.inbox3.Screen
import inbox.item.InboxItem

/*
 * The inbox tabs' model under the names FilterTabsInvoker (kind 1) reads it by: the tabs are its screens, the initial
 * tab its start position, and each tab's name, type and unread mark its title, tag and warning.
 */

/** The action filter's kinds under the name FilterTabsInvoker (kind 0) casts an entry's item to. */
typealias AssetDaoImpl = FilterType

val InboxScreenListModel.screens: List<Screen> get() = tabs

val InboxScreenListModel.startPosition: InboxItem get() = initialTab

val Screen.title: String get() = screenName

val Screen.tag: InboxItem get() = type

val Screen.showWarning: Boolean get() = markAsUnread
