/*
 * Converts a price alert response into the app's alert entity by parsing its target price and
 * creation time and resolving its fiat code against a supplied currency list.
 */
package di2

import app.alerts2.NotificationEntity
import app.alerts2.PriceAlertItemEntity
import app.di2.CryptoUtils
import currency.FiatCurrency
import notification.NotificationMapper
import numbers.DecimalParser
import pricealert.PriceAlertResponseModel
import java.math.BigDecimal

class PriceAlertMapper(
    private val notificationMapper: NotificationMapper,
    private val dateTimeMapper: CryptoUtils,
) {
    /**
     * A target price that does not parse becomes zero, and a missing starting price becomes 0.0;
     * first throws when no currency in the list has the response's fiat code, which includes an
     * empty list.
     */
    fun toViewModel(from: PriceAlertResponseModel, fiatCurrencies: List<FiatCurrency>): PriceAlertItemEntity =
        PriceAlertItemEntity(
            id = from.id,
            notifications = notificationMapper.toNotificationEntity(from.notifications),
            asset = from.asset,
            walletId = from.walletId,
            targetPrice = DecimalParser.parse(from.targetPrice) ?: BigDecimal.ZERO,
            startingPrice = from.startingPrice ?: 0.0,
            createdAt = CryptoUtils.parseDateTime(from.createdAt).millis,
            fiatCurrency = fiatCurrencies.first { it.code == from.fiat },
        )
}
