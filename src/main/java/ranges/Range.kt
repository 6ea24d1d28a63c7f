package ranges

/** An int progression as plain fields, the form the Java loops of app.tables.BlockCipherCore read. */
class Range(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)

object Ranges {
    /** start up to, not including, end, by 1. */
    @JvmStatic
    fun until(start: Int, end: Int): Range = (start until end).let { Range(it.first, it.last, it.step) }

    /** [range] taken by [step] (positive), keeping its direction; last is the last value actually reached. */
    @JvmStatic
    fun step(range: Range, step: Int): Range =
        IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
            .let { Range(it.first, it.last, it.step) }
}
