/*
 * For a SwapReady wallet it takes send wallet changes, input changes and the order store's state,
 * each wrapped as a Single by ObservableToSingle, zips them into a model and hands that to
 * PriceLoader; any other wallet state yields SwapIdle.
 */
package app.eltetro

import app.exchange3.ExchangeJalvenoFixedData
import app.relay.ValueRelay
import common.ConfigState
import app.rx.operators.ObservableToSingle
import app.streams.relayStream
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletResultMapper constructor(
    private val presenter: DetailsPresenter,
) : Function<ConfigState<Wallet>, Single<ConfigState<ExchangeJalvenoFixedData>>> {

    override fun apply(
        walletResult: ConfigState<Wallet>
    ): Single<ConfigState<ExchangeJalvenoFixedData>> {

        return if (walletResult is ConfigState.SwapReady) {
            val sendSource = ObservableToSingle(presenter.assetRepository.sendWalletChanges())
            val getSource = ObservableToSingle(presenter.assetRepository.inputChanges())
            val relay = presenter.orderRepository.state
            val configSource = ObservableToSingle(relayStream(relay, relay))

            // Single.zip emits only after all three Singles succeed and fails as soon as any one
            // fails, so PriceLoader never receives a partial model.
            val combined = Single.zip(
                sendSource,
                getSource,
                configSource,
                SendRequestZipper,
            )

            val f1 = PriceLoader(presenter, walletResult)

            combined.flatMap(f1)
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }
}
