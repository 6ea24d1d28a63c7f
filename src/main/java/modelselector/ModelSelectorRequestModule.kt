package modelselector

/** The model selector's Dagger module (app.di2.ModelSelectorComponent takes it); it holds nothing. */
class ModelSelectorRequestModule
