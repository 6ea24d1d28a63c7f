package components

/** SpacerBinding under the name this package's importers use (io.noone.androidwallet.databinding.SpacerBinding). */
typealias SpacerBinding = io.noone.androidwallet.databinding.SpacerBinding
