/*
 * An immutable record of one wallet's balance, energy, bandwidth and frozen amounts; @JvmField
 * exposes each value to Java as a public field with no getter.
 */
package tron.token.dao

import java.math.BigInteger

/**
 * Energy and net each carry a total and an available figure.
 */
class TronWallet(
    @JvmField val index: Int,
    @JvmField val blockHeight: BigInteger,
    @JvmField val balance: BigInteger,
    @JvmField val sorting: Int,
    @JvmField val assetId: String,
    @JvmField val timestamp: Long,
    @JvmField val walletId: String,
    @JvmField val energyTotal: BigInteger,
    @JvmField val energyAvailable: BigInteger,
    @JvmField val netTotal: BigInteger,
    @JvmField val netAvailable: BigInteger,
    @JvmField val frozenForEnergy: BigInteger,
    @JvmField val frozenForNet: BigInteger
)
