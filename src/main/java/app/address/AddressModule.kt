package app.address

/**
 * The address Dagger module of the first commit: its provides methods are the factories that name it
 * (app.di4.ChainDaoFactory kind 3, the address utilities); the module holds nothing.
 */
class AddressModule
