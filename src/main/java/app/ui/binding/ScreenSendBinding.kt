package app.ui.binding

/**
 * The send screen's binding under the name its fillers cast it to (app.selector.ui.ActionDispatcher: the fiat amount
 * header, the labels, the wallet view and the amount hints): app.exchange4.SendFragment's ScreenSendAmountBinding.
 */
typealias ScreenSendBinding = io.noone.androidwallet.databinding.ScreenSendAmountBinding
