package app.di2

/** The receive screen's component, under the root graph; app.di2.PipelineFactory builds its pipelines over it. */
class ReceiveComponent
