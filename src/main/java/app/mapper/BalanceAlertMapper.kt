/*
 * Turns a balance-alert response into a BalanceAlert: it builds the stored item from the response,
 * looks up the fiat symbol in the given currencies, and attaches the assets the alert names. map
 * is an untyped entry point that casts its lists and delegates to toBalanceAlert.
 */
package app.mapper

import app.alerts2.BalanceAlert
import app.alerts2.BalanceAlertItemEntity
import app.asset4.Asset
import app.data.balancealert.BalanceAlertItemResponseModel
import app.currency.FiatCurrency
import app.notification.NotificationMappers
import app.di2.CryptoUtils
import java.math.BigDecimal

class BalanceAlertMapper(private val balanceAlertItemEntityMapper: NotificationMappers) {
  fun toBalanceAlert(
    from: BalanceAlertItemResponseModel,
    assets: List<Asset>,
    fiatCurrencies: List<FiatCurrency>
  ): BalanceAlert {
    // A null starting price becomes 0.0 and a target price that is not a number becomes zero;
    // first throws if no currency's code equals the response's fiat.
    val item = BalanceAlertItemEntity(
      id = from.id,
      walletId = from.walletId,
      startingPrice = from.startingPrice?.toDouble() ?: 0.0,
      targetPrice = from.targetPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO,
      totalBalance = from.totalBalance,
      assets = from.assets,
      notificationEntity = balanceAlertItemEntityMapper.notificationMapper.toNotificationEntity(from.notifications),
      createdAt = CryptoUtils.parseDateTime(from.createdAt).millis,
      fiatSymbol = fiatCurrencies.first { it.code() == from.fiat }.symbol()
    )
    // Keeps the given assets in their order, dropping any whose identifier the alert does not
    // list.
    return BalanceAlert(item, assets.filter { item.assets.contains(it.identifier) })
  }

  /** [toBalanceAlert] over the untyped lists of app.gateway.PairTransformer's zip of the asset and fiat snapshots. */
  @Suppress("UNCHECKED_CAST")
  fun map(from: BalanceAlertItemResponseModel, assets: List<*>, fiatCurrencies: List<*>): BalanceAlert =
    toBalanceAlert(from, assets as List<Asset>, fiatCurrencies as List<FiatCurrency>)
}
