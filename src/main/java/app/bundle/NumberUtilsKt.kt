/*
 * Stateless helpers that format, parse and clean decimal amounts and numeric text, plus small
 * utilities for exceptions, list predicates, hashing and key-to-address encoding. The formatters
 * build a fresh DecimalFormat or String.format call with English symbols ('.' for decimals, ','
 * for grouping) and choose rounding and fraction limits from their arguments. formatAmount sizes
 * its fraction with fractionalZeroCount and then delegates to formatDecimal. Most parsers return
 * zero, null or "" on bad input instead of throwing.
 */
@file:JvmName("NumberUtilsKt")

package app.bundle

import app.di4.ByteUtils
import app.di2.CryptoUtils
import bits.HexCodec
import hdwallet.HdKeyFactory
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern
import io.reactivex.rxjava3.exceptions.CompositeException as a_2

/**
 * Grouping is on only when isSmall is set. Rounding is CEILING only when ceiling is set and
 * maxFraction is non-zero, otherwise DOWN. For example, 1.231 with maxFraction 2 gives "1.24" with
 * ceiling and "1.23" without it.
 */
fun formatDecimal(decimal: BigDecimal, isSmall: Boolean, ceiling: Boolean = true, minFraction: Int = 0, maxFraction: Int = 21): String {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }
    val formatter = DecimalFormat().apply {
        decimalFormatSymbols = symbols
        isGroupingUsed = isSmall
        roundingMode = if (ceiling && maxFraction != 0) RoundingMode.CEILING else RoundingMode.DOWN
        maximumFractionDigits = maxFraction
        minimumFractionDigits = minFraction
    }
    return formatter.format(decimal)
}

/**
 * The fraction limit is maxFracDigits minus the length of the integer part's text, floored at 0.
 * For example, 1234.5678 with the default 12 allows 8 fraction digits. A minus sign counts toward
 * that length. digitBudget only decides, together with flag4, whether CEILING is used.
 */
fun formatBounded(decimal: BigDecimal, flag4: Boolean = true, digitBudget: Int = 8, maxFracDigits: Int = 12): String {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }
    val integerPart = decimal.toBigInteger().toString(10)
    val availableFraction = maxFracDigits - integerPart.length

    val formatter = DecimalFormat().apply {
        decimalFormatSymbols = symbols
        isGroupingUsed = true
        roundingMode = if (flag4 && digitBudget != 0) RoundingMode.CEILING else RoundingMode.DOWN
        maximumFractionDigits = if (availableFraction < 0) 0 else availableFraction
    }
    return formatter.format(decimal)
}

/**
 * A CompositeException is replaced by its first inner exception. Any other throwable is returned
 * unchanged.
 */
fun firstCause(e: Throwable): Throwable = when (e) {
    is a_2 -> e.exceptions.first()
    else -> e
}

/**
 * A single error is returned as it is. An empty list or several errors produce a new wrapper with
 * each error attached as suppressed.
 */
fun <E : Exception> combineExceptions(errors: List<E>): Exception =
    if (errors.size != 1) {
        Exception("Multiple exceptions occurred").apply {
            errors.forEach { addSuppressed(it) }
        }
    } else {
        errors.first()
    }

fun <T> anyMatch(list: List<T>, predicate: (T) -> Boolean): Boolean =
    list.firstOrNull { predicate(it) } != null

fun stripSeparators(raw: String): String = raw.replace("-", "").replace("+", "")

fun sha512Hex(input: String): String {
    val digest = MessageDigest.getInstance("SHA-512")
    val bytes = input.toByteArray(Charsets.UTF_8)
    digest.update(bytes, 0, bytes.size)
    // The SHA-512 digest of the UTF-8 bytes is turned into text by CryptoUtils.encodeToString.
    return CryptoUtils.encodeToString(digest.digest())
}

// Index of the first non-zero digit after the decimal point, -1 if all are zero, 0 if there is no fraction.
fun fractionalZeroCount(v: BigDecimal): Int {
    val plain = v.toPlainString()
    val fractionSection: String? = plain.split(".").getOrNull(1)
    // For 0.00304 the fraction is "00304", so the result is 2. For 5 there is no ".", so getOrNull
    // yields null and the result is 0.
    return fractionSection?.indexOfFirst { it.digitToInt() > 0 } ?: 0
}

// Derives the first account key on the m/44'/60'/0'/0/0 path and encodes its uncompressed public key.
fun toAddress(extendedKey: ByteArray): String {
    val derived = HdKeyFactory(extendedKey).derive("44'/60'/0'/0/0")
    val pub = derived.uncompressedPublicKey()
    // A 65-byte key is cut with ByteUtils.copyFrom starting at index 1. A 64-byte key is used as
    // is, and any other length throws.
    val stripped = when (pub.size) {
        65 -> ByteUtils.copyFrom(1, pub, pub.size)
        64 -> pub
        else -> throw IllegalArgumentException()
    }
    // Lowercasing with Locale.ROOT keeps the hex text independent of the device locale.
    return HexCodec.encode(CryptoUtils.run { stripped.sha256() }).lowercase(Locale.ROOT)
}

fun hexToDecimal(value: String): String = try {
    var input = value
    // Only a lowercase "0x" prefix is removed, so "0x1f" gives "31". Text such as "0X1f" or ""
    // fails to parse and yields "".
    if (input.startsWith("0x", ignoreCase = false)) {
        input = input.substring(2)
    }
    BigInteger(input, 16).toString()
} catch (e: Exception) {
    ""
}

fun <A, B> pairwiseMatch(a: List<A>, b: List<B>, predicate: (A, B) -> Boolean): Boolean {
    // Lists of different sizes never match. Two empty lists match.
    if (a.size != b.size) return false
    return a.zip(b).all { (x, y) -> predicate(x, y) }
}

fun isNumeric(s: String): Boolean {
    // matches() needs the whole string to be digits with at most one fractional part. "12.5"
    // passes, while "-1", "1." and ".5" do not.
    val pattern = Pattern.compile("(?<=^| )\\d+(\\.\\d+)?(?=$| )")
    return pattern.matcher(s).matches()
}

fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

fun keepDigitsAndDot(n: String): String {
    // Commas become dots before filtering, so "1,234.5" becomes "1.234.5", and every dot is kept.
    val normalized = n.replace(",", ".")
    val pattern = Pattern.compile("[^0-9.]")
    return pattern.matcher(normalized).replaceAll("")
}

// Keeps at most digitsBefore integer digits and digitsAfter fraction digits.
fun normalizeDecimal(digitsBefore: Int, digitsAfter: Int, raw: String): String {
    val normalized = raw.replace(",", ".")
    val signIndex = normalized.indexOf(".")
    // Only the first dot splits the text, and later dots are dropped with the other non-digits.
    // With limits 5 and 2, "12,345.6" becomes "12.345.6" and then "12.34".
    if (signIndex != -1) {
        val pattern = Pattern.compile("[^0-9]")
        val intPart = pattern.matcher(normalized.substring(0, signIndex)).replaceAll("").take(digitsBefore)
        val separator = normalized.substring(signIndex, signIndex + ".".length)
        val fractionPart = Pattern.compile("[^0-9]")
            .matcher(normalized.substring(signIndex + ".".length))
            .replaceAll("")
        return intPart + separator + fractionPart.take(digitsAfter)
    }
    // Without a dot, the text is cut to digitsBefore characters before non-digits are removed, so
    // "a1234" with 3 gives "12".
    val pattern1 = Pattern.compile("[^0-9]")
    return pattern1.matcher(normalized.take(digitsBefore)).replaceAll("")
}

fun formatAmount(flag: Int, v: BigDecimal): String {
    // Bit value 2 of flag turns on ceiling rounding.
    val small = (flag and 2) != 0
    val zeros = fractionalZeroCount(v)
    // Two digits past the first non-zero fraction digit, capped at 10. For 0.00304 that is 4
    // digits: "0.0031" with ceiling, "0.003" without.
    val budget = if (zeros + 2 > 10) 10 else zeros + 2
    return formatDecimal(v, isSmall = false, ceiling = small, maxFraction = budget)
}

fun percentOf(numerator: BigInteger, denominator: BigInteger): Int =
    if (denominator != BigInteger.ZERO) {
        (numerator.toDouble() / denominator.toDouble() * 100.0).toInt()
    } else {
        0
    }

fun ignore(@Suppress("UNUSED_PARAMETER") e: Throwable) {}

fun stripAtSuffix(input: String): String {
    // Removes everything from the first "@" to the end of that line, so "name@host" gives "name".
    // A trailing "@" alone is left in place.
    val pattern = Pattern.compile("@(.+)")
    return pattern.matcher(input).replaceAll("")
}

fun value(v: BigDecimal?, format: (BigDecimal) -> String): String =
    if (v != null && !v.isZero()) format(v) else "--"

fun or(v: Boolean?): Boolean =
    v ?: false

/**
 * An empty input sums to zero.
 */
fun <T> sumDecimals(list: Iterable<T>, selector: (T) -> BigDecimal): BigDecimal =
    list.fold(BigDecimal.ZERO) { acc, item -> acc + selector(item) }

fun <T> sumBigIntegers(list: Iterable<T>, selector: (T) -> BigInteger): BigInteger =
    list.fold(BigInteger.ZERO) { acc, item -> acc + selector(item) }

fun parseDecimalOrZero(value: String): BigDecimal = when {
    // Only text that isNumeric accepts is parsed, so "-1" and "1e3" both give zero.
    isNumeric(value) -> BigDecimal(value)
    else -> BigDecimal.ZERO
}

fun parseDecimalOrZeroNullable(token: String?): BigDecimal {
    // Unlike parseDecimalOrZero, signs and exponents are accepted here. Anything unparsable
    // becomes zero.
    val res = if (token == null) null else token.toBigDecimalOrNull()
    return res ?: BigDecimal.ZERO
}

fun parseLocaleDecimal(value: String): BigDecimal? {
    val format = NumberFormat.getNumberInstance(Locale.US)
    return try {
        // NumberFormat parses a leading number with US grouping and stops at the first character
        // it cannot use, so "1,234.5x" yields 1234.5. Text with no leading number raises
        // ParseException, which gives null.
        val parsed = format.parse(value)
        parsed?.let { BigDecimal(it.toString()) }
    } catch (ex: ParseException) {
        null
    }
}

fun Long?.toBigIntegerOrZero(): BigInteger =
    if (this != null) BigInteger.valueOf(this) else BigInteger.ZERO

/** [value] as a whole number; null or text that is not one gives zero. */
fun toBigIntegerOrZero(value: String?): BigInteger = value?.toBigIntegerOrNull() ?: BigInteger.ZERO

fun formatTrimmed(value: BigDecimal, totalDigits: Int = 10, useGrouping: Boolean = true): String {
    // The fraction gets totalDigits minus the integer digit count, floored at 0, and FLOOR
    // truncates to that scale. With the default 10, 123.456789012 keeps 7 digits.
    val intDigits = value.toBigInteger().toString(10).length
    var offset = totalDigits - intDigits
    if (offset < 0) {
        offset = 0
    }
    val scaled = value.setScale(offset, RoundingMode.FLOOR)
    // A zero result is replaced with scale-0 zero, which the next branch prints as "0".
    val trimmed = if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros()
    return when {
        trimmed.isZero() -> "0"
        useGrouping -> {
            val pattern = "%,.${if (offset < 0) 0 else offset}f"
            // Formatting pads with zeros to offset places. The loop below trims them, and a
            // trailing dot is then dropped, so 1234.5 becomes "1,234.5000000" and then "1,234.5".
            var formatted = String.format(Locale.ENGLISH, pattern, trimmed.toDouble())
            if (offset > 0) {
                var end = formatted.lastIndex
                var found = false
                while (end >= 0) {
                    if (formatted[end] != '0') {
                        formatted = formatted.substring(0, end + 1)
                        found = true
                        break
                    }
                    end--
                }
                if (!found) formatted = ""
            }
            val last = formatted.last()
            if (last == '.') {
                formatted = formatted.dropLast(1)
            }
            formatted
        }
        else -> trimmed.toPlainString()
    }
}

// flags: bit 0 starts at scale 2 instead of 0, bit 1 selects grouped output, bit 2 disables the plus sign.
fun formatSigned(v: BigDecimal, nonNegative: Boolean, flags: Int): String {
    var scale = if ((flags and 1) != 0) 2 else 0
    val grouping = (flags and 2) != 0
    val mustSign = if ((flags and 4) != 0) false else nonNegative

    // A zero value returns "0" without a sign.
    if (v.isZero()) return "0"

    // The scale grows until the floored value is non-zero or the scale reaches 6. 0.0042 stops at
    // 3. FLOOR rounds negatives down, so -0.0042 is already non-zero at scale 0 and prints "-1".
    do {
        val rounded = v.setScale(scale, RoundingMode.FLOOR)
        if (!rounded.isZero() || scale >= 6) break
        scale += 1
    } while (true)

    val isPositive = v.compareTo(BigDecimal.ZERO) > 0
    return if (grouping) {
        val pattern = "%,.${scale}f"
        var formatted = String.format(Locale.ENGLISH, pattern, v.setScale(scale, RoundingMode.FLOOR))
        if (scale > 0) {
            var i = formatted.lastIndex
            var found = false
            while (i >= 0) {
                if (formatted[i] != '0') {
                    formatted = formatted.substring(0, i + 1)
                    found = true
                    break
                }
                i--
            }
            if (!found) formatted = ""
        }
        val last = formatted.last()
        if (last == '.') {
            formatted = formatted.dropLast(1)
        }
        // A plus sign is added only for positive values, and only when nonNegative is set and bit
        // 4 is clear.
        if (isPositive && mustSign) {
            formatted = "+$formatted"
        }
        formatted
    } else {
        // With flags 0, 1234.50 floors to 1234 and gives "1234". With bit 1 the scale starts at 2,
        // giving "1234.5" after trailing zeros are stripped.
        val rounded = v.setScale(scale, RoundingMode.FLOOR)
        val base = (if (rounded.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else rounded.stripTrailingZeros()).toPlainString()
        if (isPositive && mustSign) {
            "+$base"
        } else {
            base
        }
    }
}
