/*
 * Function0 that returns the shared HomeFragmentProvider.instance on every call.
 */
package app.navigation;

import app.fragments.HomeFragmentProvider;
import kotlin.jvm.functions.Function0;

public final class ModelProvider implements Function0 {

    @Override
    public final Object invoke() {
        return HomeFragmentProvider.instance;
    }

}
