package sharing

/** The send-transaction screen's receipt sharing (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class ReceiptSharer(
    val context: android.content.Context,
    val addressFormats: app.di2.AddressFormats,
    val toaster: app.ui.popup.ToastNotifier,
    val dateFormatter: domain.DateFormatter,
    val notificationHelper: app.di2.NotificationHelper,
    val fileStorage: java.io.File,
    val currencySettings: app.fiat.FiatCurrencyGateway,
    val strings: util.StringProvider,
    val shareManager: app.di2.Sharer,
    val wallets: wallets.WalletsRepository,
)
