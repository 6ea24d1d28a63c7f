/*
 * Sealed set of About-screen actions: open a URL or compose an email.
 */
package app.about.items

import app.email.EmailTypeEntity

sealed class AboutAction {
    class UrlAction(val url: String) : AboutAction()
    class EmailAction(val emailTypeEntity: EmailTypeEntity) : AboutAction()
}
