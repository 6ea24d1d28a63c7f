/*
 * Trims stack traces longer than 1024 frames to their first and last 512, and keeps static helpers
 * in its companion. Those helpers convert sRGB channels to and from linear light, blend ARGB
 * colours in linear light, and run Guava-style argument, state, index and null checks that throw
 * with lenientFormat messages. They also create a service provider by reflection and pair a
 * rescheduled EventStream with an idle source. interpolateArgb relies on toLinear and toSrgb, the
 * position checks reuse formatSizeMessage, and no state is shared.
 */
package app.di12

import com.google.common.base.Strings
import events.EventStream
import idle.CountedIdleSource
import idle.IdleSource
import io.reactivex.rxjava3.core.Observable as o_2
import java.util.ServiceConfigurationError
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import scheduling.SchedulerProvider
import streams.GatedStream

class AllowanceResponseMapper() : StackTraceTrimmingStrategy {

    /**
     * variant is ignored, so the result matches the no-argument constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    // Keeps the first 512 and the last 512 frames of an oversized stack trace.
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames come back as the same array. Longer ones keep their head and
        // tail: 3000 frames yield frames 0–511, then 2488–2999. Those two runs fill all 1024
        // slots, so the cast below leaves no null.
        if (stackTrace.size <= 1024) {
            return stackTrace
        }

        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, trimmed, 0, 512)
        System.arraycopy(
            stackTrace,
            stackTrace.size - 512,
            trimmed,
            512,
            512
        )

        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    companion object {
        @JvmStatic
        fun toLinear(argb: Float): Float {
            // Decodes an sRGB channel in 0..1 to linear light. For example, 0.5 gives ((0.5 +
            // 0.055) / 1.055)^2.4 ≈ 0.214.
            return if (argb <= 0.04045f) argb / 12.92f else Math.pow(
                ((argb + 0.055f) / 1.055f).toDouble(),
                2.4000000953674316
            ).toFloat()
        }

        @JvmStatic
        fun toSrgb(argb: Float): Float {
            // Inverse of toLinear with an exponent of about 1/2.4, so 0.214 maps back to about
            // 0.5.
            return (if (argb <= 0.0031308f) argb * 12.92f else ((Math.pow(
                argb.toDouble(),
                0.4166666567325592
            ) * 1.0549999475479126) - 0.054999999701976776).toFloat())
        }

        @JvmStatic
        fun formatSizeMessage(i: Int, i2: Int, str: String?): String {
            // Only builds the message and assumes the value is already known to be out of range.
            // Negative values are reported first; otherwise the size is taken as exceeded, e.g.
            // (5, 3, "index") gives "index (5) must not be greater than size (3)". A negative size
            // throws instead.
            if (i < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", *arrayOf<Any?>(str, i))
            }
            if (i2 >= 0) {
                return Strings.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    *arrayOf<Any?>(str, i, i2)
                )
            }
            throw IllegalArgumentException("negative size: $i2")
        }

        @JvmStatic
        fun createIdleSource(
            flowable: EventStream,
            isIdle: o_2<*>,
            num: Int?
        ): GatedStream<*> {
            // Only num equal to 1 picks IdleSource; null or any other count goes to
            // CountedIdleSource as is.
            return GatedStream(
                flowable.scheduledOn(SchedulerProvider.get()),
                if ((num != null) && (num == 1)) IdleSource(isIdle) else CountedIdleSource(
                    isIdle,
                    num
                )
            )
        }

        @JvmStatic
        fun checkArgumentFormat(
            template: String?,
            expected: Int,
            statement: Boolean,
        ) {
            if (!statement) {
                val message = Strings.lenientFormat(
                    template,
                    expected,
                )
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgument(statement: Boolean) {
            if (!statement) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int,
        ) {
            // Valid indexes run from 0 to size - 1. With a negative size and a non-negative index,
            // the IllegalArgumentException is thrown while the message is built and takes the
            // place of the IndexOutOfBoundsException.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    if (index < 0) {
                        Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                    } else if (size < 0) {
                        throw IllegalArgumentException("negative size: $size")
                    } else {
                        Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                    }
                )
            }
        }

        @JvmStatic
        fun checkNotNull(
            `object`: Any?,
            message: Any?,
        ) {
            if (`object` == null) {
                // A null message yields the text "null" through Kotlin's nullable toString.
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkPositionIndex(
            index: Int,
            size: Int,
        ) {
            // Unlike checkElementIndex, an index equal to size passes, as the position after the
            // last element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(
                    formatSizeMessage(
                        index,
                        size,
                        "index"
                    )
                )
            }
        }

        @JvmStatic
        fun checkPositionIndexes(
            start: Int,
            end: Int,
            size: Int,
        ) {
            // Accepts 0 <= start <= end <= size and blames start first, then end, then their
            // order. For example, start 2, end 1, size 5 gives "end index (1) must not be less
            // than start index (2)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) formatSizeMessage(
                        start,
                        size,
                        "start index"
                    ) else if (end < 0 || end > size) {
                        formatSizeMessage(
                            end,
                            size,
                            "end index"
                        )
                    } else {
                        Strings.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun checkState(statement: Boolean) {
            if (!statement) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateWithMessage(statement: Boolean, errorMessage: Any?) {
            if (!statement) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun newServiceProvider(
            classToLoad: Class<*>,
            st: Class<*>?,
        ): Any {
            return try {
                // A class that is not a subtype of st, a missing public no-argument constructor
                // and a throwing constructor all surface as ServiceConfigurationError with the
                // cause attached.
                classToLoad.asSubclass(st).getConstructor()
                    .newInstance()
            } catch (ex: Exception) {
                throw ServiceConfigurationError(
                    "Provider " + classToLoad.name + " could not be instantiated.",
                    ex
                )
            }
        }

        @JvmStatic
        fun interpolateArgb(f: Float, i: Int, i2: Int): Int {
            if (i == i2) {
                return i
            }
            val f2 = ((i shr 24) and 255).toFloat() / 255.0f
            val toLinear: Float =
                toLinear(
                    argb = ((i shr 16) and 255).toFloat() / 255.0f,
                )
            val toLinear2: Float =
                toLinear(
                    argb = ((i shr 8) and 255).toFloat() / 255.0f,
                )
            val toLinear3: Float =
                toLinear(
                    argb = (i and 255).toFloat() / 255.0f,
                )
            val toLinear4: Float =
                toLinear(
                    argb = ((i2 shr 16) and 255).toFloat() / 255.0f,
                )
            val toLinear5: Float =
                toLinear(
                    argb = ((i2 shr 8) and 255).toFloat() / 255.0f,
                )
            val toLinear6: Float =
                toLinear(
                    argb = (i2 and 255).toFloat() / 255.0f,
                )
            // Alpha is blended on its plain 0..1 value; only the colour channels go through linear
            // light.
            val f3: Float = (((i2 shr 24) and 255).toFloat() / 255.0f - f2) * f + f2
            // f = 0 gives i and f = 1 gives i2, up to rounding. Black to white at f = 0.5 blends a
            // linear 0.5, which converts to about 0.735, so each channel lands near 188 rather
            // than the 128 of an sRGB average.
            val lerp: Float = (toLinear4 - toLinear) * f + toLinear
            val lerp2: Float = (toLinear5 - toLinear2) * f + toLinear2
            val lerp3: Float = (toLinear6 - toLinear3) * f + toLinear3
            val red = toSrgb(lerp) * 255.0f
            val green = toSrgb(lerp2) * 255.0f
            val blue = toSrgb(lerp3) * 255.0f
            // Rounded channels stay in 0..255, so the shifted fields don't overlap. An alpha of
            // 128 or more makes the Int negative, as is normal for packed ARGB.
            return (Math.round(f3 * 255.0f) shl 24) or
                (Math.round(red) shl 16) or
                (Math.round(green) shl 8) or
                Math.round(blue)
        }

        @JvmStatic
        fun lerp(
            f2: Float,
            f3: Float,
            f4: Float,
        ): Float {
            // f4 is not clamped, so values outside 0..1 extrapolate; for example, lerp(10, 20,
            // 0.25) = 12.5.
            return (f2 * (1.0f - f4)) + (f3 * f4)
        }
    }
}
