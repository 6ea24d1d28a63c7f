package rxstate

import io.reactivex.rxjava3.core.Observable

/** The values of a relay or state holder as a plain stream (the relay itself hidden). */
val <T : Any> Observable<T>.observable: Observable<T>
    get() = hide()
