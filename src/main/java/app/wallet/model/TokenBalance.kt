package app.wallet.model

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Token balance.
 *
 * @property contract Contract address
 * @property balance Balance amount
 * @property decimals Number of decimals
 * @property name Full asset name
 * @property shortName Short asset name (symbol)
 * @property precision Token precision
 * @property createdAt Timestamp of creation
 * @property updatedAt Timestamp of last update
 * @property lightIconUrl URL for light theme icon
 * @property darkIconUrl URL for dark theme icon
 * @property tokenAssetId Token asset ID
 * @property price Price
 * @property fiatBalance Balance in fiat currency
 * @property walletAssetId Wallet asset ID
 * @property iconKey Optional icon key
 * @property networkName Optional network name
 * @property parentWalletId ID of the parent wallet
 * @property familyShortName Short family name
 * @property familyFullName Full family name
 * @property familyId Family ID
 * @property sortOrder Sort order
 * @property tags Tag IDs
 * @property minConfirmations Minimum number of confirmations
 * @property maxConfirmations Maximum number of confirmations
 * @property extras Extra IDs
 */
data class TokenBalance(
    val contract: String,
    val balance: BigInteger,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val precision: Int,
    val createdAt: Long,
    val updatedAt: Long,
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val tokenAssetId: String,
    val price: BigDecimal?,
    val fiatBalance: BigDecimal?,
    val walletAssetId: String,
    val iconKey: String?,
    val networkName: String?,
    val parentWalletId: String,
    val familyShortName: String,
    val familyFullName: String,
    val familyId: Int?,
    val sortOrder: Int?,
    val tags: List<Int>?,
    val minConfirmations: Int?,
    val maxConfirmations: Int?,
    val extras: List<Int>?
)
