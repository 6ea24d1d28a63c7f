package app.ui.binding

/** TitleInboxItemBinding under the name this package's importers use (io.noone.androidwallet.databinding.TitleInboxItemBinding). */
typealias TitleInboxItemBinding = io.noone.androidwallet.databinding.TitleInboxItemBinding
