package filter.parameter

import io.noone.androidwallet.databinding.ViewAlertDetailsAmountInputBinding

/**
 * The parameter screen's views: its text input row (wallet.addresses.WalletFunction kind 1 puts the parameter's
 * current text into [inputLayout]'s input).
 */
class FilterParameterBinding(@JvmField val inputLayout: ViewAlertDetailsAmountInputBinding)
