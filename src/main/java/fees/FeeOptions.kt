package fees

/** The fee options of the fee screen; its provider is held by app.di2.FeesMembersInjector, nothing reads it. */
class FeeOptions
