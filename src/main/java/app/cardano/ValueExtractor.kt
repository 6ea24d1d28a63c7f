/*
 * Maps a block response to its height, and gives 0 when the height is absent.
 */
package app.cardano

import app.remote.dto.BlockResponse
import io.reactivex.rxjava3.functions.Function as FunctionStep

object ValueExtractor : FunctionStep<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as BlockResponse).height ?: 0L
    }

}
