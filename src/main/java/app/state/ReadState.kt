package app.state

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/** The relay's values, read-only (the buy form's provider list and screen state). */
fun <T : Any> Relay<T>.readState(): Observable<T> = hide()
