/*
 * Send-all confirmation state: an optional fee and whether it was confirmed.
 */
package send.model

import app.alerts2.Fee
import app.common.Optional

data class SendAllConfirmModel(
    val fee: Optional<Fee>,
    val isConfirmed: Boolean,
)
