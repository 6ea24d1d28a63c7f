package app.alerts2

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; every field, including notificationEntity, must stay
 * parcelable.
 */
@Parcelize
data class BalanceAlertItemEntity(
    val id: String,
    val walletId: String,
    val startingPrice: Double,
    val targetPrice: BigDecimal,
    val totalBalance: Boolean,
    val assets: List<String>,
    val notificationEntity: NotificationEntity,
    val createdAt: Long,
    val fiatSymbol: String,
) : Parcelable {
    /** The watched assets, the fiat symbol and the target under the names the alert list's rows read them by (app.navigation.AlertsActionDispatcher kind 1). */
    val wallets: List<String> get() = assets
    val symbol: String get() = fiatSymbol
    val amount: BigDecimal get() = targetPrice
}
