package app.coin2;

import resources.ResourcesRepository;

/**
 * Holds one ResourcesRepository for injection.
 */
public final class RepositoryHolder {

    public final ResourcesRepository repository;

    public RepositoryHolder(ResourcesRepository repository) {
        this.repository = repository;
    }

    /** The strings under the name the market card's supply label reads them by (app.fee.FeeSupplyDelegate kind 1). */
    public ResourcesRepository getContext() {
        return repository;
    }

}
