package app.cardano

import app.remote.dto.BlockResponse
import functions.FunctionStep

object ValueExtractor : FunctionStep {
    override fun apply(t: Any?): Any {
        // A block without a height maps to 0.
        return (t as BlockResponse).height ?: 0L
    }

}
