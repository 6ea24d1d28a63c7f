package util

/** The send-transaction screen's strings over the app's context (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class StringProvider(
    val context: android.content.Context,
)
