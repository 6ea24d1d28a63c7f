package ui

/** The presentation models' value helpers (app.util.ActionUtils) under the name app.wallet5.WalletHelper's accept kinds use. */
typealias Fields = app.util.ActionUtils
