package walletdata

/** A settings value loaded for the settings screen (app.cylevan.CompositeHandler's else kind hands [value] on). */
data class WalletSettings(val value: Any?)
