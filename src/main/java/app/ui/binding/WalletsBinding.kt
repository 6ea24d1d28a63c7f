package app.ui.binding

/** WalletsBinding under the name this package's importers use (io.noone.androidwallet.databinding.WalletsBinding). */
typealias WalletsBinding = io.noone.androidwallet.databinding.WalletsBinding
