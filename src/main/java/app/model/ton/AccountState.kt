package app.model.ton

import com.google.gson.annotations.SerializedName

/**
 * Balance is kept as a string, so callers parse it themselves instead of relying on a JSON number.
 */
data class AccountState(
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("account_status")
    val accountStatus: String?,
    @SerializedName("frozen_hash")
    val frozenHash: String?,
    @SerializedName("code_hash")
    val codeHash: String?,
    @SerializedName("data_hash")
    val dataHash: String?,
)
