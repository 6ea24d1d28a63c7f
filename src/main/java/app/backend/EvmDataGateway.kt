package app.backend

/** The Dagger module whose provides method BackendApiFactory.createApi is (it takes the module first); it holds nothing. */
class EvmDataGateway
