package app.rx

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/** The relay's current value and every later one, read-only (the buy repository's selected provider). */
fun <T : Any> Relay<T>.observeValues(): Observable<T> = hide()
