package app.di2

/**
 * The token details screen's component, under the root graph; app.di2.DetailsPipelineFactory builds its
 * pipelines over it and app.di2.StatsProviderFactory takes it.
 */
class DetailsComponent
