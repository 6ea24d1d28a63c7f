/*
 * Gson model of one price alert read from a JSON response. Each property binds to the JSON key
 * named in its SerializedName, so renaming a Kotlin property does not change the wire format.
 */
package pricealert

import app.model4.NotificationsResponseModel
import com.google.gson.annotations.SerializedName

/**
 * targetPrice arrives as a string, while startingPrice is a nullable Double, so a null
 * starting_price gives null. updatedAt is private and stays out of the public API, but data-class
 * equality and toString still include it.
 */
data class PriceAlertResponseModel(@SerializedName("notifications")
                                            val notifications: NotificationsResponseModel,
                                            @SerializedName("_id")
                                            val id: String,
                                            @SerializedName("asset")
                                            val asset: String,
                                            @SerializedName("target_price")
                                            val targetPrice: String,
                                            @SerializedName("starting_price")
                                            val startingPrice: Double?,
                                            @SerializedName("wallet_id")
                                            val walletId: String,
                                            @SerializedName("createdAt")
                                            val createdAt: String,
                                            @SerializedName("updatedAt")
                                            private val updatedAt: String,
                                            @SerializedName("fiat")
                                            val fiat: String)
