package sendtransaction

/** The send-transaction screen's interactor (its form of the send flow's interactor) (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class SendInteractor(
    val currencySettings: app.fiat.FiatCurrencyGateway,
    val accountManager: app.di2.AccountManager,
    val addressValidator: send.AddressValidator,
    val clipboardReader: send.ClipboardReader,
    val transactions: app.di2.PendingTransactions,
    val builders: transaction.TransactionBuilderRegistry,
    val memoValidator: send.MemoValidator,
    val keyValueStorage: storage.AppStorage,
    val nameResolver: app.di2.NameResolver,
    val domainService: app.di2.DomainService,
)
