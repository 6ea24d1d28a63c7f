package app.session

/**
 * What [SessionHolder] builds on first access and [Registry] shares: the code names no member of it, and nothing reads
 * the holder yet (the Bitcoin Cash gateway that works is app.bitcoincash.gateway.BitcoinCashDataGateway, built by the root).
 */
class BitcoinCashDataGateway
