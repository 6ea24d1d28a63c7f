package app.util

/** Writes a query entry for a URL. Kind 0: `key=value`, the value as given (already encoded). */
class QueryEntryFormatter(private val kind: Int) : (Map.Entry<String, String?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String?>): CharSequence = when (kind) {
        0 -> "${entry.key}=${entry.value}"
        else -> throw IllegalArgumentException("QueryEntryFormatter has no kind $kind")
    }
}
