/*
 * Gson request body carrying a wallet id under the JSON key id.
 */
package app.settings.model

import com.google.gson.annotations.SerializedName

class WalletIdRequest(
    @SerializedName("id")
    private val walletId: String
)
