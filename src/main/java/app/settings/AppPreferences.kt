package app.settings

/** The stored settings the Wallet tab is drawn with (app.garralin.UiUpdateFunction kind 4 hands them to MainPresenter.render). */
data class AppPreferences(val isBalanceVisible: Boolean)
