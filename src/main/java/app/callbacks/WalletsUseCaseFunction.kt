package app.callbacks

import app.wallet.sync.SyncDogeWalletUseCase
import app.wallet.sync.saveDogeTransactions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import wallet.doge.DogeTransaction

/**
 * The flatMap steps of the Dogecoin per-address sync over its use case ([target]), by [kind]:
 * 6 stores the transactions built from the scanned history (app.wallet.sync.BlockInfoMapper).
 */
class WalletsUseCaseFunction(private val target: SyncDogeWalletUseCase, private val kind: Int) : Function<Any, Completable> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Completable = when (kind) {
        6 -> target.dogeGateway.saveDogeTransactions(value as List<DogeTransaction>)
        else -> throw IllegalArgumentException("Unknown step $kind")
    }
}
