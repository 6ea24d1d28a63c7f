package app.di2

import pipeline.Pipeline

/** The receive screen's pipeline (kind 0, as app.di2.PipelineFactory makes it) over the root and receive components. */
class AppPipeline(
    @JvmField val kind: Int,
    @JvmField val appComponent: AppComponent,
    @JvmField val receiveComponent: ReceiveComponent,
) : Pipeline
