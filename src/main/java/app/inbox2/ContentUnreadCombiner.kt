/*
 * Decides whether the read sync should run: true only when the unread status loaded successfully
 * and is not true (false or null), and both visibility inputs are true.
 */
package app.inbox2

import app.data.result.PartialFeeResult as FeeState
import io.reactivex.rxjava3.functions.Function3

internal object ContentUnreadCombiner : Function3<Boolean, FeeState<Boolean>, Boolean, Boolean> {
  override fun apply(contentVisible: Boolean, unreadStatus: FeeState<Boolean>, visible: Boolean): Boolean {
    return unreadStatus.isSuccess() && unreadStatus.value != true && visible && contentVisible
  }
}
