package app.bitcoin

import address.AddressType
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.parcelize.Parcelize

    @Parcelize
    data class LtcWallet(
        override var name: String = "Litecoin",
        override var shortName: String = "LTC",
        override val fiatName: String = "",
        override val fiatSymbol:String = "",
        override val fiatPrice: BigDecimal = BigDecimal.ZERO,
        override val growth: BigDecimal = BigDecimal.ZERO,
        override val decimals: Int = 8,
        override var sorting: Int = 999,
        override val lastSyncTime: Long = 0L,
        override var description: String = "",
        override var assetId: String,
        val blockHeight: BigInteger = BigInteger.ZERO,
        override val availableBalance: BigInteger = BigInteger.ZERO,
        val addressType: AddressType,
        val inIndex: Int = 0,
        val outIndex: Int = 0,
        override val lightIconUrl: String = "",
        override val darkIconUrl: String = "",
        override val category: AssetCategory = AssetCategory.WALLET,
        override val family: CoinType = CoinType.LTC_SEGWIT,
        override val assetAppearance: AssetAppearance? = null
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
        lightIconUrl = lightIconUrl,
        darkIconUrl = darkIconUrl,
        assetId = assetId,
        derivation = app.wallet10.AddressType.HD,
        family = family,
        category = category,
        assetAppearance = assetAppearance
    ) {
        /** A snapshot of the wallet as it is now (the sync batch's steps work on it). */
        override fun copy(): LtcWallet = copy(name = name)

        // The divisor comes from decimals, which defaults to 8; e.g. availableBalance 250000000
        // with 8 decimals gives 2.5. A wallet built with different decimals scales the same raw
        // balance differently.
        override val balance: BigDecimal
            get() = availableBalance.toBigDecimal().divide(BigDecimal.TEN.pow(decimals))

        // Fiat value uses the current fiatPrice, which defaults to zero, so an unpriced wallet
        // shows zero rather than failing.
        override val fiatBalance: BigDecimal
            get() = balance * fiatPrice

        /** The address type its transactions are stored under (the sync's name for [addressType]). */
        val walletType: AddressType
            get() = addressType

        /** The coin's price in the selected fiat currency, under the name fetchTransactionV2 reads it. */
        val selectedFiatValue: BigDecimal
            get() = fiatPrice

        /** The selected fiat currency's name, under the name fetchTransactionV2 reads it. */
        val selectedFiatName: String
            get() = fiatName

        /** The asset the wallet holds, in the call form fetchTransactionV2 reads it. */
        fun resolveAssetId(): String = assetId

        /** The wallet id its synced transactions are stored under, as the other wallets' transactions take [id]. */
        fun currencySymbol(): String = id

        // UNIT equals 0.00001000 coins, since 1000 is shifted eight places down.
        companion object {
            // 1000 smallest units expressed in whole coins
            val UNIT: BigDecimal = BigDecimal.valueOf(1_000).scaleByPowerOfTen(-8)
        }
    }
