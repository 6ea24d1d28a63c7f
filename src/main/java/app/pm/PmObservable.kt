package app.pm

import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.Action

/** The stream of an action's inputs, in the call form the send screen's model reads it (app.rx3.SendViewModel). */
fun <T : Any> Action<T>.observable(): Observable<T> = observable
