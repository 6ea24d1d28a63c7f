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
) : Parcelable
