package t3

/**
 * The router that DialogEvent.ShowRouterEvent carries: a step run on the activity's fragment manager and sheet. The first
 * commit's OnWalletsClick takes a fresh one from its provider on each click, as app.text.PreferencesProvider (a StoreSource,
 * app.text.RepositoryFactory kind 0) hands out a new qrscan.BottomSheetConfigurer on each call.
 */
typealias Router = sheetaction.SheetAction
