package app.dialogs

import app.event.UiEvent

/** Closes the draggable sheet whose model posts it (app.cylevan.WalletActionHandler kind 0, once the send is done). */
object DraggableDialogEvent : UiEvent()
