package app.wallet.balance

import app.api3.BalanceRepository

/**
 * Holds the gateway to a centralised exchange API.
 */
class CexPriceSource(
    /** Gateway to the CEX API. */
    val cexGateway: BalanceRepository,
)
