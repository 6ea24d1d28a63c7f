package app.exchange4

import com.jakewharton.rxrelay3.BehaviorRelay
import java.util.concurrent.atomic.AtomicReference

/**
 * The relay's value holder under the field name the send form's result steps read the message list by
 * (`stateListRelay.e.get()`: DataStateObserver, FormatErrorObserver, ValidationResultObserver): the value the
 * relay holds now, null before the first one.
 */
val <T : Any> BehaviorRelay<T>.e: AtomicReference<T?> get() = AtomicReference(value)
