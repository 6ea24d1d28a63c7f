package app.component

/**
 * A Dagger module of the first commit: its provides methods are the factories that name it (app.di4.MiscDaoFactory
 * kind 1, the wallet mapper); the module itself holds nothing.
 */
class AppComponent
