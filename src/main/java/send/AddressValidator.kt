package send

/** The send-transaction screen's recipient check over its parser and the address formats (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class AddressValidator(
    val parser: AddressParser,
    val addressFormats: app.di2.AddressFormats,
)
