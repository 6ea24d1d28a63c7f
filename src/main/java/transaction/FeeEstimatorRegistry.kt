package transaction

/** The send-transaction screen's fee estimators, one per chain service (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class FeeEstimatorRegistry(
    val currencySettings: Any?,
    val coinRegistry: Any?,
    val evmService: Any?,
    val utxoService: Any?,
    val solanaService: Any?,
    val tokenService: Any?,
    val contractService: Any?,
    val tronService: Any?,
    val cardanoService: Any?,
    val delegationService: Any?,
    val cosmosService: Any?,
    val nearService: Any?,
    val tonService: Any?,
    val coinService: Any?,
)
