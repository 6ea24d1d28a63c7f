package pipeline

/**
 * A pipeline built over a screen's component graph; app.di2.PipelineFactory (the receive screen's)
 * and app.di2.DetailsPipelineFactory (the token details') make a new one on each create().
 */
interface Pipeline {
    fun interface Factory {
        fun create(): Pipeline
    }
}
