package app.ui.binding

/** ViewMarketCardLoadingBinding under the name this package's importers use (io.noone.androidwallet.databinding.ViewMarketCardLoadingBinding). */
typealias ViewMarketCardLoadingBinding = io.noone.androidwallet.databinding.ViewMarketCardLoadingBinding
