package Og

/** InboxItemBuilder under the name app.factories.ScreenPresenterProvider imports (inbox.item.InboxItemBuilder). */
typealias InboxItemBuilder = inbox.item.InboxItemBuilder
