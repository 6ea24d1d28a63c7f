package app.tokens

import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function

/** The assets of a token list (app.wallet.ada.WalletSyncFunction reads the stored Cardano tokens' ids from them). */
object TokenListMapper : Function<Any, Any> {
    override fun apply(value: Any): Any = (value as List<*>).filterIsInstance<Asset>()
}
