/*
 * Keeps a ResourcesRepository in a public final field that the constructor sets once.
 */
package exchange.preview;

import resources.ResourcesRepository;

public final class ItemHolder {
    public final ResourcesRepository resourcesRepository;

    public ItemHolder(ResourcesRepository resourcesRepository) {
        this.resourcesRepository = resourcesRepository;
    }
}
