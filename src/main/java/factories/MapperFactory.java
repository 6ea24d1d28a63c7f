/*
 * A javax.inject.Provider that gives the shared transaction group mapper for kind 0. Any other
 * kind gets a new swap header mapper built from a resources repository.
 */
package factories;

import app.mapper.TransactionGroupMapper;

import resources.ResourcesRepository;

import app.swap.items.SwapHeaderMapper;

public final class MapperFactory implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    public MapperFactory(Object module, int kind) {
        this.kind = kind;
        this.source = module;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ((DataModule) source).getClass();
                return TransactionGroupMapper.INSTANCE;
            }
            default: {
                // For every kind other than 0, source must be a Provider yielding a
                // ResourcesRepository, and it is resolved anew on each call.
                javax.inject.Provider provider = (javax.inject.Provider) source;
                ResourcesRepository resourcesRepository = (ResourcesRepository) provider.get();
                return new SwapHeaderMapper(resourcesRepository);
            }
        }
    }
}
