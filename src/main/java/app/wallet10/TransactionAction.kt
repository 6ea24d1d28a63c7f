package app.wallet10

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.source.MessageSource as CancelKind
import config.ConfigurationScreen as ConfirmKind

/**
 * Parcelable so that an action can travel in a Bundle. ConfirmAction and CancelAction default to
 * disabled with a null kind.
 */
sealed class TransactionAction : Parcelable {

    @Parcelize
    class ConfirmAction(
            val enabled: Boolean = false,
            val kind: ConfirmKind? = null
    ) : TransactionAction()

    @Parcelize
    class CancelAction(
            val enabled: Boolean = false,
            val kind: CancelKind? = null
    ) : TransactionAction()

    @Parcelize
    object SendAction : TransactionAction()

    @Parcelize
    object ReceiveAction : TransactionAction()
}
