package fallback

/** A failed load's empty list (defaults.DefaultValueFunction), under the name app.wallet5.WalletHelper kind 7 uses. */
typealias DefaultValue = defaults.DefaultValueFunction<Any>
