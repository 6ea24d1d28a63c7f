/*
 * Models one wallet's balance reply for kotlinx.serialization. The JSON key displayBalance maps to
 * uiBalance, and every field, the token list included, is declared nullable.
 */
package app.evm.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.noone.androidcore.evm_based.data.network.response.WalletBalancesResponse")
data class WalletBalancesResponse(
    @SerialName("address") val address: String?,
    @SerialName("balance") val balance: String?,
    @SerialName("displayBalance") val uiBalance: String?,
    @SerialName("tokens") val tokens: List<TokenBalanceResponse>?
) {
    override fun toString(): String {
        return "WalletBalancesResponse(address=$address, balance=$balance, uiBalance=$uiBalance, tokens=$tokens)"
    }
}
