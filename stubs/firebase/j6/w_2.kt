// Stand-in for Crashlytics' rollout assignment under its short name j6.w_2 (firebase-crashlytics is not served):
// one feature rollout a device takes part in, as app.exchange.RolloutConfigParser reads it from JSON.
package j6

/** A rollout assignment: the [rolloutVariant] the device is in, the parameter it sets and the template's version. */
class w_2(
    val rolloutVariant: x_2,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
) {
    /**
     * The assignment's builder: [a] the variant, [b] the parameter's key, [c] its value, [d] the template's version;
     * bit 0 of [e] tells that [d] was set. [a] builds it, or names the properties still missing.
     */
    class a_2 {
        @JvmField var a: x_2? = null
        @JvmField var b: String? = null
        @JvmField var c: String? = null
        @JvmField var d: Long = 0L
        @JvmField var e: Byte = 0

        fun a(): w_2 {
            val variant = a
            val key = b
            val value = c
            if (variant != null && key != null && value != null && (e.toInt() and 1) == 1) {
                return w_2(variant, key, value, d)
            }
            val missing = StringBuilder()
            if (variant == null) missing.append(" rolloutVariant")
            if (key == null) missing.append(" parameterKey")
            if (value == null) missing.append(" parameterValue")
            if ((e.toInt() and 1) == 0) missing.append(" templateVersion")
            throw IllegalStateException("Missing required properties:$missing")
        }
    }
}

/** The variant of a rollout the device is in (Crashlytics' rollout variant, short name j6.x_2). */
data class x_2(val rolloutId: String, val variantId: String)
