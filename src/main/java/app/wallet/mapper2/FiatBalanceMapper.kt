package app.wallet.mapper2

import app.transaction4.SolanaWallet
import solana.SolanaWallet as SolanaWalletSource
import app.wallet10.AddressType
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.common.OptionalValue
import app.currency.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import java.math.BigDecimal

object FiatBalanceMapper {
  fun toFiatBalance(
    from: SolanaWalletSource,
    blockHeight: String?,
    rateOpt: OptionalValue<AssetPrice>,
    assetOpt: OptionalValue<AssetInfo>,
    fiat: FiatCurrency
  ): SolanaWallet? {
    // With no asset info there is nothing to show, so the whole balance is dropped as null.
    val info = assetOpt.value ?: return null
    val rate = rateOpt.value
    // Asset price converted into the chosen fiat; zero when no price is known.
    val fiatRate = rate?.price?.multiply(fiat.rate()) ?: BigDecimal.ZERO
    // fiatSymbol takes the currency code and fiatName takes its symbol.
    return SolanaWallet(
      name = info.name,
      shortName = info.shortName,
      id = info.id,
      lightIconUrl = info.light ?: "",
      iconUrl = info.dark ?: "",
      fiatSymbol = fiat.code(),
      fiatName = fiat.symbol(),
      rate = fiatRate,
      percentageChange24h = rate?.change24h ?: BigDecimal.ZERO,
      decimals = info.decimals,
      precision = from.precision,
      lastUpdated = from.updatedAt,
      publicKey = "",
      addressType = AddressType.SINGLE_ADDRESS,
      isHidden = false,
      coinType = CoinType.fromValue(info.family),
      category = AssetCategory.fromValue(info.category),
      availableBalance = from.balance,
      blockHeight = from.blockHeight,
      transactionType = blockHeight
    )
  }
}
