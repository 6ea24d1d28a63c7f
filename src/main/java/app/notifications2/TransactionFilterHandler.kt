package app.notifications2

/** TransactionFilterHandler under the name this package's importers use (app.notifications2.TransactionNotificationsFragment.TransactionFilterHandler). */
typealias TransactionFilterHandler = app.notifications2.TransactionNotificationsFragment.TransactionFilterHandler
