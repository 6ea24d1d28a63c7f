/*
 * Groups unrelated helpers: an instance registers a model manager component and builds a scheduler
 * configuration with one backoff policy per priority, while the companion holds static utilities.
 * These parse a range of decimal digits into a FeeResult, append elements to a StringBuilder,
 * spread, interleave and unshuffle bits, and find or create configuration and notification click
 * objects on a ComponentHost. The static helpers keep no state of their own;
 * getOrCreateSessionStore stores its result in the host's singleton map under a lock on the host.
 */
package app.bits

import android.text.InputType
import android.widget.EditText
import com.google.mlkit.common.model.RemoteModelManager as ComponentRegistry
import components.ComponentContainer
import components.ComponentRegistrar2
import components.PinFragment
import config.ConfigState
import host.ComponentHost
import inject.Transformer
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import notification.NotificationLinkHandler
import notification.NotificationLinkResolver
import notification.payload.NotificationClickHandler
import notification.payload.NotificationClickHandlerImpl
import providers.ConfigProvider
import scheduling.BackoffPolicy
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig as PolicyFlags
import scheduling.SchedulerConfig
import timing.ConfigBuilder
import com.google.android.datatransport.Priority

class SharedUtils() : Transformer, ComponentRegistrar2 {

    constructor(variant: Int) : this()

    override fun create(container: ComponentContainer): Any {
        // Asks the container for the set of unqualified RemoteModelManagerRegistration components
        // and hands that set to the manager.
        val components = container.setOf(PinFragment.unqualified(ComponentRegistry.RemoteModelManagerRegistration::class.java))
        return ComponentRegistry(components)
    }

    override fun get(): Any {
        val builder = ConfigBuilder(0)
        val policies = HashMap<Priority, BackoffPolicy>()
        // DEFAULT and HIGHEST both get empty flag sets and differ only in the first value, 30000
        // against 1000.
        policies.put(Priority.DEFAULT, BackoffPolicy(30000, 86400000, Collections.emptySet()))
        policies.put(Priority.HIGHEST, BackoffPolicy(1000, 86400000, Collections.emptySet()))
        // VERY_LOW uses 86400000 for both values and is the only policy with a flag, DEVICE_IDLE,
        // held in a set that cannot be modified.
        policies.put(
            Priority.VERY_LOW,
            BackoffPolicy(
                86400000,
                86400000,
                Collections.unmodifiableSet(
                    HashSet(
                        Arrays.asList(
                            PolicyFlags.Flag.DEVICE_IDLE
                        )
                    )
                )
            )
        )
        // Makes get throw if any Priority constant lacks an entry in the map.
        if (policies.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        } else {
            HashMap<Any, Any>()
            return SchedulerConfig(builder, policies)
        }
    }

    companion object {
        // Parses the decimal digits of str between beginIndex and endIndex; long inputs are
        // split in two halves that are parsed separately and recombined.
        @JvmStatic
        fun parseDecimalRange(negative: Boolean, str: String, beginIndex: Int, endIndex: Int): FeeResult {
            val length = endIndex - beginIndex
            // Over 72 digits the range is split at the midpoint, so 100 digits become 50 and 50
            // and 73 become 36 and 37; both halves are parsed as non-negative and the sign is
            // applied once after recombining.
            if (length > 72) {
                val middle = length / 2 + beginIndex
                val high = parseDecimalRange(false, str, beginIndex, middle)
                val low = parseDecimalRange(false, str, middle, endIndex)
                val lowLength = endIndex - middle
                val combined = FeeScaling.withScale(high, lowLength).rescale(lowLength).add(low)
                return if (negative) combined.negate() else combined
            }
            // Counts significant digits; -1 means the value does not fit into 18 digits.
            var digitCount = 0
            var value = 0L
            for (index in beginIndex until endIndex) {
                val digit = str[index] - '0'
                if (digit >= 10 || digit < 0) {
                    throw NumberFormatException("Illegal character found")
                }
                // This test runs before the current digit is counted, so 18 significant digits
                // stay on the Long path; a 19th switches to limbs, since 999999999999999999 fits a
                // Long but 19 digits can exceed Long.MAX_VALUE.
                if (digitCount < 0 || digitCount >= 18) {
                    digitCount = -1
                    break
                }
                // Leading zeros are not counted, so 0000123 stays on the Long path with digitCount
                // 3 and value 123.
                if (digitCount > 0 || digit != 0) {
                    digitCount++
                }
                value = value * 10L + digit
            }
            val result: FeeResult
            if (digitCount >= 0) {
                result = FeeResult.fromLong(if (negative) -value else value)
            } else {
                val initial = FeeResult.DEFAULT_VALUE
                // capacity is at least 5, which leaves room for the four head limbs and the
                // initial limit.
                val capacity = Math.max(Math.min(length * 100L / FeeResult.POWERS[10] + 1L, 2147483647L), 5L).toInt()
                var magnitude = ShortArray(capacity)
                // The first 18 digits always fit a Long, so they are read directly and split into
                // four 16-bit limbs, least significant first.
                val headEnd = if (length <= 18) endIndex else beginIndex + 18
                var head = 0L
                for (index in beginIndex until headEnd) {
                    val digit = str[index] - '0'
                    if (digit >= 10 || digit < 0) {
                        throw NumberFormatException("Illegal character found")
                    }
                    head = head * 10L + digit
                }
                magnitude[0] = (head and 0xffffL).toShort()
                magnitude[1] = (head shr 16 and 0xffffL).toShort()
                magnitude[2] = (head shr 32 and 0xffffL).toShort()
                magnitude[3] = (head shr 48 and 0xffffL).toShort()
                // limit caps how many limbs each multiply loop touches; it grows by one per step
                // up to the array size, because multiplying by 10000 or 10 widens the number by at
                // most one limb.
                var limit = Math.min(capacity, 5)
                var position = headEnd
                while (position < endIndex) {
                    val digits: Int
                    var carry: Short
                    val threshold: Int
                    // Groups of four are taken while at least four digits remain; the last one to
                    // three digits go one at a time.
                    if (position < endIndex - 3) {
                        // Four digits at a time: multiply by 10000 and add them.
                        val d1 = str[position] - '0'
                        val d2 = str[position + 1] - '0'
                        val d3 = str[position + 2] - '0'
                        position += 3
                        val d4 = str[position] - '0'
                        if (d1 >= 10 || d1 < 0 || d2 >= 10 || d2 < 0 || d3 >= 10 || d3 < 0 || d4 >= 10 || d4 < 0) {
                            throw NumberFormatException("Illegal character found")
                        }
                        digits = d3 * 10 + (d1 * 1000 + d2 * 100) + d4
                        carry = 0
                        for (k in 0 until limit) {
                            val product = (magnitude[k].toInt() and 0xffff) * 10000 + (carry.toInt() and 0xffff)
                            magnitude[k] = product.toShort()
                            carry = (product shr 16).toShort()
                        }
                        threshold = 55536
                    } else {
                        digits = str[position] - '0'
                        if (digits >= 10 || digits < 0) {
                            throw NumberFormatException("Illegal character found")
                        }
                        carry = 0
                        for (k in 0 until limit) {
                            val product = (magnitude[k].toInt() and 0xffff) * 10 + (carry.toInt() and 0xffff)
                            magnitude[k] = product.toShort()
                            carry = (product shr 16).toShort()
                        }
                        threshold = 65526
                    }
                    // A nonzero carry left after the limb loop is stored in a new limb appended at
                    // the end of the array.
                    if (carry.toInt() != 0) {
                        val size = magnitude.size
                        magnitude = FeeResult.copyOf(magnitude, size + 1)
                        magnitude[size] = carry
                    }
                    if (digits != 0) {
                        val lowest = magnitude[0].toInt() and 0xffff
                        // Each threshold is 65536 minus the multiplier, so the largest addend fits
                        // limb 0 without carry: 55536 + 9999 = 65535 and 65526 + 9 = 65535; above
                        // it addWithCarry carries into higher limbs.
                        if (lowest <= threshold) {
                            magnitude[0] = (lowest + digits).toShort()
                        } else if (FeeResult.addWithCarry(magnitude, 0, magnitude.size, digits.toShort()) != 0) {
                            val size = magnitude.size
                            magnitude = FeeResult.copyOf(magnitude, size + 1)
                            magnitude[size] = 1
                        }
                    }
                    limit = Math.min(magnitude.size, limit + 1)
                    position++
                }
                val significant = FeeResult.significantLength(magnitude)
                // significantLength drops leading zero limbs; an all-zero magnitude yields the
                // zero from fromInt(0) and the sign flag is not used.
                result = if (significant == 0) FeeResult.fromInt(0) else FeeResult(significant, magnitude, negative)
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(
            sb: StringBuilder,
            element: Any?,
            transform: ((Any?) -> CharSequence?)?
        ) {
            when {
                // A transform, when given, decides the text for every element, including null and
                // characters.
                transform != null -> sb.append(transform(element))
                element == null || element is CharSequence -> sb.append(element as CharSequence?)
                element is Char -> sb.append(element)
                else -> sb.append(element.toString())
            }
        }

        // Spreads the low 16 bits of i to the even bit positions.
        @JvmStatic
        fun spreadBits(i: Int): Int {
            // Each step moves the upper half of every bit group up by half the group's width, so
            // 0b11 becomes 0b101 and 0xFFFF becomes 0x55555555; spreadBits8 does the same for 8
            // bits.
            var bits = i and 65535
            bits = bits or (bits shl 8) and 16711935
            bits = bits or (bits shl 4) and 252645135
            bits = bits or (bits shl 2) and 858993459
            return bits or (bits shl 1) and 1431655765
        }

        // Permutes the bits of i; the even bits of the result end up in the low word, the odd bits in the high word.
        @JvmStatic
        fun interleaveBits(i: Int): Long {
            // The four delta swaps interleave the two 16-bit halves of i, putting bit k of the low
            // half at 2k and bit k of the high half at 2k+1; for i = 0x00010001, x ends as 3 and
            // the result is 0x0000000100000001.
            var t = ((i ushr 8) xor i) and 0xff00
            var x = i xor (t xor (t shl 8))
            t = ((x ushr 4) xor x) and 0xf000f0
            x = x xor (t xor (t shl 4))
            t = ((x ushr 2) xor x) and 0x0c0c0c0c
            x = x xor (t xor (t shl 2))
            t = ((x ushr 1) xor x) and 0x22222222
            x = x xor (t xor (t shl 1))
            return (((x ushr 1).toLong() and 0x55555555L) shl 32) or (0x55555555L and x.toLong())
        }

        // Permutes the bits of value and stores its even bits at index and its odd bits at index + 1.
        @JvmStatic
        fun deinterleaveInto(index: Int, value: Long, out: LongArray) {
            // Same scheme as interleaveBits widened to 64 bits: out[index] gets the low 32 bits of
            // value spread to even positions and out[index + 1] the high 32; out must have room at
            // index + 1.
            var t = ((value ushr 16) xor value) and 0xffff0000L
            var x = value xor (t xor (t shl 16))
            t = ((x ushr 8) xor x) and 0xff000000ff00L
            x = x xor (t xor (t shl 8))
            t = ((x ushr 4) xor x) and 0xf000f000f000f0L
            x = x xor (t xor (t shl 4))
            t = ((x ushr 2) xor x) and 0x0c0c0c0c0c0c0c0cL
            x = x xor (t xor (t shl 2))
            t = ((x ushr 1) xor x) and 0x2222222222222222L
            x = x xor (t xor (t shl 1))
            out[index] = x and 0x5555555555555555L
            out[index + 1] = (x ushr 1) and 0x5555555555555555L
        }

        // Spreads the low 8 bits of i to the even bit positions.
        @JvmStatic
        fun spreadBits8(i: Int): Int {
            var bits = i and 255
            bits = bits or (bits shl 4) and 3855
            bits = bits or (bits shl 2) and 13107
            return bits or (bits shl 1) and 21845
        }

        // Reverses the bit permutation that deinterleaveInto applies before splitting.
        @JvmStatic
        fun unshuffleLong(value: Long): Long {
            // Runs the swaps in reverse order, gathering even bits into the low 32 bits and odd
            // bits into the high 32, so 3 becomes 0x0000000100000001.
            var t = ((value ushr 1) xor value) and 0x2222222222222222L
            var x = value xor (t xor (t shl 1))
            t = ((x ushr 2) xor x) and 0x0c0c0c0c0c0c0c0cL
            x = x xor (t xor (t shl 2))
            t = ((x ushr 4) xor x) and 0xf000f000f000f0L
            x = x xor (t xor (t shl 4))
            t = ((x ushr 8) xor x) and 0xff000000ff00L
            x = x xor (t xor (t shl 8))
            t = ((x ushr 16) xor x) and 0xffff0000L
            return x xor (t xor (t shl 16))
        }

        @JvmStatic
        fun resolveMessagingService(app: ComponentHost): ConfigState {
            // Lookup order is the service map by simple class name, then the provider registered
            // as MessagingPushFCM, then a default ConfigState(true, null), so the result is never
            // null.
            var configState = app.services[ConfigState::class.java.simpleName] as? ConfigState
            if (configState == null) {
                // A missing entry or a provider returning null falls through to the default; an
                // entry of another type makes the cast throw.
                configState = (app.registry.entries["MessagingPushFCM"] as ConfigProvider?)?.get()
            }
            if (configState == null) {
                configState = ConfigState(true, null)
            }
            return configState
        }

        @JvmStatic
        fun getOrCreateSessionStore(app: ComponentHost): NotificationClickHandler {
            // A service registered under the handler's simple name is returned without taking the
            // lock.
            return (app.services[NotificationClickHandler::class.java.simpleName] as? NotificationClickHandler)
                ?: synchronized(app) {
                    val name = NotificationClickHandlerImpl::class.java.name
                    val store = app.singletons[name] as? NotificationClickHandlerImpl
                    if (store != null) return@synchronized store
                    val impl = NotificationClickHandlerImpl(
                        app.context, resolveMessagingService(app),
                        (app.services[NotificationLinkHandler::class.java.simpleName] as? NotificationLinkHandler)
                            ?: NotificationLinkResolver(app.context, resolveMessagingService(app)),
                        app.scheduler
                    )
                    app.singletons[name] = impl
                    return@synchronized impl
                }
        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // TYPE_NULL means no input type is set; any other value returns true.
            return editText.inputType != InputType.TYPE_NULL
        }
    }
}
