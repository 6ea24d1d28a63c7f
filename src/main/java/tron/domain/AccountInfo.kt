package tron.domain

import app.transactions2.TokenBalanceModel
import java.math.BigInteger

/**
 * A Tron account as the sync reads it: TRX balance (sun), energy and bandwidth (total and still
 * available), the TRX frozen for each, and the TRC-20 token balances.
 */
data class AccountInfo(
    val balance: BigInteger,
    val energyTotal: BigInteger,
    val energyAvailable: BigInteger,
    val bandwidthTotal: BigInteger,
    val bandwidthAvailable: BigInteger,
    val frozenEnergy: BigInteger,
    val frozenBandwidth: BigInteger,
    val tokens: List<TokenBalanceModel>,
)
