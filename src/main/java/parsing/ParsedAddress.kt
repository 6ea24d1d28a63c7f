package parsing

/** The parsed wallet id (parser.AddressParser) under the name this package's importers use. */
typealias ParsedAddress = walletmodel.ParsedAddress
