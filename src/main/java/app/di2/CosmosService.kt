package app.di2

/** The Cosmos chain's service of the confirm step (AppComponent.cosmosService); nothing reads it yet. */
class CosmosService
