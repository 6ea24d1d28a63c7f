package app.buy

/** The address transactions' mapper the Dagger graph hands BitcoinCashDataGateway (whose history steps map the xpub answers themselves). */
class AddressTransactionMapper
