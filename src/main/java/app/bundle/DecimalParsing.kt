package app.bundle

import java.math.BigDecimal

/** [parseDecimalOrZero] on the receiver, in the call form the amount mappers use (text.parseDecimalOrZero()). */
fun String.parseDecimalOrZero(): BigDecimal = parseDecimalOrZero(this)
