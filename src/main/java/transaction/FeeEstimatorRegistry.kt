package transaction

/** The send-transaction screen's fee estimators, one per chain service (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class FeeEstimatorRegistry(
    val currencySettings: app.fiat.FiatCurrencyGateway,
    val coinRegistry: app.di2.CoinRegistry,
    val evmService: app.evm.data.EvmDataGateway,
    val utxoService: app.bitcoin.gateway.BitcoinDataGateway,
    val solanaService: app.transaction4.SessionRepository,
    val tokenService: app.di2.TokenService,
    val contractService: app.api3.ContractRepository,
    val tronService: tron.data.TronDataGateway,
    val cardanoService: app.cardano.CardanoGateway,
    val delegationService: app.di2.DelegationService,
    val cosmosService: app.di2.CosmosService,
    val nearService: app.di2.NearService,
    val tonService: app.ton.data.TonDataGateway,
    val coinService: app.di2.CoinService,
)
