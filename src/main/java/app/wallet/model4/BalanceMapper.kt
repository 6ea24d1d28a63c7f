package app.wallet.model4

import app.ton2.TonWallet
import app.wallet10.AddressType
import app.asset4.AssetCategory
import app.asset4.CoinType
import java.math.BigDecimal

object BalanceMapper {
  fun toDomain(from: TokenBalance): TonWallet {
    // Rate times ratio, with zero when either is null; e.g. rate 2 and ratio 1.5 give 3.0.
    val value = from.rate?.multiply(from.ratio ?: BigDecimal.ZERO) ?: BigDecimal.ZERO
    // The row's fields carry the query's columns by position (TokenBalance names them otherwise): decimals is the
    // sorting, contractAddress / issuer the light / dark logo, precision the asset's decimals, price the 24h change,
    // rate the USD price, fiatSymbol / fiatName the fiat's code / symbol, ratio its rate to USD.
    // Null strings become empty and a null price becomes zero, so the domain object holds no nulls
    // for these fields.
    return TonWallet(
      name = from.name,
      shortName = from.shortName,
      assetId = from.assetId,
      derivation = AddressType.SINGLE_ADDRESS,
      lightIconUrl = from.contractAddress.orEmpty(),
      darkIconUrl = from.issuer.orEmpty(),
      fiatName = from.fiatSymbol.orEmpty(),
      fiatSymbol = from.fiatName.orEmpty(),
      growth = from.price ?: BigDecimal.ZERO,
      fiatPrice = value,
      availableBalance = from.balance,
      blockHeight = from.blockHeight,
      sorting = from.decimals,
      decimals = from.precision,
      family = CoinType.fromValue(from.family),
      category = AssetCategory.fromValue(from.category),
      lastSyncTime = from.lastUpdated
    )
  }
}
