package navigation

/** The presentation models' value helpers (app.util.ActionUtils, whose navigate fires a screen's command) under the name app.wallet5.WalletHelper uses. */
typealias Navigator = app.util.ActionUtils
