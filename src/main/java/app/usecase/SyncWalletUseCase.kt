package app.usecase

import io.reactivex.rxjava3.core.Single

/** Syncs a wallet's items for an account through its repository (app.gateway.MultiActionFunction's default kind). */
class SyncWalletUseCase(val repository: Repository) {
    interface Repository {
        fun sync(walletId: String, account: Int, items: List<*>): Single<*>
    }
}
