package component;

/**
 * The swap graph's component as its factories name it (app.di.modules.ModuleFactory kind 1 takes the DEX gateway from
 * its SwitchingProvider).
 */
public final class AppComponent {

    /** Hands out what its source gives, asked anew on every get. */
    public static final class SwitchingProvider implements javax.inject.Provider<Object> {
        public final javax.inject.Provider<?> source;

        public SwitchingProvider(javax.inject.Provider<?> source) {
            this.source = source;
        }

        @Override
        public Object get() {
            return source.get();
        }
    }
}
