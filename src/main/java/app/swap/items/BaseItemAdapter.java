/*
 * Abstract base for swap state mappers over JalvenoExchangeProcessingModel<T>; it forwards the
 * repository and header mapper to SwapStateMapperBase and keeps the repository in context for
 * subclasses.
 */
package app.swap.items;

import app.exchange3.JalvenoExchangeProcessingModel;

import resources.ResourcesRepository;

public abstract class BaseItemAdapter<T> extends SwapStateMapperBase<JalvenoExchangeProcessingModel<T>> {
    public final ResourcesRepository context;
    
    public BaseItemAdapter(ResourcesRepository resourcesRepository, SwapHeaderMapper swapHeaderMapper) {
        super(resourcesRepository, swapHeaderMapper);
        this.context = resourcesRepository;
    }
}
