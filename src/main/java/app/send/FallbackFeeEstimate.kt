/*
 * Adds a daily-limit check to the end of the send validation chain. The check runs only when all
 * earlier steps passed and skipFallback is false. Otherwise the earlier result is passed through
 * unchanged, so the limit use case is never called.
 */
package app.send

import app.alerts2.ExceptionListState
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

internal class FallbackFeeEstimate(
    private val skipFallback: Boolean,
    private val context: SendStateCombiner,
    private val wallet: Wallet,
    private val amount: BigDecimal
) : Function<ExceptionListState, Single<ExceptionListState>>{

    override fun apply(validationResult: ExceptionListState): Single<ExceptionListState> {
        return if (validationResult is ExceptionListState.EmptyState && skipFallback.not()) {
            // The use case emits a Boolean, and ValidationOnBoolean turns false into a
            // BackupRequired error.
            context.checkSendDailyLimitUseCase
                .invoke(wallet, amount)
                .flatMap(ValidationOnBoolean(validationResult))
        } else {
            Single.just(validationResult)
        }
    }

}
