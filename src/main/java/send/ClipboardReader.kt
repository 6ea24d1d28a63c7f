package send

/** The send-transaction screen's paste source, the system clipboard (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class ClipboardReader(
    val clipboard: android.content.ClipboardManager,
)
