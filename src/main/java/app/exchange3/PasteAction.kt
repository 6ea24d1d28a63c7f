/*
 * Action attached to a message: none, or a max, min or balance amount to paste.
 */
package app.exchange3

import java.math.BigDecimal

sealed class PasteAction {
  object NoneAction:PasteAction()
  data class MaxPaste(val value: BigDecimal) : PasteAction()
  data class MinPaste(val value: BigDecimal) : PasteAction()
  data class BalancePaste(val value: BigDecimal) : PasteAction()
}
