package app.ui.binding

/** MessageInboxItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.MessageInboxItemBinding). */
typealias MessageInboxItemBinding = io.noone.androidwallet.databinding.MessageInboxItemBinding
