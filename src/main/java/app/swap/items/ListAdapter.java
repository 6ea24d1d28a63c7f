package app.swap.items;

import app.exchange3.DexExchangeProcessingModel;

import resources.ResourcesRepository;

/**
 * Mapper for DEX exchange processing models.
 */
public final class ListAdapter extends SwapStateMapperBase<DexExchangeProcessingModel> {

    public final ResourcesRepository context;

    public ListAdapter(ResourcesRepository resourcesRepository, SwapHeaderMapper swapHeaderMapper) {
        super(resourcesRepository, swapHeaderMapper);
        this.context = resourcesRepository;
    }
}
