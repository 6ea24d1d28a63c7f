package walletid

/** ParsedAddress under the name this package's importers use (walletmodel.ParsedAddress). */
typealias ParsedAddress = walletmodel.ParsedAddress
