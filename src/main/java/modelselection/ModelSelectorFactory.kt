package modelselection

import dagger.internal.Factory
import domain.ModelSelector
import modelselector.ModelSelectorRequestModule

/** Makes the model selector (app.di2.ModelSelectorComponent scopes it); get() discards the module and the root's providers it holds (nothing reads the product's members). */
class ModelSelectorFactory(
    @JvmField val module: ModelSelectorRequestModule,
    @JvmField val messageProvider: Any?,
    @JvmField val modelRepositoryFactory: Any?,
) : Factory<ModelSelector> {
    override fun get(): ModelSelector = ModelSelector()
}
