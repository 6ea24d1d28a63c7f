package sharing

/** The send-transaction screen's receipt sharing (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class ReceiptSharer(
    val context: Any?,
    val addressFormats: Any?,
    val toaster: Any?,
    val dateFormatter: Any?,
    val notificationHelper: Any?,
    val fileStorage: Any?,
    val currencySettings: Any?,
    val strings: Any?,
    val shareManager: Any?,
    val wallets: Any?,
)
