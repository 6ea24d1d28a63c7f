package app.wallet.mapper2

import app.asset4.AssetAppearance
import app.media.ImageUrls
import app.transaction4.SolanaToken
import solana.TransactionDto
import solana.TransactionSource
import java.math.BigDecimal
import java.math.BigInteger

/*
 * TransactionEntityMapper reads the stored token row (WalletDao.observeAssets) and writes the token
 * rows under other names than the built row and token classes give their columns; these name them.
 */

/** The token's USD price and the selected fiat's rate: their product is the token's fiat price. */
internal val TransactionSource.rate: BigDecimal? get() = price
internal val TransactionSource.ratio: BigDecimal? get() = fiatRate
internal val TransactionSource.fiatName: String? get() = fiatCode
internal val TransactionSource.timestamp: Long get() = lastSyncTime
internal val TransactionSource.precision: Int get() = sorting
/** The token's own light and dark logos. */
internal val TransactionSource.issuer: String? get() = lightLogo
internal val TransactionSource.walletId: String get() = darkLogo.orEmpty()

/** The dark theme's colours (first) and the light theme's (second); all four numbers or no appearance. */
internal val TransactionSource.firstStart: Int? get() = darkBackground
internal val TransactionSource.firstEnd: Int? get() = darkAngle
internal val TransactionSource.firstItems: List<Int> get() = darkForeground.orEmpty()
internal val TransactionSource.secondStart: Int? get() = lightBackground
internal val TransactionSource.secondEnd: Int? get() = lightAngle
internal val TransactionSource.secondItems: List<Int> get() = lightForeground.orEmpty()
/** The network coin's asset id and the token's. */
internal val TransactionSource.label: String get() = walletAssetId
internal val TransactionSource.standard: String get() = tokenAssetId

/**
 * A token from the mapper's names: [standard] is its asset id, [rate] its fiat price, [price] its 24h
 * change, [precision] its place in the list, [issuer] and [walletId] its light and dark logos, [kind]
 * its network's light and dark logos.
 */
internal fun SolanaToken(
    name: String, shortName: String, fiatSymbol: String, fiatName: String, standard: String, rate: BigDecimal,
    price: BigDecimal, precision: Int, decimals: Int, lastSyncTime: Long, contractAddress: String, issuer: String,
    kind: Pair<String?, String?>, standardInfo: AssetAppearance?, availableBalance: BigInteger, walletId: String,
    parentWalletId: String,
) = SolanaToken(
    name = name, shortName = shortName, fiatName = fiatName, fiatSymbol = fiatSymbol, assetId = standard,
    fiatPrice = rate, growth = price, decimals = decimals, sorting = precision, lastSyncTime = lastSyncTime,
    lightIconUrl = issuer, darkIconUrl = walletId, additionalIcons = ImageUrls(kind.first, kind.second),
    assetAppearance = standardInfo, availableBalance = availableBalance, parentWalletId = parentWalletId,
    contractAddress = contractAddress,
)

/** The stored form of the token (SolanaToken.serialize) and its asset id, as its row keeps them. */
internal fun SolanaToken.name(): String = serialize()
internal val SolanaToken.creationTime: String get() = assetId

/** A token row under the credential [walletId]: [name] is the token's stored form, [creationTime] its asset id. */
internal fun TransactionDto(
    walletId: Int, sorting: Int, availableBalance: BigInteger, lastSyncTime: Long, name: String,
    parentWalletId: String, contractAddress: String, creationTime: String,
) = TransactionDto(walletId, sorting, availableBalance, lastSyncTime, name, parentWalletId, contractAddress, creationTime)
