/*
 * One stored transfer joined with its token, wallet, price and fiat value, as observeTransactions
 * emits it.
 */
package tron.token.dao

import java.math.BigDecimal
import java.math.BigInteger

/**
 * tokenName and tokenFamily are constructor-only, not kept as properties; hash, fee and
 * confirmations are non-null here.
 */
class TransactionDetail(
    val contract: String,
    val value: BigInteger,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val hash: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val status: Int,
    val walletId: String,
    val assetId: String,
    val walletAssetId: String,
    val confirmed: Boolean,
    tokenName: String,
    val tokenShortName: String,
    val tokenLogo: String?,
    val tokenWebsite: String?,
    val tokenDecimals: Int,
    tokenFamily: String,
    val walletName: String,
    val walletShortName: String,
    val walletDecimals: Int,
    val walletLogo: String?,
    val walletWebsite: String?,
    val price: BigDecimal?,
    val fiatValue: BigDecimal?
)
