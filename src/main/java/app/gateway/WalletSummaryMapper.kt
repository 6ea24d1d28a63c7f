/*
 * Turns a profile into a ProfileInfo of its name and avatar URL. It also builds a WalletSummary5
 * from the BTC asset, a price list, a fiat currency, the block height and the balance. Only the
 * first price entry is read, so an empty list yields zero price and zero 24h change, and missing
 * logos become empty strings.
 */
package app.gateway

import app.asset4.Asset
import app.domain.ProfileInfo
import db.AssetPrice
import db.UserProfile
import app.fiat.FiatCurrency
import app.functions.FiveArgFunction
import app.functions.Function
import app.summary.WalletSummary5
import java.math.BigDecimal
import java.math.BigInteger

// Maps a user profile to its profile info, and combines the BTC asset, its rates, the fiat currency,
// the block height and the balance into a wallet summary
class WalletSummaryMapper :
    Function<UserProfile, ProfileInfo>,
    FiveArgFunction<Asset, List<AssetPrice>, FiatCurrency, BigInteger, BigInteger, WalletSummary5> {

    override fun apply(profile: UserProfile): ProfileInfo = ProfileInfo(profile.name, profile.avatarUrl)

    override fun apply(
        btcAsset: Asset,
        rates: List<AssetPrice>,
        fiat: FiatCurrency,
        blockHeight: BigInteger,
        balance: BigInteger
    ): WalletSummary5 {
        val rate = rates.firstOrNull()
        // The fiat price is the currency's rate times the first price; for example, rate 0.9 and
        // price 60000 give 54000.0, and with no price entry the result is zero.
        val fiatPrice = fiat.rate.multiply(rate?.price ?: BigDecimal.ZERO)
        return WalletSummary5(
            fiatName = fiat.name,
            fiatSymbol = fiat.symbol,
            fiatPrice = fiatPrice,
            change24h = rate?.change24h ?: BigDecimal.ZERO,
            blockHeight = blockHeight,
            balance = balance,
            lightLogo = btcAsset.lightLogo ?: "",
            darkLogo = btcAsset.darkLogo ?: "",
            appearance = btcAsset.appearance
        )
    }

    companion object {
        /**
         * DEFAULT and ALTERNATE are separate instances of a class with no fields, so they behave
         * identically.
         */
        @JvmField
        val DEFAULT = WalletSummaryMapper()

        @JvmField
        val ALTERNATE = WalletSummaryMapper()
    }
}
