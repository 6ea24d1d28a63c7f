package component;

import app.di2.AppComponent;
import resources.ResourcesRepository;

/**
 * The graph that app.di4.SwitchingProvider (kind 2) reads through its SecondProvider: over the root graph, its
 * database() hands out the texts (the root's ResourcesRepository) for the exchange list's header adapter.
 */
public final class ComponentImpl {
    public final AppComponent root;

    public ComponentImpl(AppComponent root) {
        this.root = root;
    }

    public ResourcesRepository database() {
        return root.resourcesProvider.get();
    }

    /** The texts, under the name factories.ModuleFactory (kind 1, the swap list's header adapter) asks for them. */
    public ResourcesRepository resourcesRepository() {
        return database();
    }

    /** Hands on the graph; the switching provider asks it for database(). */
    public static final class SecondProvider {
        public final ComponentImpl component;

        public SecondProvider(ComponentImpl component) {
            this.component = component;
        }
    }
}
