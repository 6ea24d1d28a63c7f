package Og

/** The inbox's tab (inbox.item.InboxItem) under the name app.factories.ScreenPresenterProvider switches on. */
typealias ScreenType = inbox.item.InboxItem
