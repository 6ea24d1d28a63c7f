package receive

/** ReceiveViewModel under the name this package's importers use (io.noone.androidwallet.ui.receive.ReceiveViewModel). */
typealias ReceiveViewModel = io.noone.androidwallet.ui.receive.ReceiveViewModel
