package app.wallet10

import android.os.Parcelable
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.coin.getDerivationPath
import app.coin.toAddressType
import app.coin.toChainType
import app.coin.toScriptType
import app.media.ImageUrls
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Date

/**
 * Base class of the wallet assets.
 *
 * Subclasses of this class represent specific wallet types.
 */
abstract class Wallet(

    open var name: String,

    open var shortName: String,

    open val fiatName: String,

    open val fiatSymbol: String,

    open val fiatPrice: BigDecimal,

    open val growth: BigDecimal,

    open val decimals: Int,

    open var sorting: Int,

    open val lastSyncTime: Long,

    open val availableBalance: BigInteger,

    description: String = "",

    open val lightIconUrl: String,

    open val darkIconUrl: String,

    open var assetId: String,

    open val derivation: AddressType,

    open val isCashback: Boolean = false,

    open val additionalIcons: ImageUrls? = null,

    open val family: CoinType,

    open val category: AssetCategory,

    open val assetAppearance: AssetAppearance?

) : Parcelable {

    open var description: String = description

    /**
     * Returns true if this asset represents the same coin as the given param.
     * Disregards any differences in description and account state.
     */
    fun isSameWallet(other: Wallet?): Boolean {
        // Compares ids ignoring case, so differing names, balances or descriptions still match.
        return other != null && id.compareTo(other.id, ignoreCase = true) == 0
    }

    /** [isSameWallet] under the name the amount-send screen (app.exchange4.AmountSendPresenter) calls. */
    fun isSame(other: Wallet?): Boolean = isSameWallet(other)

    /** The id of the wallet's currency: the asset id (app.di2.WalletLookup matches it against Asset.currencyId). */
    fun currencyId(): String = assetId

    /** [isSameWallet] under the name the send form's sync watch (app.exchange4.SyncProgressHandler) calls. */
    fun matches(other: Wallet?): Boolean = isSameWallet(other)

    /** The name, asset id and network (the coin family) in the call form the amount-send screen uses. */
    fun displayName(): String = displayName
    fun assetId(): String = assetId
    /** [assetId], the asset the exchange orders name (app.eltetro.OrderSubmitMapper). */
    fun asset(): String = assetId
    /** [assetId] under the name the swap details match a wallet to an asset by (app.exchange.details.WalletMatcher). */
    fun assetIdentifier(): String = assetId
    /** [assetId] under the name the sync failure report reads it by (app.flow.ChainFilter kind 1). */
    fun code(): String = assetId
    fun networkId(): String = family.name
    /** [category] under the name app.meta.TypeUtils.coinKindOf reads a wallet's coin kind by. */
    fun coinKind(): AssetCategory = category

    // True if the timestamp lies in the future or is more than ten seconds old.
    fun isStale(): Boolean {
        // If now is 20000 and timestamp is 15000, delta is 5000 and the wallet is fresh. A
        // timestamp of 9000 is stale, and so is any timestamp after now.
        val delta = Date().time - lastSyncTime
        return delta < 0 || delta > 10000
    }

    fun getIconPair() = ImageUrls(lightIconUrl, darkIconUrl)

    /** The unit price with the fiat symbol, as the main list's wallet row shows it (app.bits.WalletViewMapper). */
    val priceText: String get() = fiatSymbol + format.AmountFormat.formatNumber(fiatPrice, false, 7)

    /** Whether the wallet holds a balance, as the main list's wallet row marks it (app.bits.WalletViewMapper). */
    val isActive: Boolean get() = availableBalance.signum() > 0

    /** [isActive] under the name app.backup.screen.MappingFunction (kind 3) reads it by. */
    val isEnabled: Boolean get() = isActive

    /** The fiat currency's name ([fiatName]), under the name app.wallet.balance.FeeOptionMapper reads it by. */
    val fiatShortName: String get() = fiatName

    /** The ticker, icons and decimals under the names the swap processing rows read them by. */
    val symbol: String get() = shortName
    /** [symbol] in call form (app.balance2.CardanoRatesMapper pairs a send's total with it). */
    fun symbol(): String = symbol

    /** The coin's key in the price table (CoinPriceDao.observeCoinPrice, as SendLimitCheck reads it): its short name. */
    val coinId: String get() = shortName

    /** The wallet's asset id under the name the buy flow's asset list matches assets by (app.garralin.AssetListFunction). */
    val identifier: String get() = assetId
    val lightLogo: String get() = lightIconUrl
    /** The ticker, the price of one coin in fiat and both icons, as the send fee line and the buy form's asset row read them (app.meta.SwitchingCallback). */
    val ticker: String get() = shortName
    val fiatRate: BigDecimal get() = fiatPrice

    /** The fiat price, as app.wallet.sync.AmountCalculator converts between coin and fiat amounts with it. */
    val rate: BigDecimal get() = fiatPrice
    val logo: ImageUrls get() = getIconPair()
    val darkLogo: String get() = darkIconUrl
    val scale: Int get() = decimals

    /** The coin family under the name the Cardano token fee preview (jalverex.CardanoTokenJalveRex) reads it by. */
    val coinType: CoinType get() = family

    open val displayName: String get() = name

    open val minFee: BigDecimal get() = BigDecimal.ZERO

    open val maxFee: BigDecimal get() = BigDecimal.ZERO

    /** The asset that pays this wallet's fees (a token's chain coin); none for a coin wallet. */
    open val networkInfo: FeeAssetInfo get() = FeeAssetInfo(null, null)

    /** The short name of the wallet's network family: the symbol of the asset that pays its fees; none for a coin wallet. */
    open val familyShortName: String? get() = networkInfo.symbol

    /**
     * Rebuilt on every read from the fields of family, and id is built from it.
     */
    val idBytes: ByteArray
        get() = ByteArrayOutputStream().run {
            write(family.toChainType().toInt())
            write(family.toAddressType().toInt())
            write(family.toScriptType().toInt())
            write(family.getDerivationPath())
            toByteArray()
        }

    /** The wallet's id: its key (a token's key adds its contract, an EVM coin's its chain id). */
    open val id: String
    get() = serialize()

    /** The wallet's key, its [id] (the sort steps match the stored wallets to the sorted list by it). */
    fun key(): String = id

    /** The wallet's key ([id]) under the name the wallets' sync by key reads it (wallets.WalletsRepository.syncWallets). */
    val publicKey: String get() = id

    /** The [id] in the call form some steps read it by (app.cylevan.RequestDispatcher kind 12). */
    fun id(): String = id

    /** The [id] under the name app.exchange.ui.WalletFlowMapper kind 1 looks the balance up by. */
    fun uniqueId(): String = id

    /** The wallet's currency code, its ticker (the swap's quote request and amount texts, swap.SwapTransactionMapper). */
    fun currencyCode(): String = shortName

    /** The wallet's decimals in the call form the swap's quote request uses (swap.SwapTransactionMapper). */
    fun decimals(): Int = decimals

    // Encoded from the bytes 1 and 0, the length of idBytes as a little-endian short (the length
    // of a key block, as AddressParser.parseWalletId reads it) and idBytes itself.
    open fun serialize(): String = ByteArrayOutputStream().run {
            write(1)
            write(0)
            // The length is written as a Short, so 40 bytes write 40. Lengths above 32767 wrap
            // around.
            write(idBytes.size)
            write(idBytes.size shr 8)
            write(idBytes)
            toByteArray().joinToString("") { "%02x".format(it) }
        }

    /** The balance in coins: [availableBalance] moved [decimals] places left. */
    abstract val balance: BigDecimal

    /** The balance (app.settings2.BalanceChangeFilter lists it per wallet). */
    fun balance(): BigDecimal = balance

    /** The wallet name (app.di11.SpendingStateCombiner's pie slices). */
    fun name(): String = name

    /** The call forms of the wallet details list (app.wallet.details.CombineFlow): the balance in coins, the fiat balance,
     *  the second (network) icons, the price of one coin in fiat (the graph's current price) and the asset category. */
    fun cryptoBalance(): BigDecimal = balance
    fun fiatBalance(): BigDecimal = fiatBalance
    fun icons(): ImageUrls? = additionalIcons
    fun rawBalance(): BigDecimal = fiatPrice
    fun category(): AssetCategory = category

    /** The wallet with its balance: equal keys mean an unchanged balance (app.settings2.WalletBalancesChanged). */
    fun balanceKey(): String = "$id:$balance"

    /** The balance in the user's fiat currency at [fiatPrice]. */
    abstract val fiatBalance: BigDecimal

    /** The fiat value of coins received but not yet spendable (unconfirmed); none for most chains. */
    open val unavailableFiatBalance: BigDecimal get() = BigDecimal.ZERO

    /** The whole fiat value the wallet holds, spendable and not yet spendable (app.dashboard.adapters.ScoreComparator sorts by it). */
    val totalBalance: BigDecimal get() = fiatBalance + unavailableFiatBalance

    /** [totalBalance] (app.di11.SpendingStateCombiner leaves wallets of zero value out of the distribution). */
    val totalValue: BigDecimal get() = totalBalance

    /** The ticker, in the call form the asset screen's header reads it by (app.asset2.AssetItemsCombiner). */
    fun ticker(): String = ticker

    /** The wallet's icon (its light one), as the asset screen's header reads it. */
    fun iconUrl(): String = lightIconUrl

    /** [iconUrl] as a property (app.analytics.CallbackAdapter kind 12's preview icon). */
    val iconUrl: String get() = lightIconUrl

    /** The network the wallet's asset lives on (the asset that pays its fees), none for a coin wallet. */
    fun network(): app.badges.NetworkBadge? = networkInfo.let { info -> info.symbol?.let { app.badges.NetworkBadge(it, info.images?.lightImage) } }
}
