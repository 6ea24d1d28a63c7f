package app.ui.binding

/** DialogWalletConnectUnsupportedBinding under the name this package's importers use (io.noone.androidwallet.databinding.DialogWalletConnectUnsupportedBinding). */
typealias DialogWalletConnectUnsupportedBinding = io.noone.androidwallet.databinding.DialogWalletConnectUnsupportedBinding
