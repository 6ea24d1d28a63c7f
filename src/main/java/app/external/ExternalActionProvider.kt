package app.external

/** The actions outside the app that the replace-transaction screen offers (app.cylevan.ReplaceTransactionViewModel). */
interface ExternalActionProvider
