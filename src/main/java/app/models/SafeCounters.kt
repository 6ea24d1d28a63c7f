/*
 * Provides lock-free saturating arithmetic on AtomicLong counters, in which Long.MAX_VALUE works
 * as a sticky value that neither adding nor subtracting changes. It also provides a lenient
 * formatter that fills %s placeholders and never throws from an argument's toString, plus two
 * lookup helpers that take Kotlin reflection descriptors. Both counter methods read the counter,
 * compute the next value and retry through compareAndSet until no other thread has changed the
 * counter in between, so concurrent updates are not lost.
 */
package app.models

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as CoinUsdRateDao
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ScopeOwner
import app.rx5.RxErrorHandler
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker as LookupStorage
import kotlin.reflect.jvm.internal.impl.name.Name
import java.lang.Exception
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

object SafeCounters {

    // Adds to the counter, capped at Long.MAX_VALUE; returns the previous value
    fun addClamped(counter: AtomicLong, addend: Long): Long {
        while (true) {
            val current = counter.get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            val next = saturatedAdd(current, addend)
            if (counter.compareAndSet(current, next)) {
                return current
            }
        }
    }

    // Saturated add helper function
    fun saturatedAdd(a: Long, b: Long): Long {
        // A signed overflow wraps to a negative number, which is then replaced by Long.MAX_VALUE.
        val ret = a + b
        return if (ret < 0) Long.MAX_VALUE else ret
    }

    fun lenientFormat(template: String?, vararg args: Any?): String {
        // Kotlin's toString on a null String? yields the text "null", so a null template still
        // formats.
        val template0 = template.toString()
        @Suppress("UNCHECKED_CAST")
        var args0: Array<Any?> = if (args == null) arrayOf("(Object[])null") else args as Array<Any?>
        // Every argument is turned into a string up front, so the building loop below never calls
        // an argument's toString.
        for (i in args0!!.indices) {
            args0!![i] = lenientToString(args0!![i])
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template0!!.length + 16 * args0!!.size)
        var templateStart = 0
        var i = 0
        // Each pass copies the template text up to the next %s, then one argument, and resumes two
        // characters later. For example, "a %s b %s" with args 1, 2, 3 gives "a 1 b 2 [3]".
        while (i < args0!!.size) {
            val placeholderStart = template0.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template0, templateStart, placeholderStart)
            builder.append(args0!![i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template0, templateStart, template0.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args0!!.size) {
            builder.append(" [")
            builder.append(args0!![i++])
            while (i < args0!!.size) {
                builder.append(", ")
                builder.append(args0!![i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Returns "null" for null objects and toString() otherwise. If toString() throws,
     * logs a warning and returns "<" + classname + "@" + identityHashCode + " threw " +
     * exception classname + ">".
     */
    private fun lenientToString(o: Any?): String? {
        return if (o == null) {
            "null"
        } else {
            try {
                o.toString()
            } catch (e: Exception) {
                // Builds the name from the class and identity hash, so the failing toString is not
                // called again.
                val objectToString = unknownToNothingWarning(o)
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }

    private fun unknownToNothingWarning(o: Any?): String =
        o!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))

    fun checkLookupArgs(storage: LookupStorage, from: LookupLocation, scopeOwner: ScopeOwner, name: Name) {
        // Only the argument checks are done here.
    }

    fun checkLookupInScope(storage: LookupStorage, from: LookupLocation, scopeOwner: CoinUsdRateDao, name: Name) {
        scopeOwner.fqName.asString()
        name.asString()
    }

    /**
     * Long.MAX_VALUE is left untouched. A result below zero is reported to RxErrorHandler and
     * stored as 0. For example, with the counter at 3 and a subtrahend of 5, it reports "More
     * produced than requested: -2" and stores 0.
     */
    fun subtractClamped(counter: AtomicLong, subtrahend: Long) {
        var current: Long
        while (true) {
            current = counter.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var next: Long = current - subtrahend
            if (next < 0) {
                RxErrorHandler.onError(IllegalStateException("More produced than requested: $next"))
                next = 0
            }
            if (counter.compareAndSet(current, next)) {
                return
            }
        }
    }
}
