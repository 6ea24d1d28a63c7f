/*
 * get() builds a new F4.w_2 each time from a new Er.a_2, a new Fp.a_2 and the values returned by
 * the three held providers. The fields are typed Object, so get() casts each one back to its
 * provider type before calling get() on it.
 */
package app.di2;

public final class StatsProviderFactory implements H4.b_2 {
    public final Object dispatcherProvider;
    public Object schedulerProvider;
    public Object clockProvider;

    public StatsProviderFactory(K4.d_2 dispatcherProvider, L4.p_2 schedulerProvider, L4.s_2 clockProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
    }

    // Only keeps the main component; the other providers stay unset.
    public StatsProviderFactory(AppComponent component, MainComponent mainComponent, DetailsComponent detailsComponent) {
        this.dispatcherProvider = mainComponent;
    }

    @Override
    public Object get() {
        Er.a_2 config = new Er.a_2(0);
        Fp.a_2 store = new Fp.a_2();
        K4.e_2 dispatchers = (K4.e_2) ((K4.d_2) dispatcherProvider).get();
        L4.o_2 scheduler = (L4.o_2) ((L4.p_2) schedulerProvider).get();
        L4.r_2 clock = (L4.r_2) ((L4.s_2) clockProvider).get();
        return new F4.w_2(config, store, dispatchers, scheduler, clock);
    }
}
