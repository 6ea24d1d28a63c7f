package app.di2

/** The chains' configuration of the confirm step (AppComponent.chainConfigFactory); nothing reads it yet. */
class ChainConfig
