package app.cardano

import app.ada.AdaAddress
import app.ada.FixedFeeOption as AdaWalletItem
import app.ada.TokenAsset
import app.ada.TokenItem
import db.AssetInfo
import db.AssetPrice
import app.fiat.FiatCurrency
import app.icon.IconUrls
import app.mapper.AssetMapper
import app.model.AdaWallet
import app.model.CardanoToken
import app.remote.dto.TransactionResponse
import java.math.BigDecimal
import java.math.BigInteger

/** Stateless mappers between stored records and UI models. */
class WalletMappers {

    /**
     * The sixth field is always an empty string; it is never taken from the item.
     */
    fun toAdaWallet(from: AdaWalletItem, credentialId: Int): AdaWallet =
        AdaWallet(
            credentialId,
            from.era.id,
            from.decimals,
            from.name,
            from.symbol,
            "",
            from.balance,
            from.rewards,
            from.accountIndex,
            from.slot,
            from.receiveIndex,
            from.changeIndex,
            from.address,
            from.delegated,
            from.stakePoolId,
            from.stakeReward,
            from.stakePoolName,
            from.stakeApy,
            from.stakeAddress,
            from.displayName,
            from.asset,
        )

    /**
     * The asset is stored in its string form, and the ninth field is always empty.
     */
    fun toTokenRecord(from: TokenItem, credentialId: Int): CardanoToken =
        CardanoToken(
            credentialId,
            from.asset.toString(),
            from.era.id,
            from.quantity,
            from.name,
            from.symbol,
            from.decimals,
            "",
            from.slot,
            from.accountIndex,
            from.policyId,
            from.fingerprint,
            from.ticker,
            from.displayName,
        )

    /**
     * A missing unit becomes an empty string, and a missing quantity becomes zero. A quantity that
     * is not a decimal integer makes BigInteger throw NumberFormatException.
     */
    fun toBalance(amount: TransactionResponse.Amount): AdaAddress.Transaction.Amount =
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
        val era = AdaWalletItem.Era.fromId(from.era)
        // Fiat price is the fiat rate times the stored price. With no price it is zero, for
        // example a rate of 1.1 gives 0, not 1.1.
        val fiatPrice = fiat.rate.multiply(price?.price ?: BigDecimal.ZERO)
        // Without a price record the 24h change reads as zero rather than unknown.
        val change = price?.change24h ?: BigDecimal.ZERO
        return AdaWalletItem(
            from.name,
            from.symbol,
            fiat.symbol,
            fiat.name,
            era,
            fiatPrice,
            change,
            from.decimals,
            from.accountIndex,
            from.slot,
            assetInfo?.asset ?: "",
            from.balance,
            from.rewards,
            from.receiveIndex,
            from.changeIndex,
            from.address,
            from.delegated,
            from.stakePoolId,
            from.stakeReward,
            from.stakePoolName,
            from.stakeApy,
            from.stakeAddress ?: "",
            assetInfo?.lightIconUrl ?: "",
            assetInfo?.darkIconUrl ?: "",
        )
    }

    fun buildTokenWallet(
        from: CardanoToken,
        adaWallets: List<AdaWallet>,
        fiat: FiatCurrency,
        usdPrices: List<AssetPrice>,
        braviVik: List<AssetInfo>,
        walletAsset: AssetInfo,
    ): TokenItem {
        // Token metadata is matched on assetId, but the price is matched on symbol. Two tokens
        // sharing a symbol therefore share a price.
        val assetInfo = braviVik.firstOrNull { it.identifier == from.assetId }
        val details = assetInfo?.let { AssetMapper.toDetails(it) }
        val price = usdPrices.firstOrNull { it.symbol == from.symbol }
        val fiatPrice = fiat.rate.multiply(price?.price ?: BigDecimal.ZERO)
        // Only the first Ada wallet supplies era, balance and indexes. With no wallets these fall
        // back to SHELLEY, zero and zero.
        val wallet = adaWallets.firstOrNull()
        val asset = TokenAsset(from.assetId)
        return TokenItem(
            from.name,
            from.symbol,
            fiat.symbol,
            fiat.name,
            fiatPrice,
            price?.change24h ?: BigDecimal.ZERO,
            from.accountIndex,
            from.decimals,
            from.slot,
            "",
            from.policyId,
            from.policyId,
            details?.name ?: from.ticker,
            asset,
            AdaWalletItem.Era.fromId(wallet?.era ?: "SHELLEY"),
            wallet?.balance ?: BigInteger.ZERO,
            from.quantity,
            wallet?.receiveIndex ?: 0,
            wallet?.changeIndex ?: 0,
            IconUrls(walletAsset.lightIconUrl, walletAsset.darkIconUrl),
            details?.appearance,
        )
    }
}
