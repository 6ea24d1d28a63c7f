/*
 * Holds one stored token row joined with its wallet-asset data: the raw balance and decimals,
 * price and change values, and the token and wallet scheme fields.
 */
package wallet.assets

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Nullable fields may be absent; WalletAssetMapper replaces them with zero, empty strings, empty
 * lists or no appearance.
 */
class TokenAssetDetails(
    val contract: String,
    val balance: BigInteger,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val sortOrder: Int,
    val timestamp: Long,
    val logoUrl: String?,
    val coinGeckoId: String?,
    val tokenAssetId: String,
    val price: BigDecimal?,
    val walletAssetId: String,
    val changePercent: String?,
    val changeSource: String?,
    val parentWalletId: String,
    val tokenContractCode: String,
    val tokenPrecision: Int?,
    val tokenDecimals: Int?,
    val tokenHolders: List<Int>?,
    val walletDecimals: Int?,
    val walletPrecision: Int?,
    val walletHolders: List<Int>?
)
