package app.platform

/** A text the alert details screen shows in its error line; a null text clears it. */
class Message(val text: String?, val isError: Boolean = false)
