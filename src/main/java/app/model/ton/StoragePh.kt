/*
 * Storage phase: the status change and the collected storage fees, both as strings.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class StoragePh(
    @SerializedName("status_change") val statusChange: String?,
    @SerializedName("storage_fees_collected") val storageFeesCollected: String?
)
