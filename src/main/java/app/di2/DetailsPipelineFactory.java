/*
 * A pipeline factory for a details scope. Each create call returns a new DetailsPipeline, built
 * from the fixed integer 2 and the app and details components held since construction.
 */
package app.di2;

import pipeline.Pipeline;
import tokentransfer.DetailsPipeline;

public final class DetailsPipelineFactory implements Pipeline.Factory {
    public final AppComponent appComponent;
    public final DetailsComponent detailsComponent;

    public DetailsPipelineFactory(AppComponent appComponent, DetailsComponent detailsComponent) {
        this.appComponent = appComponent;
        this.detailsComponent = detailsComponent;
    }

    @Override
    public final Pipeline create() {
        return new DetailsPipeline(2, appComponent, detailsComponent);
    }
}
