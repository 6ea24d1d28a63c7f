package app.wallet3

import app.api3.BalanceRepository

/**
 * Wraps the BalanceRepository used by CexListMapper.
 */
internal class CexGatewayHolder(val cexGateway: BalanceRepository)
