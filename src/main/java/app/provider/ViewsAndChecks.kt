/*
 * Groups small helpers: a Firebase component factory, a serial-descriptor wrapper, argument
 * checks, an equality helper and a view reset.
 */
package app.provider

import android.view.View
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

/**
 * Module that also creates the component implementation from a container.
 */
class ViewsAndChecks : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // The looked-up instance is not used
        val injector = container.get(R6.a_2::class.java)

        return R6.b_2()
    }
}

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun wrapDelegate(name: String, delegate: KSerializer<*>): SerialDescriptor {
    return InlinePrimitiveDescriptor(name, delegate)
}

fun requirePositive(value: Int, message: String) {
    // Throws IllegalArgumentException. For example, requirePositive(0, "count") fails with "count
    // > 0 required but it was 0", while a value of 1 passes.
    require(value > 0) { "$message > 0 required but it was $value" }
}

fun requireNonNegative(value: Int, message: String) {
    require(value >= 0) { "$message cannot be negative but was: $value" }
}

fun equalsSafe(a: Any?, b: Any?): Boolean {
    // Two nulls give true through the identity check, and one null with one non-null gives false
    // without throwing.
    return a === b || a == b
}

fun requireNonNull(value: Any?, message: String) {
    // Throws NullPointerException, not the IllegalArgumentException used by the two checks above.
    if (value == null) throw NullPointerException(message)
}

fun resetViewState(view: View) {
    view.alpha = 1f
    view.scaleX = 1f
    view.scaleY = 1f
    view.translationX = 0f
    view.translationY = 0f
    view.rotation = 0f
    view.rotationX = 0f
    view.rotationY = 0f
    // Pivots are set at the measured centre, so a view measured at 200 by 80 pivots at (100, 40).
    // Before measurement both pivots are 0.
    view.pivotX = view.measuredWidth / 2f
    view.pivotY = view.measuredHeight / 2f
    view.animate().setInterpolator(null).startDelay = 0
}
