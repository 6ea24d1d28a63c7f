package app.wallet.send

import app.result.FieldMessage

/** The send form's messages by kind (app.exchange4.MessageMapper fills one slot a kind; MessagesObserver shows the first set). */
class MessageBundle {
    var linkText: FieldMessage? = null
    var notice: FieldMessage? = null
    var plainText: FieldMessage? = null
    var messageOnly: FieldMessage? = null
}
