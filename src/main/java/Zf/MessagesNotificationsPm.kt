package Zf

/** The price alerts tab's page model (app.inbox2.AccountAssetViewModel) under the name app.factories.ScreenPresenterProvider builds for tab 1. */
typealias MessagesNotificationsPm = app.inbox2.AccountAssetViewModel
