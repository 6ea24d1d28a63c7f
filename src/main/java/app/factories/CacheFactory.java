package app.factories;

import app.balancefactories.BalancesFactory;
import javax.inject.Provider;

/** The inbox details graph's factory of the price alerts tab (ScreenPresenterProvider's messages source) time-ago holder (BalancesFactory's work). */
public final class CacheFactory extends BalancesFactory {
    public CacheFactory(Provider<?> formatterProvider, int kind) {
        super(formatterProvider, kind);
    }
}
