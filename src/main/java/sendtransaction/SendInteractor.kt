package sendtransaction

/** The send-transaction screen's interactor (its form of the send flow's interactor) (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class SendInteractor(
    val currencySettings: Any?,
    val accountManager: Any?,
    val addressValidator: Any?,
    val clipboardReader: Any?,
    val transactions: Any?,
    val builders: Any?,
    val memoValidator: Any?,
    val keyValueStorage: Any?,
    val nameResolver: Any?,
    val domainService: Any?,
)
