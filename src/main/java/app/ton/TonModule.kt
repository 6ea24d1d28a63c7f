package app.ton

/**
 * The TON Dagger module of the first commit: its provides methods are the factories that name it (app.di4.MiscDaoFactory
 * kind 3, the TON balance mapper; app.gateway.SwitchModuleProvider); the module itself holds nothing.
 */
class TonModule
