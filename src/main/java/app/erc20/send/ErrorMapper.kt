/*
 * Maps an error to a result object picked by kind: 0 gives TaskResult.TaskFailure, 5 gives
 * LoadResult.Failure with a null second argument, 6 gives an Optional holding null, and any other
 * kind goes through FlowResultMapper.wrapError. The companion holds small arithmetic and string
 * helpers that apply does not use.
 */
package app.erc20.send

import app.result.TaskResult
import app.wallet.litecoin.FlowResultMapper
import common.LoadResult
import common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class ErrorMapper(private val kind: Int) : Function<Throwable, Any> {

    companion object {

        @JvmStatic
        fun hashWithInteger(seed: Int, factor: Int, integer: BigInteger) = (integer.hashCode() + seed) * factor

        @JvmStatic
        fun combineLongs(a: Long, b: Long, c: Long, d: Long) = a * b + c + d

        @JvmStatic
        fun concat(first: String, second: String): String = first + second

        @JvmStatic
        fun concatBuilder(first: String, second: String): StringBuilder {

            return StringBuilder().append(first).append(second)
        }
    }

    override fun apply(e: Throwable): Any {

        return when (kind) {

            0 -> TaskResult.TaskFailure(e)

            5 -> LoadResult.Failure(e, null)

            6 -> Optional(null)

            else -> FlowResultMapper.wrapError(e, "it", e)
        }

    }

}
