package app.gateway

import app.alerts2.WalletKind
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletTransactionFetcher(
    private val kind: WalletKind,
    private val repository: WalletRepository,
    private val offset: Int,
    private val limit: Int,
) : Function<String, Single<WalletOrderModel>> {

    override fun apply(walletId: String): Single<WalletOrderModel> {
        val api = repository.api
        val kindId = kind.id
        // WALLET kind goes to loadWalletHistory and every other kind to loadHistory. Both receive
        // the same id, offset and limit.
        return if (kind == WalletKind.WALLET) {
            api.loadWalletHistory(walletId, kindId, offset, limit)
        } else {
            api.loadHistory(walletId, kindId, offset, limit)
        }
    }
}
