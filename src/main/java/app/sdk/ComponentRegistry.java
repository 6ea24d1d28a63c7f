/*
 * Builds a map from the given components' factories at construction. Every entry goes under the
 * same key, SdkEntry.class, so each component replaces the previous one. The map ends up with at
 * most one factory, and which one remains depends on the set's iteration order.
 */
package app.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Set;

import z6.b_2;

/**
 * Holds the factory of each registered component, keyed by SdkEntry.
 */
public final class ComponentRegistry {

    public final HashMap components;

    @KeepForSdk
    public ComponentRegistry(Set<Component> set) {
        this.components = new HashMap<>();
        for (Component component : set) {
            component.getClass();
            this.components.put(SdkEntry.class, component.factory);
        }
    }

    @KeepForSdk
    public static final class Component {
        public final b_2 factory;

        @KeepForSdk
        public Component(b_2 factory) {
            this.factory = factory;
        }
    }
}
