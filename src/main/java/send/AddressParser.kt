package send

/** The send-transaction screen's recipient parser over the address formats (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class AddressParser(
    val addressFormats: Any?,
)
