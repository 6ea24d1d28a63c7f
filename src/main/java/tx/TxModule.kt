package tx

/** The module that provides the texts' repository (repositories.ResourcesRepositoryImpl) to its graph (app.events2.ResourcesRepositoryProvider). */
class TxModule
