package app.events7

/**
 * The Dagger module of the assets tabs' graph, under the name its provider factories (ResourcesTabFactory,
 * SyncedTabsFactory) give it; they take it first, as Dagger's factories take their module, and read nothing from it.
 */
class EvmDataGateway
