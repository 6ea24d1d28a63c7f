package wallet.doge

import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

/**
 * The Dogecoin wallet: an HD account whose receive (in) and change (out) chains are used up to
 * [inIndex] and [outIndex]; [availableBalance] is the sum of its unspent outputs in koinu.
 */
@Parcelize
data class ChainOptions(
    override var name: String = "Dogecoin",
    override var shortName: String = "DOGE",
    override val fiatName: String = "",
    override val fiatSymbol: String = "",
    override val fiatPrice: BigDecimal = BigDecimal.ZERO,
    override val growth: BigDecimal = BigDecimal.ZERO,
    override val decimals: Int = 8,
    override var sorting: Int = 999,
    override val lastSyncTime: Long = 0L,
    override var description: String = "",
    override val lightIconUrl: String = "",
    override val darkIconUrl: String = "",
    override var assetId: String,
    val blockHeight: BigInteger = BigInteger.ZERO,
    override val availableBalance: BigInteger = BigInteger.ZERO,
    val addressType: AddressType,
    val inIndex: Int = 0,
    val outIndex: Int = 0,
    override val family: CoinType = CoinType.DOGE,
    override val category: AssetCategory = AssetCategory.WALLET,
    override val assetAppearance: AssetAppearance? = null,
) : coins.CoinWallet, Wallet(
    name = name,
    shortName = shortName,
    fiatName = fiatName,
    fiatSymbol = fiatSymbol,
    fiatPrice = fiatPrice,
    growth = growth,
    decimals = decimals,
    sorting = sorting,
    lastSyncTime = lastSyncTime,
    availableBalance = availableBalance,
    description = description,
    lightIconUrl = lightIconUrl,
    darkIconUrl = darkIconUrl,
    assetId = assetId,
    derivation = app.wallet10.AddressType.HD,
    family = family,
    category = category,
    assetAppearance = assetAppearance,
) {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): ChainOptions = copy(name = name)

    /** Koinu to coins: 150000000 with 8 decimals gives 1.5. */
    override val balance: BigDecimal
        get() = availableBalance.toBigDecimal().movePointLeft(decimals)

    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)

    /** The receive branch's used index, under the name doge.gateway.TransactionDetailsBuilder reads it. */
    val inputCount: Int get() = inIndex

    /** The change branch's used index, under the name doge.gateway.TransactionDetailsBuilder reads it. */
    val outputCount: Int get() = outIndex

    /** The receive and change branches' used indexes, under the names app.pipeline.ChainWalletDeps maps the chains with. */
    val inChainIndex: Int get() = inIndex
    val outChainIndex: Int get() = outIndex

    /** The wallet's id, in the call form app.send2.TransactionDetailsFiller reads it by. */
    fun walletId(): String = id

    /** Derivation path of the wallet's receive addresses (account 44'/3'/0', external branch 0). */
    val keyPath: String
        get() = "44'/3'/0'/0"

    /** The least a send may carry: 1,000 of the coin's smallest units, as the Bitcoin and Litecoin wallets keep it. */
    companion object { val UNIT: BigDecimal = BigDecimal.valueOf(1_000).scaleByPowerOfTen(-8) }

    // The wallet's own members under the names app.wallet.sync.WalletTransactionsCallable reads them, in
    // DogeTransaction's order (walletId, addressType, light and dark icon, blockchain, assetId), as
    // doge.gateway.TransactionDetailsBuilder passes them.
    /** The wallet's id. */
    fun address(): String = id

    /** The wallet's address (its id), as the DOGE transaction builder reads it. */
    val address: String get() = id
    val options: AddressType get() = addressType
    val currencyCode: String get() = lightIconUrl
    val currencyName: String get() = darkIconUrl
    val networkName: String get() = name
    val networkId: String get() = assetId

    /** The coin the wallet holds (its asset id), under the name app.wallet.sync.ConfigMapper posts the addresses for. */
    fun selected(): String = assetId

    /** The wallet's id, under the name app.wallet.sync.BlockInfoMapper stores the chain's block height for. */
    val feeRate: String get() = id

    /** The address kind of the wallet; [identifier] is its text in the doge wallet table. */
    enum class AddressType(val identifier: String) {
        P2PKH("P2PKH");

        companion object {
            /** The kind stored as [identifier], or null for a text no kind has. */
            @JvmStatic
            fun fromIdentifier(identifier: String): AddressType? =
                entries.firstOrNull { it.identifier == identifier }
        }
    }
}
