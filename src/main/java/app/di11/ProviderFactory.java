/*
 * Supplies a PipelineModule on demand as a Kotlin Function0. Each invoke asks the holder's app
 * component for a new SubcomponentBuilder through createNotifier and gives it a fresh
 * NavigatorHolder. It then builds the module from the builder's host and that holder.
 */
package app.di11;

import app.di2.AppComponent;
import app.di2.SubcomponentBuilder;
import app.di2.PipelineModule;

import app.meta.NavigatorHolder;

import io.noone.androidwallet.App;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        AppComponent appComponent = App.appComponent;
        SubcomponentBuilder newReplyActions = App.AppComponentHolder.getComponent().createNotifier();
        // The delegate has to be assigned before the next line reads it back and casts it to
        // NavigatorHolder.
        newReplyActions.delegate = new NavigatorHolder();
        NavigatorHolder delegate = (NavigatorHolder) newReplyActions.delegate;
        AppComponent host = (AppComponent) newReplyActions.host;
        return new PipelineModule(host, delegate);
    }
}
