package Zf

/** An inbox tab's page model (app.inbox2.AssetDetailViewModel) under the name app.factories.ScreenPresenterProvider builds. */
typealias NotificationsPm = app.inbox2.AssetDetailViewModel
