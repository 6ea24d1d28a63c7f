package blockexplorer

/** AddressChain under the name this package's importers use (hdwallet.AddressChain). */
typealias AddressChain = hdwallet.AddressChain
