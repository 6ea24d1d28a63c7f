package presentation

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action

/** The action's values as a stream, in the call form the DEX exchange details model (app.balance3.ExchangeDetailsDexPm) uses. */
fun <T : Any> Action<T>.observable(): Observable<T> = observable
