package send

/** The send-transaction graph's (app.di2.SendTransactionMembersInjector) form of app.wallet.sync.AddressParser, which is an object that `new` can't reach; a member read here would hand on to that object's parseAddressOrUri. */
class AddressParser(
    val addressFormats: app.di2.AddressFormats,
)
