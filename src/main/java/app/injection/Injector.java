/*
 * Injection contract with one method that supplies a SwapFragment's dependencies.
 */
package app.injection;

import app.swap.SwapFragment;

public interface Injector {

    void inject(SwapFragment target);
}
