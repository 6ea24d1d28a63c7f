package app.payment

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action

/** The values sent to a model's action, as a stream (the float-rate details' confirm clicks, [WalletTransferPresenter]). */
fun <T : Any> Action<T>.toAction(): Observable<T> = observable
