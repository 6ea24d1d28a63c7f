/*
 * Turns the daily-limit use case's Boolean into a state: true keeps the earlier result, and false
 * replaces it with a single BackupRequired error.
 */
package app.send

import app.alerts2.ExceptionListState
import app.shimmer.CollectionUtils
import app.wallet.error.WalletException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ValidationOnBoolean(
    private val validationResult: ExceptionListState
) : Function<Boolean, Single<ExceptionListState>>{
    override fun apply(enabled: Boolean): Single<ExceptionListState> {
        return if (enabled) {
            Single.just(validationResult)
        } else {
            Single.just(ExceptionListState.ExceptionList(CollectionUtils.wrapSingleton(WalletException.BackupRequired)))
        }
    }

}
