package tokentransfer

import app.di2.AppComponent
import app.di2.DetailsComponent
import pipeline.Pipeline

/** The token details screen's pipeline (kind 2, as app.di2.DetailsPipelineFactory makes it) over the root and details components. */
class DetailsPipeline(
    @JvmField val kind: Int,
    @JvmField val appComponent: AppComponent,
    @JvmField val detailsComponent: DetailsComponent,
) : Pipeline
