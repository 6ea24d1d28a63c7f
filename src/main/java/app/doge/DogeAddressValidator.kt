package app.doge

/** DogeAddressValidator under the name this package's importers use (dogecoin.DogeAddressValidator). */
typealias DogeAddressValidator = dogecoin.DogeAddressValidator
