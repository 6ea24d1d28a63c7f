package app.support

import app.email.EmailTypeEntity as SupportType

/**
 * A support entry opens either the in-app chat or an external URL.
 */
sealed class SupportLink {
    class SupportChat : SupportLink() {
        val type = SupportType.SUPPORT
    }

    class UrlLink(val url: String) : SupportLink()
}
