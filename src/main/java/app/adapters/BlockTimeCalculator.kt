/*
 * Computes an end time from a start time and a mistake count, and offers small string-joining
 * helpers. The object also serves as an ApplyFunction and as an RxJava BiFunction.
 */
package app.adapters

import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import app.mapping.ApplyFunction
import java.util.concurrent.TimeUnit

object BlockTimeCalculator : ApplyFunction<Any?, Any?>, BiFunctionStep<Any, Any, Any> {
    @JvmStatic
    fun concatWithSeparator(leftChar: Char, left: String?, right: String?): String? {
        // Joins left and right and then puts leftChar after both, not between them; for example
        // ('-', "a", "b") gives "ab-".
        return StringBuilder(left).append(right).append(leftChar).toString()
    }

    @JvmStatic
    fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String? {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    @JvmStatic
    fun appendLongAndString(stringBuilder: StringBuilder?, longId: Long, name: String?): String? {
        // Appends to the caller's builder and so changes it; a null builder throws
        // NullPointerException.
        stringBuilder!!.append(longId)
        stringBuilder.append(name)
        return stringBuilder.toString()
    }

    /**
     * Both arguments arrive untyped and must be a Long and an Int; anything else throws
     * ClassCastException.
     */
    override fun apply(blockStartTime: Any, mistakes: Any): Any {
        val blockStartTimeLong = blockStartTime as Long
        val mistakeCount = mistakes as Int
        val newBlockStartTime: Long
        // Counts 6 through 10 pick a span that grows from one minute to one day. For example, 8
        // mistakes with a start of 1,000 ms gives 1,000 + 900,000 = 901,000 ms.
        newBlockStartTime = when (mistakeCount) {
            6 -> {
                val time = TimeUnit.MINUTES.toMillis(1)
                time
            }

            7 -> {
                val time = TimeUnit.MINUTES.toMillis(5)
                time
            }

            8 -> {
                val time = TimeUnit.MINUTES.toMillis(15)
                time
            }

            9 -> {
                val time = TimeUnit.HOURS.toMillis(1)
                time
            }

            10 -> {
                val time = TimeUnit.DAYS.toMillis(1)
                time
            }

            else -> System.currentTimeMillis()
        }
        var blockEndTime = newBlockStartTime
        blockEndTime += blockStartTimeLong
        return blockEndTime
    }

    override fun applyToList(list: Any?): Any? {
        return null
    }
}
