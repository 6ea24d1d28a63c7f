/*
 * Maps a wallet to a Single of TaskResult: wallets that are neither EvmErc20Token nor EvmWallet
 * get NoWalletResult, and the others run CheckEthPendingTransactionCoroutine.
 */
package app.wallet.balance

import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.erc20.send.CheckEthPendingTransactionCoroutine
import app.erc20.send.ErrorMapper
import app.result.TaskResult
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class WalletSortingSingleMapper(
    private val holder: ServicePair
) : Function<Wallet, Single<TaskResult>> {

    override fun apply(wallet: Wallet): Single<TaskResult> {
        var single: Single<TaskResult>
        val walletType = wallet
        if (walletType !is EvmErc20Token && walletType !is EvmWallet) {
            single = Single.just(TaskResult.NoWalletResult)
        } else {
            top@ run {
                // rxSingle starts the coroutine on subscription, so nothing runs until the
                // returned Single is subscribed.
                val rxSingle = rxSingle(
                    block = CheckEthPendingTransactionCoroutine(holder.service, walletType))

                // Errors become a TaskResult through ErrorMapper(0), so the Single succeeds
                // instead of emitting an error.
                val concatSingle: Single<TaskResult> = rxSingle.onErrorReturn(ErrorMapper(0) as Function<Throwable, TaskResult>)
                single = concatSingle
            }
        }
        return single
    }
}
