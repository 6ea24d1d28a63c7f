/*
 * Models a single-address wallet as a parcelable data class over Wallet and coins.CoinWallet,
 * passing CoinType.RIPPLE, AssetCategory.WALLET and fixed defaults to the base. Balances are
 * derived from the integer availableBalance and decimals. WalletFactory builds an empty wallet
 * from an Asset.
 */
package ripple

import app.asset4.Asset
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.AddressType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

@Parcelize
data class RippleWallet(

    override val availableBalance: BigInteger,

    override var name: String,

    override var shortName: String,

    override val fiatName: String,

    override val fiatSymbol: String,

    override val fiatPrice: BigDecimal,

    override val growth: BigDecimal,

    override val decimals: Int,

    override var sorting: Int,

    override val lastSyncTime: Long,

    /**
     * URL for light icon
     */
    override val lightIconUrl: String,

    /**
     * URL for dark icon
     */
    override val darkIconUrl: String,

    override var assetId: String,

    override val additionalIcons: ImageUrls?,

    override val assetAppearance: AssetAppearance?,

    ) : coins.CoinWallet, Wallet(
    name,
    shortName,
    fiatName,
    fiatSymbol,
    fiatPrice,
    growth,
    decimals,
    sorting,
    lastSyncTime,
    availableBalance,
    "",
    lightIconUrl,
    darkIconUrl,
    assetId,
    AddressType.SINGLE_ADDRESS,
    false,
    additionalIcons,
    CoinType.RIPPLE,
    AssetCategory.WALLET,
    assetAppearance
) {
    /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
    override fun copy(): RippleWallet = copy(name = name)

    /**
     * Shifts the integer balance left by decimals, so 25000000 with decimals 6 gives 25.
     */
    override val balance: BigDecimal
        get() = availableBalance.toBigDecimal()
            .movePointLeft(decimals)

    /**
     * Fiat value is the decimal balance times fiatPrice, so 25 at 0.5 gives 12.5.
     */
    override val fiatBalance: BigDecimal
        get() = balance.multiply(fiatPrice)


    companion object {
        private val TEN = "10".toBigDecimal()

        /** The XRP an account keeps to stay activated (the reserve, RippleFee's default of 10,000,000 drops); a send can't spend it. */
        val ACTIVATION_THRESHOLD: BigDecimal = BigDecimal.valueOf(10_000_000L).movePointLeft(6)
    }

    object WalletFactory {
        /**
         * Starts with zero balance, price and growth, an empty fiat name and symbol, lastSyncTime
         * 0, and no extra icons or appearance; decimals, names and assetId come from the asset.
         */
        fun create(sorting: Int, asset: Asset): RippleWallet {
            val decimals = TEN
            // Missing logos become empty strings because the icon URL fields are non-null.
            val lightIconUrl = asset.lightLogo ?: ""
            val darkIconUrl = asset.darkLogo ?: ""

            return RippleWallet(
                BigInteger.ZERO,
                asset.name,
                asset.shortName,
                "",
                "",
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                asset.decimals,
                sorting,
                0,
                lightIconUrl,
                darkIconUrl,
                asset.identifier,
                null,
                null
            )
        }

    }

}
