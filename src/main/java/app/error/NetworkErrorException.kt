package app.error

/** NetworkErrorException under the name this package's importers use (android.accounts.NetworkErrorException). */
typealias NetworkErrorException = android.accounts.NetworkErrorException
