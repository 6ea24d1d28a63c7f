package app.ui.binding

/** DialogBaseDialogBinding under the name this package's importers use (io.noone.androidwallet.databinding.DialogBaseDialogBinding). */
typealias DialogBaseDialogBinding = io.noone.androidwallet.databinding.DialogBaseDialogBinding
