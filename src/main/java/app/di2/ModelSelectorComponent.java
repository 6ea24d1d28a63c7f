/*
 * A scope object built from the app component and a model selector request module. The constructor
 * wraps a ModelSelectorFactory and a BoundFactory in LazyFactory providers and exposes both as
 * final fields.
 */
package app.di2;

import domain.ModelCatalog;
import domain.ModelSelector;
import feesupport.BoundFactory;
import dagger.internal.Factory;
import inject.LazyFactory;
import modelselection.ModelSelectorFactory;
import modelselector.ModelSelectorRequestModule;

public final class ModelSelectorComponent {
    public final ModelSelectorComponent self = this;
    public final AppComponent appComponent;
    public final Factory<ModelSelector> modelSelectorProvider;
    public final Factory<ModelCatalog> modelCatalogProvider;

    public ModelSelectorComponent(AppComponent appComponent, ModelSelectorRequestModule modelSelectorRequestModule) {
        this.appComponent = appComponent;
        // Both providers receive the same request module; the second one also gets the app's chain
        // repository.
        modelSelectorProvider = LazyFactory.of(new ModelSelectorFactory(modelSelectorRequestModule, appComponent.messageProvider,
                appComponent.modelRepositoryFactory));
        modelCatalogProvider = LazyFactory.of(new BoundFactory(modelSelectorRequestModule, appComponent.chainRepository));
    }
}
