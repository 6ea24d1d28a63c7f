package app.core

import common.Optional
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * The retry countdown of the approve screen (app.core.ResultConsumer): each tick of the ten-second
 * interval ([kind] 0) as the seconds still to wait, 9 after the first tick down to 0 after the tenth.
 */
class FeeViewModel(val kind: Int) : Function<Long, Long> {
    override fun apply(tick: Long): Long = RETRY_SECONDS - (tick + 1)

    companion object {
        const val RETRY_SECONDS = 10L
    }
}

/** Publishes each second left of the approve screen's retry countdown ([kind] 0) as its retry delay. */
class SolanaDataGateway(val viewModel: ApproveExchangeViewModel, val kind: Int) : Consumer<Long> {
    override fun accept(secondsLeft: Long) {
        viewModel.retryDelaySubject.accept(Optional(secondsLeft))
    }
}

/** The error handler of the approve screen's retry delay stream: a failed delay update changes nothing. */
class WalletViewModel2 private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {}

    companion object {
        @JvmField
        val INSTANCE = WalletViewModel2()
    }
}
