/*
 * Builds the Solana wallet view from its stored row, the asset's info and price, and the chosen
 * fiat, and turns a view back into a stored row.
 */
package app.wallet.mapper2

import app.transaction4.SolanaWallet
import solana.SolanaWallet as SolanaWalletSource
import app.wallet10.AddressType
import app.asset4.AssetCategory
import app.asset4.CoinType
import common.Optional as OptionalValue
import app.currency.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import java.math.BigDecimal

object FiatBalanceMapper {
  /**
   * The blockHeight argument fills the address field, empty when null, while the wallet's own
   * blockHeight comes from the stored row.
   */
  fun toFiatBalance(
    from: SolanaWalletSource,
    blockHeight: String?,
    rateOpt: OptionalValue<AssetPrice>,
    assetOpt: OptionalValue<AssetInfo>,
    fiat: FiatCurrency
  ): SolanaWallet? {
    // Without asset info there is no wallet, and the caller gets null.
    val info = assetOpt.value ?: return null
    val rate = rateOpt.value
    // Fiat price is the asset price times the fiat's rate, so 2 × 0.9 gives 1.8; a missing price
    // gives a zero fiat price and zero growth.
    val fiatRate = rate?.price?.multiply(fiat.rate()) ?: BigDecimal.ZERO
    // fiatName takes the currency code and fiatSymbol takes its symbol.
    return SolanaWallet(
      name = info.name,
      shortName = info.shortName,
      assetId = info.id,
      lightIconUrl = info.lightLogo ?: "",
      darkIconUrl = info.darkLogo ?: "",
      fiatName = fiat.code(),
      fiatSymbol = fiat.symbol(),
      fiatPrice = fiatRate,
      growth = rate?.change24h ?: BigDecimal.ZERO,
      decimals = info.decimals,
      sorting = from.sorting,
      lastSyncTime = from.lastSyncTime,
      isCashback = info.isCashback,
      derivation = AddressType.SINGLE_ADDRESS,
      family = CoinType.SOLANA,
      category = AssetCategory.WALLET,
      availableBalance = from.balance,
      blockHeight = from.blockHeight,
      address = blockHeight.orEmpty()
    )
  }

  /** The wallet's stored row under the credential [credentialId]. */
  fun toDbWallet(credentialId: Int, wallet: SolanaWallet): SolanaWalletSource = SolanaWalletSource(
    credentialId, wallet.blockHeight, wallet.availableBalance, wallet.sorting, wallet.assetId, wallet.lastSyncTime, wallet.id
  )
}
