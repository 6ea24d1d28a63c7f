package transaction

/** The send-transaction screen's transaction builders, one per chain service (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class TransactionBuilderRegistry(
    val coinService: app.di2.CoinService,
    val utxoService: app.bitcoin.gateway.BitcoinDataGateway,
    val evmService: app.evm.data.EvmDataGateway,
    val solanaService: app.transaction4.SessionRepository,
    val tokenService: app.di2.TokenService,
    val tronService: tron.data.TronDataGateway,
    val cardanoService: app.cardano.CardanoGateway,
    val tonService: app.ton.data.TonDataGateway,
    val nearService: app.di2.NearService,
    val cosmosService: app.di2.CosmosService,
    val delegationService: app.di2.DelegationService,
    val contractService: app.api3.ContractRepository,
)
