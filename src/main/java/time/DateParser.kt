package time

import app.di2.CryptoUtils
import org.joda.time.DateTime

/** An ISO date-time text read as a point in time (app.wallet5.WalletHelper reads an exchange order's creation so). */
class DateParser private constructor(private val time: DateTime) {

    /** The point in time as epoch milliseconds. */
    fun millis(): Long = time.millis

    companion object {
        /** Parses [date] as CryptoUtils.parseDateTime does (an offset in the text kept; text that does not parse throws). */
        @JvmStatic
        fun parse(date: String?): DateParser = DateParser(CryptoUtils.parseDateTime(date!!))
    }
}
