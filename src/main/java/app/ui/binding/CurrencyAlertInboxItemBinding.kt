package app.ui.binding

/** CurrencyAlertInboxItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.CurrencyAlertInboxItemBinding). */
typealias CurrencyAlertInboxItemBinding = io.noone.androidwallet.databinding.CurrencyAlertInboxItemBinding
