package app.wallet10

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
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
    {
        /** The call form of Java callers (app.ui.OnClickAction): the bits of [defaults] mark the parameters left at their defaults (1 enabled, 2 kind). */
        constructor(enabled: Boolean, defaults: Int) : this(enabled && defaults and 1 == 0)
    }

    @Parcelize
    object SendAction : TransactionAction()
    {
        /** The object, under the name Java callers read it by (app.ui.SettingsClickListener kind 0). */
        @IgnoredOnParcel @JvmField val instance: SendAction = this
    }

    @Parcelize
    object ReceiveAction : TransactionAction()
}
