package app.ralsatec

import app.completables.CallableCompletable
import app.mappers.FailureMapper
import app.mnemonic.AmountPolicy
import wallet.create.MnemonicToSeed
import result.EvmResult
import app.schedulers.AppSchedulers
import app.singles.CallableSingle
import app.singles.ErrorReturnSingle
import app.singles.ZippedObservable
import app.tasks.StringTask
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the entered mnemonic to a single that converts it to a seed, applies the wallet settings
 * from the view model, and emits a success or failure result.
 */
class MnemonicImportMapper(private val viewModel: WalletSyncViewModel) : Function<String, Any> {

    override fun apply(it: String): Any {
        // Pin, lock option and session are read once here, so later changes on the view model do
        // not reach this import.
        val pin = viewModel.pin
        val lockOption = viewModel.lockOption
        val session = viewModel.session
        val mnemonicTask = StringTask(it, 2)
        val seedCompletable = CallableCompletable(mnemonicTask)
            .l(AppSchedulers.background)
        val seedSource = MnemonicToSeed(it)
        // Errors from any step are turned into a result by FailureMapper instead of ending the
        // stream.
        return ErrorReturnSingle(
            seedCompletable.d(
                ZippedObservable(
                    CallableSingle(seedSource),
                    AmountPolicy(
                        session,
                        it,
                        pin,
                        viewModel.isRestored,
                        lockOption
                    )
                )
            ).m(EvmResult.EvmSuccess(Unit)),
            FailureMapper(2),
            null
        )
    }
}
