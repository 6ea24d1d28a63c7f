package app.bundle

/** The amount a person typed, reduced to its digits and decimal points (letters, spaces, signs dropped). */
fun String.keepDigitsAndDot(): String = filter { it.isDigit() || it == '.' }
