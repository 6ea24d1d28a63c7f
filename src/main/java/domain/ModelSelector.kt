package domain

/** The model choice of app.di2.ModelSelectorComponent's graph (modelselection.ModelSelectorFactory makes it); nothing reads it yet. */
class ModelSelector
