/*
 * ResourceAdapter subclass with no methods of its own; it holds the ResourcesRepository in context
 * and a StatusAdapter in listener, both public for callers.
 */
package app.swap.items;

import adapter.ResourceAdapter;

import resources.ResourcesRepository;

public final class TransactionAdapter extends ResourceAdapter {

    public final ResourcesRepository context;

    public final StatusAdapter listener;

    public TransactionAdapter(ResourcesRepository resourcesRepository, StatusAdapter statusAdapter) {
        super(resourcesRepository);
        this.context = resourcesRepository;
        this.listener = statusAdapter;
    }
}
