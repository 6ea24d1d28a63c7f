package tron.token.dao

import java.math.BigDecimal
import java.math.BigInteger

/**
 * A stored token joined with its asset, price, the selected fiat and the parent's appearance; family
 * and category are constructor-only and not kept as properties.
 */
class TokenInfo(
    val alias: String,
    val sorting: Int,
    val balance: BigInteger,
    val lastSyncTime: Long,
    val parentWalletId: String,
    val contractAddress: String,
    val name: String,
    val shortName: String,
    val lightLogo: String?,
    val darkLogo: String?,
    val decimals: Int,
    family: String,
    category: String,
    val parentLightLogo: String?,
    val parentDarkLogo: String?,
    val change24h: BigDecimal?,
    val price: BigDecimal?,
    val fiatCode: String?,
    val fiatSymbol: String?,
    val fiatRate: BigDecimal?,
    val tokenAssetId: String,
    val walletAssetId: String,
    val darkAngle: Int?,
    val darkBackground: Int?,
    val darkForeground: List<*>?,
    val lightAngle: Int?,
    val lightBackground: Int?,
    val lightForeground: List<*>?
)
