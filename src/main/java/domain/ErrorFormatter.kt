package domain

/** The send-transaction screen's error texts over the app's texts (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class ErrorFormatter(
    val resources: resources.ResourcesRepository,
)
