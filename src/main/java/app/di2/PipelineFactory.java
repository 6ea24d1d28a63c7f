/*
 * A pipeline factory for a receive scope. Every create call builds a new AppPipeline from the
 * integer 0 and the app and receive components given at construction.
 */
package app.di2;

import pipeline.Pipeline;

public final class PipelineFactory implements Pipeline.Factory {
    public final AppComponent appComponent;
    public final ReceiveComponent receiveComponent;

    public PipelineFactory(AppComponent appComponent, ReceiveComponent receiveComponent) {
        this.appComponent = appComponent;
        this.receiveComponent = receiveComponent;
    }

    @Override
    public final Pipeline create() {
        return new AppPipeline(0, appComponent, receiveComponent);
    }
}
