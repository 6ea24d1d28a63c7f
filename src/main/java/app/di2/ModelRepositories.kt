package app.di2

/** The models' repositories of the model selector's graph (AppComponent.modelRepositoryFactory); nothing reads it yet. */
class ModelRepositories
