/*
 * Outcome of an exchange action: either idle or a text message.
 */
package app.exchange3

sealed class ExchangeResult {
    object Idle : ExchangeResult()
    class Message(val text: String) : ExchangeResult()
}
