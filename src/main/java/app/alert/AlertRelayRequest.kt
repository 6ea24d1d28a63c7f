/*
 * Carries an alert for relaying, serialized by Gson under the property names.
 */
package app.alert

import com.google.gson.annotations.SerializedName

data class AlertRelayRequest private constructor(
  @SerializedName("walletId")
  val walletId: String,
  @SerializedName("category")
  val category: String,
  @SerializedName("filters")
  val filters: Map<String, Any>?,
  @SerializedName("message")
  val message: String?,
  @SerializedName("stackTrace")
  val stackTrace: String?,
) {
  /**
   * Callers outside the class get the category fixed to WALLET_SYNC_FAILED.
   */
  constructor(
    walletId: String,
    filters: Map<String, Any>?,
    message: String?,
    stackTrace: String?,
  ) : this(walletId, "WALLET_SYNC_FAILED", filters, message, stackTrace)
}
