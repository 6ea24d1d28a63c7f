package app.elneren.confirm

import ui.fragment.Message

/** The paper wallet send went out: [value] is the transaction's hash (SendResultHandler). */
class FeeEvent(val value: String) : Message

/** The paper wallet send failed: [value] is the error the dialog reports (SendResultHandler). */
class ConfirmEvent(val value: Throwable) : Message
