package app.exchange4

import com.jakewharton.rxrelay3.BehaviorRelay
import java.util.function.Supplier

/**
 * The relay's current value under the name the send check's answer (ValidationResultObserver) reads it by: RxRelay's
 * BehaviorRelay holds it in its field `value` (obfuscated `e`); this reads it through the public [BehaviorRelay.getValue].
 */
val <T : Any> BehaviorRelay<T>.e: Supplier<T?> get() = Supplier { value }
