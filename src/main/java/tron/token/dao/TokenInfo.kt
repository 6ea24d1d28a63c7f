package tron.token.dao

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Token metadata joined with a wallet balance; family and category are constructor-only and not
 * kept as properties.
 */
class TokenInfo(
    val alias: String,
    val decimals: Int,
    val balance: BigInteger,
    val lastUpdated: Long,
    val parentWalletId: String,
    val contractAddress: String,
    val name: String,
    val shortName: String,
    val logoUrl: String?,
    val website: String?,
    val sortOrder: Int,
    family: String,
    category: String,
    val tokenFamily: String?,
    val tokenCategory: String?,
    val price: BigDecimal?,
    val marketCap: BigDecimal?,
    val iconUrl: String?,
    val description: String?,
    val priceChange: BigDecimal?,
    val tokenAssetId: String,
    val walletAssetId: String,
    val rank: Int?,
    val holders: Int?,
    val tags: List<*>?,
    val createdHeight: Int?,
    val updatedHeight: Int?,
    val aliases: List<*>?
)
