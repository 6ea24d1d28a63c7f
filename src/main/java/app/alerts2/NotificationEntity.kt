/*
 * Parcelable holder for whether push notifications are on, off by default.
 */
package app.alerts2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationEntity(
    val push: Boolean = false,
) : Parcelable
