package app.ui.binding

/**
 * The main screen's binding under the name its refresh handler casts it to (app.fee.MultiActionHandler kind 7 stops the
 * pull-to-refresh spinner): app.mainscreen.MainFragment's ScreenMainBinding.
 */
typealias LockedBalanceBinding = io.noone.androidwallet.databinding.ScreenMainBinding
