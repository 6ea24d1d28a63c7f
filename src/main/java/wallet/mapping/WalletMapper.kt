/*
 * Converts between stored asset balances and BtcWallet models. mapWallets pairs each balance with
 * the first asset whose Bitcoin address type matches, and adds a fiat price and 24h change taken
 * from the first rate row. Balances with no matching asset are dropped. addressTypeOf, which
 * TransactionMapper also uses, turns an asset family into an address type, and toDbWallet builds
 * an AssetBalance back from a wallet.
 */
package wallet.mapping

import address.AddressType
import db.AssetInfo
import db.AssetPrice
import app.asset4.CoinType
import app.fiat.FiatCurrency
import app.wallet.model5.AssetBalance
import java.math.BigDecimal
import wallet.bitcoin2.BtcWallet

object WalletMapper {

    fun mapWallets(
        dbWallets: List<AssetBalance>,
        rates: List<AssetPrice>,
        fiat: FiatCurrency,
        assets: List<AssetInfo>
    ): ArrayList<BtcWallet> {

        // One rate row serves all wallets. When rates is empty, both the price and the 24h change
        // fall back to zero.
        val rate = rates.firstOrNull()

        val result = arrayListOf<BtcWallet>()

        for (dbWallet in dbWallets) {
            val addressType = AddressType.fromValue(dbWallet.addressType)
            assets.firstOrNull {
                addressTypeOf(it)?.value == dbWallet.addressType
            }?.let {
                result.add(
                    BtcWallet(
                        dbWallet.name,
                        dbWallet.shortName,
                        fiat.name(),
                        fiat.symbol(),
                        addressType,
                        fiat.rate() * (rate?.price ?: BigDecimal.ZERO),
                        rate?.change24h ?: BigDecimal.ZERO,
                        dbWallet.decimals,
                        dbWallet.requiredConfirmations,
                        dbWallet.updatedAt,
                        it.id,
                        dbWallet.blockHeight,
                        dbWallet.availableBalance,
                        dbWallet.unavailableBalance,
                        dbWallet.sortOrder,
                        dbWallet.precision,
                        it.familyName,
                        it.lightLogo ?: "",
                        it.darkLogo ?: "",
                        CoinType.fromValue(it.family.uppercase())
                    )
                )
            }
        }
        return result
    }

    /** The Bitcoin address type of an asset row (family BTC or BTC_SEGWIT); null for other assets. */
    fun addressTypeOf(asset: AssetInfo): AddressType? = when {
        // Because ignoreCase is set, the family matches whatever its letter case. BTC is checked
        // before BTC_SEGWIT.
        asset.family.equals(CoinType.BTC.code, ignoreCase = true) -> AddressType.P2PKH
        asset.family.equals(CoinType.BTC_SEGWIT.code, ignoreCase = true) -> AddressType.P2WPKH
        else -> null
    }

    /**
     * The chain id comes from the caller because a BtcWallet holds none.
     */
    fun toDbWallet(from: BtcWallet, chainId: Int): AssetBalance =
        AssetBalance(
            chainId,
            from.addressType.value,
            from.decimals,
            from.name,
            from.shortName,
            from.blockHeight,
            from.availableBalance,
            from.unavailableBalance,
            from.sorting,
            from.lastSyncTime,
            from.inIndex,
            from.outIndex,
            from.description,
            from.id,
            from.assetId
        )

}
