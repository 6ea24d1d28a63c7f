package core

import io.reactivex.rxjava3.functions.Consumer
import loading.LoadState
import market2.MarketEntity
import zg.MarketPresenter

/** The sync's market state becomes the list's state (the market's branch of the merged PipelineFunction). */
class SyncResultConsumer(private val presenter: MarketPresenter, private val kind: Int) : Consumer<LoadState<List<MarketEntity>>> {

    override fun accept(state: LoadState<List<MarketEntity>>) {
        presenter.resultRelay.accept(state)
    }
}
