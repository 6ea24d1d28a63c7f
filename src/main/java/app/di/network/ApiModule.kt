package app.di.network

/**
 * A Dagger module of the first commit (the backend's services and the live-events socket): its provides methods are
 * the factories that name it (di3.SocketInteractorProvider, app.di3.ServiceProvider kind 1); the module holds nothing.
 */
class ApiModule
