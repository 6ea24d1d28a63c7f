/*
 * Paste requests for an amount field: none, a fixed max, min or wallet balance amount, or a
 * balance wrapped in an EvmResult of AmountValue rather than a plain decimal.
 */
package app.exchange3

import app.common.EvmResult
import app.wallet10.AmountValue
import java.math.BigDecimal

sealed class PasteEvent {
  object NoneEvent:PasteEvent()
  data class MaxPaste(val value: BigDecimal) : PasteEvent()
  data class MinPaste(val value: BigDecimal) : PasteEvent()
  /** The send wallet's balance, loaded (app.exchange.ui.ResultToActionMapper). */
  data class WalletBalancePaste(val value: BigDecimal) : PasteEvent()
  data class BalancePaste(val value: EvmResult<AmountValue>) : PasteEvent()
}
