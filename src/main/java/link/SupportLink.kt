package link

import support.DialogText

/** What a support entry links to: an email to write, or a text to show (screen.SupportLinkConsumer opens each). */
sealed class SupportLink {
    class Email(val email: DialogText) : SupportLink()

    class Text(val text: String) : SupportLink()
}
