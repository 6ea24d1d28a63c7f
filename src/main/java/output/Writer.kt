package output

/** A text sink (app.cardano.ListMerger.writeFourStrings writes its strings into one, in order); [toString] gives what was written. */
class Writer {
    private val text = StringBuilder()

    fun write(value: String) {
        text.append(value)
    }

    override fun toString(): String = text.toString()
}
