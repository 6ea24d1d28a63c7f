package wallet.chain

/** Chain under the name this package's importers use (hdwallet.Chain). */
typealias Chain = hdwallet.Chain
