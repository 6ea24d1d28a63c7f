// Stand-in for Firebase Crashlytics' rollout-assignment model (Crashlytics is not served by any registry), under the obfuscated name the first commit imports.
package j6

/**
 * One rollout assignment read by app.exchange.RolloutConfigParser: the variant, the parameter it sets and its value,
 * and the config template's version.
 */
class w_2(
    @JvmField val rolloutVariant: x_2,
    @JvmField val parameterKey: String,
    @JvmField val parameterValue: String,
    @JvmField val templateVersion: Long,
) {
    /** The parser's builder: [a] the variant, [b] the key, [c] the value, [d] the version, [e] bit 0 once [d] is set. */
    class a_2 {
        @JvmField var a: x_2? = null
        @JvmField var b: String? = null
        @JvmField var c: String? = null
        @JvmField var d: Long = 0L
        @JvmField var e: Byte = 0

        /** The assignment; a property the JSON left out fails with its name. */
        fun a(): w_2 {
            val variant = a
            val key = b
            val value = c
            if (variant != null && key != null && value != null && e.toInt() == 1) {
                return w_2(variant, key, value, d)
            }
            val missing = StringBuilder()
            if (variant == null) missing.append(" rolloutVariant")
            if (key == null) missing.append(" parameterKey")
            if (value == null) missing.append(" parameterValue")
            if (e.toInt() and 1 == 0) missing.append(" templateVersion")
            throw IllegalStateException("Missing required properties:$missing")
        }
    }
}
