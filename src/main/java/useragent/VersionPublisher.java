package useragent;

import java.util.Set;

/**
 * Publishes the user agent: the declared library versions, then the registered ones, each as
 * "name/version", separated by spaces (app.text.ComponentRegistrar2 creates it).
 */
public final class VersionPublisher {
    private final String declared;
    private final VersionRegistry registry;

    public VersionPublisher(Set<?> entries, VersionRegistry registry) {
        this.declared = join(entries);
        this.registry = registry;
    }

    public String getUserAgent() {
        Set<VersionEntry> registered = registry.getRegisteredVersions();
        if (registered.isEmpty()) {
            return declared;
        }
        return declared.isEmpty() ? join(registered) : declared + " " + join(registered);
    }

    private static String join(Set<?> entries) {
        StringBuilder builder = new StringBuilder();
        for (Object entry : entries) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(entry);
        }
        return builder.toString();
    }
}
