/*
 * A Dagger provider serving two bindings chosen by kind: 0 builds a WordListSource from an Android
 * Context, and any other kind returns the PIN from LockSettings.
 */
package app.gateway;

import android.content.Context;

import app.buy.Holder;
import app.di4.ContextProvider;
import app.security.pin.LockSettings;

import dagger.internal.Factory;
public final class SwitchProvider2 implements Factory {
    public final int kind;
    public final Object source;

    public SwitchProvider2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // source's runtime type must match kind: ContextProvider for 0, LockSettings otherwise, or
        // the cast fails.
        switch (kind) {
            case 0:
                // The dependency is cast to Holder and passed to provideContext to obtain the
                // Context.
                Holder factory = (Holder) ((ContextProvider) source).getDependency();
                Context context = ContextProvider.provideContext(factory);
                // A new WordListSource is made on every get.
                return new WordListSource(context);
            default:
                return ((LockSettings) source).getPin();
        }
    }
}
