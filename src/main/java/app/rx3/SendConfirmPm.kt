package app.rx3

import app.exchange4.SendState as SendForm
import app.transfer.Transaction
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import resources.ResourcesRepository
import result.EvmResult

/**
 * The model of the send confirm sheet (SendConfirmFragment): what the send form holds ([feeRepository]: wallet, amount,
 * receiver, memo) is shown for a last look with its fee ([feeText]); Confirm broadcasts it through [send] (the send screen's
 * broadcast: the transaction hash, or why it failed), then the sheet shows the sent amount and the hash, or the failure.
 * Done closes the sheet and the send screen.
 */
class SendConfirmPm(
    val feeRepository: SendForm,
    val resources: ResourcesRepository,
    private val feeText: String,
    private val send: () -> Single<Result<String>>,
) : PresentationModel() {

    private val wallet: Wallet get() = feeRepository.currentWallet()

    val confirmState = state<SendState.ReadyState>()
    val successState = state<SendState.SuccessState>()
    /** A send the chain refused (the first commit renders it as "pending or failed"). */
    val feeState = state<SendState.ErrorState>()
    /** Asks the sheet to close, with the send screen under it. */
    val closeCommand = command<Unit>()

    /** Confirm: the form is sent once; its result replaces the confirm state. */
    val contentButtonClicks = action<Unit> {
        filter { confirmState.valueOrNull != null && successState.valueOrNull == null }
            .switchMapSingle { send().map(::result).onErrorReturn { result(Result.failure(it)) } }
            .doOnNext { state ->
                when (state) {
                    is SendState.SuccessState -> successState.accept(state)
                    is SendState.ErrorState -> feeState.accept(state)
                    else -> Unit
                }
            }
    }
    /** Done, on the sent state. */
    val primaryButtonClicks = action<Unit> { doOnNext { closeCommand.accept(Unit) } }
    /** Retry, on the failed state: the form is shown again for another Confirm. */
    val textButtonClicks = action<Unit> { doOnNext { showForm() } }
    val secondaryButtonClicks = action<Unit>()
    val assetMapper = action<Unit>()

    override fun onCreate() {
        showForm()
    }

    private fun showForm() {
        val memo = feeRepository.memo.value.orEmpty().ifEmpty { null }
        confirmState.accept(
            ConfirmStateCombiner(this).apply(
                wallet, feeRepository.amount.value!!, feeText, feeRepository.address.value.orEmpty(), false, Optional(memo)
            )
        )
    }

    /** The sheet's state for the broadcast's [outcome], through the first commit's result mapper. */
    private fun result(outcome: Result<String>): SendState {
        val from = wallet
        val data: EvmResult<Transaction> = outcome.fold(
            { hash ->
                EvmResult.EvmSuccess(
                    Transaction("", feeRepository.address.value.orEmpty(), hash, feeRepository.amount.value!!, null, "", from, null)
                )
            },
            { EvmResult.EvmFailure(it) },
        )
        return ConfirmResultMapper(this, data).apply(from)
    }
}
