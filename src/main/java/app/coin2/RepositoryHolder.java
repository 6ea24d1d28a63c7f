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

}
