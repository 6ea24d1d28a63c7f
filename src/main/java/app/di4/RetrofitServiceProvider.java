package app.di4;

/**
 * A provider of a backend-built value that the graph's providers ask for by this type (ComposedProvider: the user-id use case;
 * SwitchProvider: the user-id source; SessionProvider: the session source); the code calls only get().
 */
public interface RetrofitServiceProvider extends dagger.internal.Factory<Object> {
}
