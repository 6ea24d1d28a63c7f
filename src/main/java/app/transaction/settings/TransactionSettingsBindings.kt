package app.transaction.settings

import io.noone.exchange.databinding.DialogTransactionSettingsBinding

/** The slippage field, under the name app.ui.factory.FragmentCallback kind 2 normalizes it by. */
val DialogTransactionSettingsBinding.amountInput get() = textInput
