/*
 * ResourceAdapter subclass that also exposes the ResourcesRepository it hands to the superclass
 * through the public context field.
 */
package app.swap.items;

import adapter.ResourceAdapter;

import resources.ResourcesRepository;

public final class AccountAdapter extends ResourceAdapter {

    public final ResourcesRepository context;
 
    public AccountAdapter(ResourcesRepository resourcesRepository) {
        super(resourcesRepository);
        this.context = resourcesRepository;
    }
}
