package app.ui.binding

/** DialogMnemonicWellDoneBinding under the name this package's importers use (io.noone.androidwallet.databinding.DialogMnemonicWellDoneBinding). */
typealias DialogMnemonicWellDoneBinding = io.noone.androidwallet.databinding.DialogMnemonicWellDoneBinding
