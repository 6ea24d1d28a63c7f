package app.ui.binding

/** ListItemButtonBinding under the name this package's importers use (io.noone.androidwallet.databinding.ListItemButtonBinding). */
typealias ListItemButtonBinding = io.noone.androidwallet.databinding.ListItemButtonBinding
