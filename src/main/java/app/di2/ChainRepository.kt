package app.di2

/** The chains' repository of the model selector's graph (AppComponent.chainRepository); nothing reads it yet. */
class ChainRepository
