/*
 * Gson-mapped response carrying a single push-notification flag read from "push".
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class NotificationsResponseModel(@SerializedName("push") val push: Boolean)
