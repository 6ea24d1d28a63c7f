package domain

/** The send-transaction screen's dates over the app's texts (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class DateFormatter(
    val resources: resources.ResourcesRepository,
)
