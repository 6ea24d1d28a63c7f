package timemodule

/** The module of the clock the graphs read (app.di2.RootComponentBuilder makes a default one). */
class TimeModule() {
    /** The send-transaction graph's form (app.di2.SendTransactionMembersInjector): the same module, its Dagger variant index aside. */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()
}
