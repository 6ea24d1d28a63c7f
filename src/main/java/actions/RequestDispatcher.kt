package actions

import app.exchange.details.ExchangeDetailsPresenter
import app.exchange.jalveno.BaseTransferCriteria
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange3.TimerInputModel
import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import result.EvmResult

/**
 * Loads what a screen shows for an input; [kind] picks the owner. Kind 5 (the exchange details'
 * item source): the swap model's send wallet, asset to get and send-all flag, as they are now, with
 * the timer input's amount make the form (ExchangeDetailsPresenter.SendFormCombiner), and a ready
 * form is sent through the presenter's request (SendResultMapper); an incomplete one gives SwapIdle.
 */
class RequestDispatcher<T : BaseTransferCriteria>(
    private val presenter: ExchangeDetailsPresenter<T>,
    private val kind: Int,
) : (TimerInputModel) -> Single<ConfigState<EvmResult<JalvenoFullEntity<T>>>> {

    override fun invoke(input: TimerInputModel): Single<ConfigState<EvmResult<JalvenoFullEntity<T>>>> =
        when (kind) {
            5 -> {
                val swap = presenter.scheduler
                Single.zip(
                    swap.observeSendWallet().firstOrError(),
                    swap.observeAsset().firstOrError(),
                    swap.sendAllFlagRelay.firstOrError(),
                    Function3 { send, get, sendAll ->
                        ExchangeDetailsPresenter.SendFormCombiner.apply(send, get, Optional(input.amount), sendAll)
                    }
                ).flatMap(ExchangeDetailsPresenter.SendResultMapper(presenter))
            }
            else -> throw IllegalArgumentException("RequestDispatcher: unknown kind $kind")
        }
}
