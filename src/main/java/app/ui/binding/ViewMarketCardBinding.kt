package app.ui.binding

/** ViewMarketCardBinding under the name this package's importers use (io.noone.androidwallet.databinding.ViewMarketCardBinding). */
typealias ViewMarketCardBinding = io.noone.androidwallet.databinding.ViewMarketCardBinding
