package app.wallet.litecoin

import app.chainparams.NetworkParams
import app.common.Section
import app.functions.SixArgFunction
import app.functions.ValueFunction
import app.keys.AccountKey
import app.result.Outcome
import app.solana.transfer.SolanaTransferUseCase
import app.solana.transfer.TransferFee
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_common.zzbc
import java.math.BigDecimal

/**
 * One class serves two roles: the one-argument apply maps an error to a failure, and the
 * six-argument apply builds Solana transfer data.
 */
class FlowResultMapper : ValueFunction<Any?, Any?>, SixArgFunction<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun apply(o: Any?): Any? {
        val error = o as Throwable
        // Only the cause ends up in the failure; the name argument is not used.
        return failureOf(error, "it", error)
    }

    /**
     * Arguments must come in this exact order and type; a mismatch throws ClassCastException.
     */
    override fun apply(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?): Any? =
        SolanaTransferUseCase.TransferData.create(
            o as String,
            o1 as AccountKey,
            o2 as TransferFee,
            o3 as BigDecimal,
            o4 as String,
            o5 as NetworkParams
        )

    companion object {
        @JvmStatic
        fun addSection(list: ArrayList<Any?>, section: Section): Section {
            list.add(section)
            // The given section is appended and a fresh empty Section is returned, so callers keep
            // building with a new one.
            return Section()
        }

        @JvmStatic
        fun failureOf(error: Throwable, name: String, cause: Throwable): Outcome.Failure<Any?> =
            Outcome.Failure(cause)

        @JvmStatic
        fun codeOf(code: Int): zzbc {
            val builder = zzay()
            builder.zza(code)
            return builder.zzb()
        }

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
