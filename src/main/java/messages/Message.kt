package messages

/** What a screen's model asks the screen to do with a text: show it as a short message, or share it. */
sealed class Message {
    class ShowMessage(val text: String) : Message()

    class ShareText(val text: String) : Message()
}
