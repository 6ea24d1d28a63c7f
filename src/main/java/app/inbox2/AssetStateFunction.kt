package app.inbox2

import app.alerts2.AssetState
import app.bundle.ignore

// Mode 0 reads an asset state's flag; any other mode handles a wallet kit error.
internal class AssetStateFunction(private val mode: Int) : Function1<Any?, Any> {
  /**
   * Arguments are untyped, so a value of the wrong type for the mode throws a ClassCastException.
   */
  override fun invoke(value: Any?): Any {
    when (mode) {
      0 -> {
        val state = value as AssetState
        // Mode 0 always returns a Boolean; the other mode always returns Unit.
        return state.isEnabled
      }
      else -> {
        val error = value as com.reown.walletkit.client.Wallet.Model.Error
        ignore(error.throwable)
        return Unit
      }
    }
  }
}
