package tron.token.dao

import java.math.BigInteger

/**
 * Per-wallet resource snapshot; the energy and net totals sit beside available amounts and frozen
 * balances.
 */
class AccountResource(
    val index: Int,
    val blockHeight: BigInteger,
    val balance: BigInteger,
    val decimals: Int,
    val assetId: String,
    val timestamp: Long,
    val walletId: String,
    val energyTotal: BigInteger,
    val energyAvailable: BigInteger,
    val netTotal: BigInteger,
    val netAvailable: BigInteger,
    val frozenForEnergy: BigInteger,
    val frozenForNet: BigInteger
)
