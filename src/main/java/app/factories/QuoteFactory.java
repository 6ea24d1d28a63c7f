package app.factories;

import app.balancefactories.BalancesFactory;
import javax.inject.Provider;

/** The inbox details graph's factory of the balance alerts tab (ScreenPresenterProvider's general source) time-ago holder (BalancesFactory's work). */
public final class QuoteFactory extends BalancesFactory {
    public QuoteFactory(Provider<?> formatterProvider, int kind) {
        super(formatterProvider, kind);
    }
}
