package addresses

/** AddressFormatter under the name this package's importers use (textformat.AddressFormatter). */
typealias AddressFormatter = textformat.AddressFormatter
