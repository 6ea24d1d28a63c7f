package app.bundle

/** Text helpers for shown strings (app.ui.MapperFunction kind 1). */
object StringUtils {
    /** The string in Unicode's composed form (NFC), so equal-looking texts compare equal. */
    fun normalize(value: String): String = java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFC)
}
