package app.wallet.litecoin

import io.reactivex.rxjava3.functions.Function as ValueFunction
import app.result.Outcome

/**
 * Maps an error to a failure result (the stream error mappers' wrapError), plus small string helpers.
 * A six-argument Solana transfer-data role, a Section list helper and an ML Kit error-code builder were
 * merged in here; their types (TransferData, Section, AccountKey, mlkit internals) exist nowhere and
 * nothing called them, so they are left out.
 */
class FlowResultMapper : ValueFunction<Any, Any> {

    override fun apply(o: Any): Any {
        val error = o as Throwable
        // Only the cause ends up in the failure; the name argument is not used.
        return wrapError(error, "it", error)
    }

    companion object {
        @JvmStatic
        fun wrapError(error: Throwable, name: String, cause: Throwable): Outcome.Failure<Any?> =
            Outcome.Failure(cause)

        @JvmStatic
        fun describeClass(type: Class<*>, builder: StringBuilder): String {
            builder.append(type.canonicalName)
            // The builder is appended to in place, and its whole contents are returned, not just
            // the class name.
            return builder.toString()
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, s: String, s1: String, s2: String, s3: String): String {
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
            // The four strings are appended in the given order to whatever the builder already
            // holds.
            return builder.toString()
        }
    }
}
