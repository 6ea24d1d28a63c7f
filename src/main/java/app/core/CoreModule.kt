package app.core

/**
 * A Dagger module of the first commit: its provides methods are the factories that name it (app.di4.AssetMapperFactory
 * kind 3, the transaction data mapper); the module holds nothing.
 */
class CoreModule
