package exchange.preview;

import resources.ResourcesRepository;

/**
 * Only stores a ResourcesRepository; no formatting happens in this class.
 */
public final class ProviderFormatter {
    public final ResourcesRepository resourcesRepository;

    public ProviderFormatter(ResourcesRepository resourcesRepository) {
        this.resourcesRepository = resourcesRepository;
    }
}
