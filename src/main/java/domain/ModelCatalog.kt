package domain

/** The catalog of models that feesupport.BoundFactory makes (app.di2.ModelSelectorComponent scopes it); nothing reads it yet. */
class ModelCatalog
