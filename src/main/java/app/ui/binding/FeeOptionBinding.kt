package app.ui.binding

/**
 * The fee list's preset row (FeeViewBinder kind 0: title, estimated time, fee value, fiat price, the selection mark
 * and the not-enough-funds message), generated from res/layout/fee_option.xml.
 */
typealias FeeOptionBinding = io.noone.androidwallet.databinding.FeeOptionBinding
