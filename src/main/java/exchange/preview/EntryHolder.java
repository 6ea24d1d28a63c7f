/*
 * Keeps a ResourcesRepository in a public final field that the constructor sets once.
 */
package exchange.preview;

import resources.ResourcesRepository;

public final class EntryHolder {
    public final ResourcesRepository resourcesRepository;

    public EntryHolder(ResourcesRepository resourcesRepository) {
        this.resourcesRepository = resourcesRepository;
    }
}
