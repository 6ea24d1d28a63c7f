package setup

/** What a setup step is run in (app.bits.WalletViewMapper's config constructor takes it beside the config source). */
class SetupContext
