/*
 * Contract that fills in the dependencies of the ExchangeFragment passed to it.
 */
package app.inject;

import app.exchange2.ExchangeFragment;

public interface Injector {
    void inject(ExchangeFragment exchangeFragment);
}
