package transaction

/** The send-transaction screen's transaction builders, one per chain service (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class TransactionBuilderRegistry(
    val coinService: Any?,
    val utxoService: Any?,
    val evmService: Any?,
    val solanaService: Any?,
    val tokenService: Any?,
    val tronService: Any?,
    val cardanoService: Any?,
    val tonService: Any?,
    val nearService: Any?,
    val cosmosService: Any?,
    val delegationService: Any?,
    val contractService: Any?,
)
