/*
 * Holds a BalanceRepository so that CexListMapper can reach it as cexGateway.
 */
package app.wallet3

import app.api3.BalanceRepository

class CexGatewayHolder(val cexGateway: BalanceRepository)
