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
    // Null strings become empty and a null price becomes zero, so the domain object holds no nulls
    // for these fields.
    return TonWallet(
      name = from.name,
      shortName = from.shortName,
      id = from.assetId,
      addressType = AddressType.SINGLE_ADDRESS,
      contractAddress = from.contractAddress.orEmpty(),
      issuer = from.issuer.orEmpty(),
      fiatSymbol = from.fiatSymbol.orEmpty(),
      fiatName = from.fiatName.orEmpty(),
      price = from.price ?: BigDecimal.ZERO,
      rate = value,
      balance = from.balance,
      balanceBlock = from.blockHeight,
      decimals = from.decimals,
      precision = from.precision,
      coinType = CoinType.fromValue(from.family),
      category = AssetCategory.fromValue(from.category),
      totalFiatValue = from.lastUpdated
    )
  }
}
