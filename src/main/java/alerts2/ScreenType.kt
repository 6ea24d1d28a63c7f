package alerts2

/** The balance-alert editor's screen type (CREATE / EDIT) under the name BalanceAlertInteractorProvider imports. */
typealias ScreenType = app.alerts2.ScreenType
