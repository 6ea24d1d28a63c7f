package solana

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Transaction joined with its token and wallet data; logos, the selected fiat and the price may be
 * null.
 */
class TransactionWithAssets(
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
    val tokenName: String,
    val tokenShortName: String,
    val lightLogo: String?,
    val darkLogo: String?,
    val decimals: Int,
    val tokenFamily: String,
    val walletName: String,
    val walletShortName: String,
    val walletDecimals: Int,
    val fiatCode: String?,
    val fiatSymbol: String?,
    val fiatRate: BigDecimal?,
    val price: BigDecimal?
)
