/*
 * Takes the first wallet from the repository's relay and resolves it through the approve function
 * on the IO scheduler. It then hands the result to WalletBalanceMapper together with the incoming
 * data, which must be an Outcome of ApproveData.
 */
package app.core

import app.exchange.approve.ApproveFunction
import app.exchange.model.ApproveData
import app.result.Outcome
import app.bundle.subscribeOnIo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import app.relay.RelayConverters

class WalletDataMapper(@JvmField val viewModel: DexApproveViewModel) : Function<Outcome<*>, Single<Outcome<ApproveData>>> {

    override fun apply(data: Outcome<*>): Single<Outcome<ApproveData>> {
        val viewModel = this.viewModel
        val repository = viewModel.exchangeRepository
        val walletRelay = repository.walletRelay
        val firstWallet = RelayConverters.first(walletRelay, walletRelay)
        val walletMapper = ApproveFunction(repository, 13)
        // subscribeOnIo applies to the relay stage, so that subscription starts off the calling
        // thread.
        val source = SingleFlatMap(firstWallet, walletMapper).subscribeOnIo()
        val balanceMapper = WalletBalanceMapper(viewModel, data as Outcome<ApproveData>)
        return SingleFlatMap(source, balanceMapper)
    }
}
