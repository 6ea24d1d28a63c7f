/*
 * When the model's send wallet and input are valid and its option is ready, it fetches addresses
 * for the send and receive wallets through presenter.zipAddresses and maps them into order data
 * with OrderModelMapper; otherwise it returns SwapIdle without a request.
 */
package app.eltetro

import app.exchange3.DetailsJalvenoFixedModel
import app.exchange3.ExchangeJalvenoFixedData
import common.ConfigState
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PriceLoader constructor(
    private val presenter: DetailsPresenter,
    private val walletResult: ConfigState<Wallet>,
) : Function<DetailsJalvenoFixedModel, Single<ConfigState<ExchangeJalvenoFixedData>>> {

    override fun apply(
        model: DetailsJalvenoFixedModel
    ): Single<ConfigState<ExchangeJalvenoFixedData>> {

        return if (model.sendWallet.isValid && model.input.isValid && model.option.isReady()) {
            val fromWallet = model.sendWallet.value!!
            // walletResult is cast without a check; WalletResultMapper only creates this class
            // inside its SwapReady branch.
            val toWallet = (walletResult as ConfigState.SwapReady).data

            val f1 = presenter::zipAddresses
            val f2 = OrderModelMapper(model, walletResult)

            f1(fromWallet, toWallet)
                .map(f2)
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }
}
