/*
 * Converts stored wallet and token rows into the models the app shows and back, and turns remote
 * transaction amounts into balances. The class has no fields, so any instance serves, and the
 * companion's toEntity just builds a fresh one. Missing prices, asset info or ADA wallets fall
 * back to zero, empty strings or defaults instead of failing.
 */
package app.cardano

import app.ada.AdaAddress
import app.ada.FixedFeeOption as AdaWalletItem
import app.ada.TokenAsset
import app.ada.CardanoToken as TokenItem
import db.AssetInfo
import db.AssetPrice
import app.fiat.FiatCurrency
import app.media.ImageUrls as IconUrls
import storage.AppStorage as AssetMapper
import app.model.AdaWallet
import app.model.CardanoToken
import app.remote.dto.TransactionResponse
import java.math.BigDecimal
import java.math.BigInteger

/** Stateless mappers between stored records and UI models. */
class WalletMappers {

    /**
     * Static for Java callers; toEntity passes its second argument as toAdaWallet's credentialId,
     * so that value fills the row's first column.
     */
    companion object {
        /** The stored row of an ADA wallet under the account index (app.cardano.SwitchFunction kind 0). */
        @JvmStatic
        fun toEntity(from: AdaWalletItem, accountIndex: Int): AdaWallet = WalletMappers().toAdaWallet(from, accountIndex)
    }

    /**
     * Builds the row positionally, so the order must track AdaWallet's constructor: credential id
     * first, the sixth field always empty and the seventh always zero, and a null stakePoolId
     * stored as an empty string.
     */
    fun toAdaWallet(from: AdaWalletItem, credentialId: Int): AdaWallet =
        AdaWallet(
            credentialId,
            from.era.id,
            from.decimals,
            from.name,
            from.shortName,
            "",
            BigInteger.ZERO,
            from.availableBalance,
            from.sorting,
            from.lastSyncTime,
            from.receiveIndex,
            from.changeIndex,
            from.address,
            from.delegated,
            from.stakeAddress,
            from.stakeReward,
            from.stakePoolId ?: "",
            from.stakeApy,
            from.stakePoolName,
            from.id,
            from.assetId,
        )

    /**
     * Also positional: the asset is stored as its toString form, the address type by its id, the
     * eighth field always empty, and the last field holds from.serialize().
     */
    fun toTokenRecord(from: TokenItem, credentialId: Int): CardanoToken =
        CardanoToken(
            credentialId,
            from.asset.toString(),
            from.addressType.id,
            from.availableBalance,
            from.name,
            from.shortName,
            from.sorting,
            "",
            from.lastSyncTime,
            from.decimals,
            from.lightIconUrl,
            from.darkIconUrl,
            from.assetId,
            from.serialize(),
        )

    /**
     * A missing unit becomes an empty string and a missing quantity zero; a quantity that is not a
     * base-10 integer, such as "1.5", makes BigInteger throw.
     */
    fun toBalance(amount: TransactionResponse.AssetAmount): AdaAddress.Transaction.Amount =
        AdaAddress.Transaction.Amount(
            amount.unit ?: "",
            amount.quantity?.let { BigInteger(it) } ?: BigInteger.ZERO,
        )

    fun toWalletModel(
        from: AdaWallet,
        fiat: FiatCurrency,
        price: AssetPrice?,
        assetInfo: AssetInfo?,
    ): AdaWalletItem {
        val era = AdaWalletItem.Era.fromId(from.addressType)
        // The rate times the asset price, or zero with no price; a rate of 0.5 and a price of 2
        // give 1.0.
        val fiatPrice = fiat.rate.multiply(price?.price ?: BigDecimal.ZERO)
        val change = price?.change24h ?: BigDecimal.ZERO
        // An empty stakePoolId becomes null again, undoing toAdaWallet; stakeReward fills two
        // slots, and without asset info the id and logos stay empty.
        return AdaWalletItem(
            from.name,
            from.shortName,
            fiat.symbol,
            fiat.code,
            era,
            fiatPrice,
            change,
            from.decimals,
            from.accountIndex,
            from.lastUpdated,
            assetInfo?.id ?: "",
            from.balance,
            from.stakeReward,
            from.epoch,
            from.slot,
            from.description,
            from.active,
            from.stakePoolId.ifEmpty { null },
            from.stakeReward,
            from.poolName,
            from.stakeApy,
            from.stakeAddress,
            assetInfo?.lightLogo ?: "",
            assetInfo?.darkLogo ?: "",
        )
    }

    /** [buildTokenWallet] over untyped lists, as the token rows step hands them (app.erc20.send.MultiFunctionAdapter's six-argument apply). */
    fun create(from: CardanoToken, adaWallets: List<*>, fiat: FiatCurrency, usdPrices: List<*>, braviVik: List<*>, walletAsset: AssetInfo) =
        buildTokenWallet(from, adaWallets.filterIsInstance<AdaWallet>(), fiat, usdPrices.filterIsInstance<AssetPrice>(), braviVik.filterIsInstance<AssetInfo>(), walletAsset)

    /**
     * Matches asset info by assetId and price by shortName, taking the first hit of each; era, ADA
     * balance, epoch and slot come from the first ADA wallet, or without one from the id "SHELLEY"
     * and zeros.
     */
    fun buildTokenWallet(
        from: CardanoToken,
        adaWallets: List<AdaWallet>,
        fiat: FiatCurrency,
        usdPrices: List<AssetPrice>,
        braviVik: List<AssetInfo>,
        walletAsset: AssetInfo,
    ): TokenItem {
        val assetInfo = braviVik.firstOrNull { it.id == from.assetId }
        val details = assetInfo?.let { AssetMapper().toAsset(it) }
        val price = usdPrices.firstOrNull { it.shortName == from.shortName }
        val fiatPrice = fiat.rate.multiply(price?.price ?: BigDecimal.ZERO)
        val wallet = adaWallets.firstOrNull()
        val asset = TokenAsset(from.assetId)
        return TokenItem(
            from.name,
            from.shortName,
            fiat.code,
            fiat.symbol,
            fiatPrice,
            price?.change24h ?: BigDecimal.ZERO,
            from.status,
            from.decimals,
            from.timestamp,
            "",
            from.lightIconUrl,
            from.darkIconUrl,
            from.assetId,
            asset,
            AdaWalletItem.Era.fromId(wallet?.addressType ?: "SHELLEY"),
            wallet?.balance ?: BigInteger.ZERO,
            from.balance,
            wallet?.epoch ?: 0,
            wallet?.slot ?: 0,
            IconUrls(walletAsset.lightLogo, walletAsset.darkLogo),
            assetAppearance = details?.appearance,
        )
    }
}
