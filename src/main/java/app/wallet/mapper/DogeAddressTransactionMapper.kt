package app.wallet.mapper

/** The Dogecoin address transactions' mapper the Dagger graph hands doge.gateway.DogeGateway (which maps its history itself). */
class DogeAddressTransactionMapper
