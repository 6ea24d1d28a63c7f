package solana

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Asset row read back by WalletDao.observeAssets; logos, prices, the selected fiat and the
 * appearance may be null.
 */
class TransactionSource(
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
    val family: String,
    val category: String,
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
    val darkForeground: List<Int>?,
    val lightAngle: Int?,
    val lightBackground: Int?,
    val lightForeground: List<Int>?
)
