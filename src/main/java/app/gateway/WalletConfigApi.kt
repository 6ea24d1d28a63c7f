package app.gateway

import app.settings3.ConfigResponse
import app.wallet.api2.WalletApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/** The backend's wallet config calls as a Single (GateLimitRepository.configApi, app.handlers.DispatchHandler kind 9). */
class WalletConfigApi(private val api: WalletApi) {
    /** The config the backend holds for the wallet [walletId]. */
    fun load(walletId: String): Single<ConfigResponse> = rxSingle { api.getWallet(walletId) }
}
