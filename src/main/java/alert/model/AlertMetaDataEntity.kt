/*
 * Holds one price alert's id, notification settings, target price and asset list, and passes the
 * assets on to BaseAssetEntity. Equality and hashing use all four fields, so an alert matches
 * another only when every one of them agrees.
 */
package alert.model

import app.alerts2.NotificationEntity
import java.math.BigDecimal

class AlertMetaDataEntity(
    val id : String,
    val notifications: NotificationEntity,
    val targetPrice: BigDecimal,
    override val asset: List<String>
) : BaseAssetEntity(asset) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertMetaDataEntity) return false
        if (id != other.id) return false
        if (notifications != other.notifications) return false
        // BigDecimal equality also compares scale, so target prices of 5.0 and 5.00 make the
        // entities unequal.
        if (targetPrice != other.targetPrice) return false
        if(asset != other.asset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + notifications.hashCode()
        result = 31 * result + targetPrice.hashCode()
        result = 31 * result + asset.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlertMetaDataEntity(id=$id, notifications=$notifications, targetPrice=$targetPrice, asset=$asset)"
    }

}
