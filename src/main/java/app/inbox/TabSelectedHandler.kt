package app.inbox

/** The inbox tabs' selection listener, under the name FilterTabsInvoker (kind 1) makes it by. */
typealias TabSelectedHandler = TabSelectedListener
