/*
 * Holds a Firebase ComponentFactory whose create hands its container to
 * AnalyticsConnectorRegistrar, plus static helpers. Some helpers are small: a hex-digit check,
 * null-safe equality, vertical margin and inflation of Android views, and coroutine setup. The
 * rest do carry-less arithmetic on LongArray words. In multiply, reduce splits each operand into
 * 60-bit limbs, multiplyWindow forms limb products, and the result becomes eight 64-bit words,
 * which reduceWide folds into four. multiplyReduced chains these steps, while square and
 * squareRepeated expand words through ByteBufferEncoder.unspreadLongs before folding.
 */
package tx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.encoding.ByteBufferEncoder
import app.holder.ComponentHolder
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import kotlin.jvm.functions.Function2
import vp.StorageManager

open class FieldUtils : com.google.firebase.components.ComponentFactory<Any?> {

    /**
     * Calls a() on the given StorageManager once and keeps no reference to it.
     */
    constructor(storageManager: StorageManager) {
        storageManager.a()
    }

    constructor()

    /**
     * Passes the container straight to AnalyticsConnectorRegistrar's static lambda and returns
     * whatever it builds.
     */
    override fun create(container: com.google.firebase.components.ComponentContainer?): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    companion object {

        /**
         * Checks if the character is hex or not
         */
        @JvmStatic
        fun isHexDigit(c: Char): Boolean {
            // Only the ASCII ranges count, so letters g to z and non-ASCII digits give false.
            return (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F') || (c >= '0' && c <= '9')
        }

        @JvmStatic
        fun xor(lhs: LongArray, rhs: LongArray, out: LongArray) {
            // Each index is read before it is written, so out may be the same array as lhs or rhs;
            // all three need at least eight elements.
            out[0] = lhs[0] xor rhs[0]
            out[1] = lhs[1] xor rhs[1]
            out[2] = lhs[2] xor rhs[2]
            out[3] = lhs[3] xor rhs[3]
            out[4] = lhs[4] xor rhs[4]
            out[5] = lhs[5] xor rhs[5]
            out[6] = lhs[6] xor rhs[6]
            out[7] = lhs[7] xor rhs[7]
        }

        @JvmStatic
        fun objectsEqual(o: Any?, o1: Any?): Boolean {
            // Two nulls give true through identity; a null o with a non-null o1 gives false
            // without calling equals.
            return o === o1 || o != null && o.equals(o1)
        }

        @JvmStatic
        fun getVerticalMargin(view: View): Int {
            val mlp: ViewGroup.MarginLayoutParams? =
                (view.layoutParams as? ViewGroup.MarginLayoutParams)
            // Gives 0 when the layout params are missing or are not margin params.
            return (mlp?.topMargin ?: 0) + (mlp?.bottomMargin ?: 0)
        }

        /**
         * Splits four 64-bit words into 60-bit limbs.
         */
        @JvmStatic
        fun reduce(input: LongArray, out: LongArray) {

            val x0 = input[0]
            val x1 = input[1]
            val x2 = input[2]
            val x3 = input[3]

            // Limb k holds input bits 60k to 60k+59; out[3] is unmasked and stays under 60 bits
            // only if input[3] has at most 48 significant bits.
            out[0] = x0 and 0xfffffffffffffffL
            out[1] = (x1 shl 4) xor (x0 ushr 60) and 0xfffffffffffffffL
            out[2] = (x2 shl 8) xor (x1 ushr 56) and 0xfffffffffffffffL
            out[3] = (x3 shl 12) xor (x2 ushr 52)
        }

        @JvmStatic
        fun multiply(a: LongArray, b: LongArray, out: LongArray) {

            val rA = LongArray(4)
            val rB = LongArray(4)
            FieldUtils.reduce(a, rA)
            FieldUtils.reduce(b, rB)

            // out is only xored into, so it must be all zeros on entry; tmp is the lookup table
            // that multiplyWindow rebuilds on each call.
            val tmp = LongArray(8)
            FieldUtils.multiplyWindow(tmp, rA[0], rB[0], out, 0)
            FieldUtils.multiplyWindow(tmp, rA[1], rB[1], out, 1)
            FieldUtils.multiplyWindow(tmp, rA[2], rB[2], out, 2)
            FieldUtils.multiplyWindow(tmp, rA[3], rB[3], out, 3)

            // Multiplies the accumulated limb polynomial by (1 + t), t being a one-limb shift;
            // going downward reads each lower word before it changes.
            for (i in 5 downTo 1) {
                out[i] = out[i] xor out[i - 1]
            }

            // Nine limb products replace sixteen: four diagonals, two pair sums, one sum of all
            // four limbs and two cross sums in m2.
            FieldUtils.multiplyWindow(tmp, rA[0] xor rA[1], rB[0] xor rB[1], out, 1)
            FieldUtils.multiplyWindow(tmp, rA[2] xor rA[3], rB[2] xor rB[3], out, 3)

            // Same step with (1 + t^2), again downward so each source word is still unchanged.
            for (i in 7 downTo 2) {
                out[i] = out[i] xor out[i - 2]
            }

            val a02 = rA[0] xor rA[2]
            val a13 = rA[1] xor rA[3]
            val b02 = rB[0] xor rB[2]
            val b13 = rB[1] xor rB[3]
            FieldUtils.multiplyWindow(tmp, a02 xor a13, b02 xor b13, out, 3)

            val m2 = LongArray(3)
            FieldUtils.multiplyWindow(tmp, a02, b02, m2, 0)
            FieldUtils.multiplyWindow(tmp, a13, b13, m2, 1)

            // Adds m2 times (1 + t) at limb offset 2.
            out[2] = out[2] xor m2[0]
            out[3] = out[3] xor m2[0] xor m2[1]
            out[4] = out[4] xor m2[1] xor m2[2]
            out[5] = out[5] xor m2[2]

            val m0 = out[0]
            val m1 = out[1]
            val m6 = out[6]
            val m7 = out[7]

            // Limb i starts at bit 60i, so limb 1 gives its low 4 bits to the top of word 0 and
            // the rest to word 1; writing upward reads each word before it is overwritten.
            out[0] = m0 xor (m1 shl 60)
            out[1] = (m1 ushr 4) xor (out[2] shl 56)
            out[2] = (out[2] ushr 8) xor (out[3] shl 52)
            out[3] = (out[3] ushr 12) xor (out[4] shl 48)
            out[4] = (out[4] ushr 16) xor (out[5] shl 44)
            out[5] = (out[5] ushr 20) xor (m6 shl 40)
            out[6] = (m6 ushr 24) xor (m7 shl 36)
            out[7] = m7 ushr 28
        }

        /**
         * Windowed carry-less multiply of two 60-bit limbs, xored into out at mo and mo + 1.
         */
        @JvmStatic
        fun multiplyWindow(table: LongArray, bits: Long, value: Long, out: LongArray, mo: Int) {

            // table[k] is the carry-less product of value and k; table[0] is never written and
            // must already be zero.
            table[1] = value
            table[2] = value shl 1
            table[3] = table[2] xor value
            table[4] = value shl 2
            table[5] = table[4] xor value
            table[6] = table[3] shl 1
            table[7] = table[6] xor value

            val lo = bits.toInt()

            var u = lo and 7
            var v = table[u]
            u = (lo ushr 3) and 7
            var w = table[u]

            var d = (w shl 3) xor v

            var g = 0L

            // Windows at n = 54 down to 6 cover bits 6 to 59; ushr -n shifts by 64 - n, so at n =
            // 54 g collects h ushr 10, the bits that h shl 54 pushes past 64.
            var n = 54
            do {

                u = (bits ushr n).toInt()
                v = table[u and 7]
                w = table[(u ushr 3) and 7] shl 3
                val h = v xor w

                d = d xor (h shl n)
                g = g xor (h ushr -n)

                n -= 6

            } while (n > 0)

            out[mo] = out[mo] xor (0xfffffffffffffffL and d)

            // (value shl 4) shr 63 is all ones exactly when bit 59 of value is set, so this term
            // is zero otherwise.
            val bitsMask = bits and 0x0820820820820820L and ((value shl 4) shr 63)

            // The high word takes d above bit 60 plus g shifted by 4 to line up with bit 60.
            out[mo + 1] = out[mo + 1] xor (d ushr 60) xor (((bitsMask ushr 5) xor g) shl 4)
        }

        /**
         * Folds an eight-word product into four words.
         */
        @JvmStatic
        fun reduceWide(input: LongArray, out: LongArray) {

            val x0 = input[0]
            val x1 = input[1]
            val x2 = input[2]
            val x3 = input[3]
            val x4 = input[4]
            val x5 = input[5]
            val x6 = input[6]
            val x7 = input[7]

            // Folds from the top word down, each higher word landing at shifts 17 and 47 before
            // the lower words are folded in turn.
            var y6 = x6 xor (x7 ushr 17)
            var y5 = x5 xor (x7 shl 47) xor (y6 ushr 17)
            var y4 = x4 xor (x7 ushr 47) xor (y6 shl 47) xor (y5 ushr 17)
            var y3 = x3 xor (x7 shl 17) xor (y6 ushr 47) xor (y5 shl 47) xor (y4 ushr 17)

            // out[3] keeps only its low 47 bits, so t carries the rest back into out[0] and
            // out[2].
            val t = y3 ushr 47

            out[0] = x0 xor (y4 shl 17) xor t
            out[1] = x1 xor (y5 shl 17) xor (y4 ushr 47)
            out[2] = (t shl 30) xor (x2 xor (y6 shl 17) xor (y5 ushr 47) xor (y4 shl 47))
            out[3] = 0x7fffffffffffL and y3
        }

        @JvmStatic
        fun square(input: LongArray, out: LongArray) {

            val expanded = LongArray(8)
            ByteBufferEncoder.unspreadLongs(4, input, expanded)

            reduceWide(expanded, out)
        }

        @JvmStatic
        fun squareRepeated(iterations: Int, input: LongArray, out: LongArray) {

            val expanded = LongArray(8)
            ByteBufferEncoder.unspreadLongs(4, input, expanded)

            // reduceWide runs at least once: 3 iterations give three passes, 0 or fewer give one;
            // input is read only once, and later passes re-expand out.
            var remaining = iterations
            while (true) {

                reduceWide(expanded, out)

                if (--remaining <= 0) {
                    return
                }

                ByteBufferEncoder.unspreadLongs(4, out, expanded)
            }
        }

        @JvmStatic
        fun inflateView(layout: LinearLayout, resource: Int): View {
            val inflater = LayoutInflater.from(layout.context)
            // With attachToRoot false, the view gets layout params from layout but is not added;
            // the caller must add it.
            return inflater.inflate(resource, layout, false)
        }

        @JvmStatic
        fun <T> createHolder(coroutine: Function2<*, *, *>): ComponentHolder<T> {
            val continuation = ComponentHolder<T>()
            // The holder is both receiver and completion; the coroutine is created but not
            // started, so its body runs only once step is resumed.
            continuation.step = (coroutine as suspend ComponentHolder<T>.() -> Unit).createCoroutineUnintercepted(continuation, continuation)
            return continuation
        }

        @JvmStatic
        fun multiplyReduced(a: LongArray, b: LongArray, out: LongArray) {

            // A fresh zeroed array meets multiply's all-zero requirement.
            val x = LongArray(8)
            FieldUtils.multiply(a, b, x)

            FieldUtils.reduceWide(x, out)
        }
    }
}
