package Zf

/** The balance alerts tab's page model (app.inbox2.WalletAssetViewModel) under the name app.factories.ScreenPresenterProvider builds for tab 2. */
typealias GeneralNotificationsPm = app.inbox2.WalletAssetViewModel
