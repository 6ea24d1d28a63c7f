/*
 * Contract for supplying dependencies to a NewExchangeFragment through one method.
 */
package app.di.injector;

import app.exchange.ui.NewExchangeFragment;

public interface Injector {
    void inject(NewExchangeFragment exchangeFragment0);
}
