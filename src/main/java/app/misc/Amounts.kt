package app.misc

import android.util.TypedValue
import android.view.View
import app.state.StateHolder
import common.Optional
import java.math.BigDecimal
import java.math.MathContext

/**
 * Amount conversions and the factories of the optional state holders that view models keep.
 */
object Amounts {

    /**
     * Fiat value of an amount in the coin's smallest unit: amount / base^decimals * price.
     * Without a price the fiat value is zero.
     */
    @JvmStatic
    fun convert(base: BigDecimal, decimals: Int, amount: BigDecimal, price: BigDecimal?): BigDecimal {
        if (price == null) return BigDecimal.ZERO
        return amount.divide(base.pow(decimals), MathContext.DECIMAL128).multiply(price)
    }

    @JvmStatic
    fun toFiat(base: BigDecimal, decimals: Int, amount: BigDecimal, price: BigDecimal?): BigDecimal =
        convert(base, decimals, amount, price)

    /** The colour that the view's theme gives the attribute. */
    @JvmStatic
    fun themeColor(view: View, message: String, attr: Int): Int {
        val context = checkNotNull(view.context) { message }
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
    }

    /** A state holder of an optional that starts with the given value (empty for null). */
    @JvmStatic
    fun <T> create(value: T?): StateHolder<Optional<T>> = StateHolder.createDefault(Optional(value))

    @JvmStatic
    fun <T> of(value: T?): StateHolder<Optional<T>> = create(value)

    @JvmStatic
    fun <T> emptyState(value: T?): StateHolder<Optional<T>> = create(value)

    @JvmStatic
    fun <T> createOptional(value: T?): StateHolder<Optional<T>> = create(value)

    @JvmStatic
    fun <T> optionalRelay(value: T?): StateHolder<Optional<T>> = create(value)

    /**
     * A state holder of the given type; it starts with the value, or for null with none, an optional type with an empty
     * optional (the send form's selected fee, address error and raw data "start as null optionals", app.exchange4.SendState).
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> stateOf(value: T?): StateHolder<T> = StateHolder.createDefault(value ?: Optional(null) as? T)

    @JvmStatic
    fun <T> createStateHolder(value: T?): StateHolder<T> = StateHolder.createDefault(value)
}
