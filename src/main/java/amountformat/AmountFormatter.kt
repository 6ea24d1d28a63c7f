package amountformat

/**
 * Keeps what is typed into an amount field a decimal number: a comma becomes the decimal point,
 * only digits and the first point stay. [kind] tells the fields apart (1: amount, and fees).
 */
class AmountFormatter(private val kind: Int) : (String) -> String {
    override fun invoke(text: String): String {
        val out = StringBuilder()
        var point = false
        for (c in text.replace(',', '.')) {
            if (c.isDigit()) out.append(c)
            else if (c == '.' && !point) {
                point = true
                out.append(if (out.isEmpty()) "0." else ".")
            }
        }
        return out.toString()
    }
}
