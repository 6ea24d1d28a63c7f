package app.wallet.session

import com.valtatix.walletkit.client.b_2

data class WalletConnectEvent(
    val id: String,
    private val request: b_2
): SourcedEvent(request, RequestSource.Wallet_Connect) {
    /**
     * Secondary constructor uses an empty id for events without one.
     */
    constructor(request: b_2) : this("", request)

    fun getRequest(): b_2 {
        return request
    }
}
