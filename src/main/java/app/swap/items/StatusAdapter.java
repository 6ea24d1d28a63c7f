/*
 * Maps an AssetType to a localized status label looked up in the held ResourcesRepository.
 */
package app.swap.items;

import adapter.ResourceAdapter;

import app.exchange.jalveno.AssetType;

import resources.ResourcesRepository;

public final class StatusAdapter extends ResourceAdapter {
    public final ResourcesRepository context;

    public StatusAdapter(ResourcesRepository resourcesRepository) {
        super(resourcesRepository);
        this.context = resourcesRepository;
    }


    /**
     * Picks the label by ordinal: 0, 1 and 2 each map to their own string resource, and any higher
     * ordinal yields "". A null assetType throws NullPointerException at the ordinal call.
     */
    public final String statusLabel(AssetType assetType) {
        int ordinal = assetType.ordinal();
        ResourcesRepository context = this.context;
        return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? "" : context.getString(2131952125) : context.getString(2131952128) : context.getString(2131952122);
    }
}
