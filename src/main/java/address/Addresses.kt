package address

/** A wallet's derived addresses (one per direction, as app.flow.ChainFilter builds them), under the name app.wallet5.WalletHelper kind 3 reads them by. */
typealias Addresses = AddressBook
