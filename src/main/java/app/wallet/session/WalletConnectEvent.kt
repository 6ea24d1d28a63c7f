/*
 * Wraps a walletkit model as a sourced event tagged Wallet_Connect, and exposes the privately held
 * model through getRequest.
 */
package app.wallet.session

import com.reown.walletkit.client.Wallet

data class WalletConnectEvent(
    val id: String,
    private val request: Wallet.Model
): SourcedEvent(request, RequestSource.Wallet_Connect) {
    constructor(request: Wallet.Model) : this("", request)

    fun getRequest(): Wallet.Model {
        return request
    }
}
