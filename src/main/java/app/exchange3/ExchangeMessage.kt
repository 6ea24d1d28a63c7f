/*
 * Exchange messages: two fixed states, or a Warning or Data entry with a title, paste action and
 * underlined text; Data can omit the last two.
 */
package app.exchange3

sealed class ExchangeMessage {

  object HiddenMessage: ExchangeMessage()
  object EmptyMessage: ExchangeMessage()

  data class Warning(val title: String, val action: PasteAction,val underlinePart:String) : ExchangeMessage()

  data class Data(val title: String, val action: PasteAction,val underlinePart:String) : ExchangeMessage() {
    constructor(title: String) : this(title, PasteAction.NoneAction,"")
  }

}
