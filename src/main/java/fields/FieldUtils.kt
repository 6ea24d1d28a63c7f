package fields

import com.jakewharton.rxrelay3.Relay
import me.dmdev.rxpm.Action

/** Puts a value into a form field (tx.WalletTransactionHelper kinds 8 and 9). */
object FieldUtils {
    /** A field held in a relay. */
    @JvmStatic
    fun <T : Any> update(field: Relay<T>, value: T) = field.accept(value)

    /** A field that takes the user's input as an action. */
    @JvmStatic
    fun <T : Any> update(field: Action<T>, value: T) = field.accept(value)
}
