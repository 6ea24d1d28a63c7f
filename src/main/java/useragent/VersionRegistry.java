package useragent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The versions registered while the app runs, beside the ones the components declare; one shared
 * registry ({@link #instance}, made lazily by app.text.ComponentRegistrar2).
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    private final Set<VersionEntry> entries = new LinkedHashSet<>();

    public void registerVersion(String libraryName, String version) {
        synchronized (entries) {
            entries.add(new VersionEntry(libraryName, version));
        }
    }

    public Set<VersionEntry> getRegisteredVersions() {
        synchronized (entries) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(entries));
        }
    }
}
