package solana

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Asset row read back by WalletDao.observeAssets; every label, price and ranking field may be
 * null.
 */
class TransactionSource(
    val type: Int,
    val balance: BigInteger,
    val lastUpdated: Long,
    val parentWalletId: String,
    val contractAddress: String,
    val name: String,
    val shortName: String,
    val symbol: String?,
    val logoUrl: String?,
    val decimals: Int,
    val family: String,
    val category: String,
    val familyLabel: String?,
    val categoryLabel: String?,
    val priceUsd: BigDecimal?,
    val priceChange: BigDecimal?,
    val marketCap: String?,
    val website: String?,
    val exchangeRate: BigDecimal?,
    val tokenAssetId: String,
    val walletAssetId: String,
    val minConfirmations: Int?,
    val maxConfirmations: Int?,
    val tags: List<Any>?,
    val rank: Int?,
    val ranking: Int?,
    val extras: List<Any>?
)
