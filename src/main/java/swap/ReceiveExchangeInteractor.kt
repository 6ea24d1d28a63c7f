/*
 * Builds the balance flows for the receive side of an exchange. It zips the wallet's native
 * balance with the observed wallet and passes the pair through a mapper. The two methods differ
 * only in which combiner and mapper they use.
 */
package swap

import app.wallet.TaskDispatcher
import app.exchange.flow.WalletFlowMapper
import app.exchange.mapper.BalanceFlowMapper
import app.navigation.DispatchingFunctionAdapter
import common.Optional
import app.viewmodel2.WalletFlowFactory
import app.wallet.WalletsRepository
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

class ReceiveExchangeInteractor(
    private val ethCalculator: FeeCalculator,
    private val exchangeInteractor: SwapViewModel,
    private val walletsRepository: WalletsRepository,
) :
    WalletFlowFactory(walletsRepository), usecases.ApprovalUseCase {


    override fun fetchBalance(wallet: Optional<Wallet>): rn.j_2<*> {
        // Single.zip emits once both sources succeed and fails if either one fails. wallet.value!!
        // throws when the Optional holds no wallet.
        val zipSingle = Single.zip(
            sn.l_2(ethCalculator.observeNativeBalance(wallet.value!!)),
            vn.n_2(exchangeInteractor.observeWallet()),
            DispatchingFunctionAdapter(wallet, 21)
        )
        return rn.j_2(wn.i_2(zipSingle, BalanceFlowMapper(this, 10)))
    }


    override fun fetchBalanceOrFee(wallet: Optional<Wallet>): rn.j_2<*> =
        rn.j_2(
            wn.i_2(
                Single.zip(
                    sn.l_2(ethCalculator.observeNativeBalance(wallet.value!!)),
                    vn.n_2(exchangeInteractor.observeWallet()),
                    TaskDispatcher(wallet, 10)
                ),
                WalletFlowMapper(this, 10)
            )
        )
}
