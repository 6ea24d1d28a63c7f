package app.support

import app.email.EmailProvider
import app.email.EmailTypeEntity
import support.DialogText

/**
 * What the XRP account deletion's confirm (ui.send.confirm.ConfirmXrpDeleteAccountPm) reads for its contact-support
 * button (ContactSupportSuspend): the support email to write.
 */
class ConfirmRepository(private val emailProvider: EmailProvider) {
    suspend fun getSupportLink(): DialogText = emailProvider.send(EmailTypeEntity.SUPPORT)

    /** The send confirm sheet's name for [getSupportLink] (app.rx3.contactSupportCoroutine). */
    suspend fun execute(): DialogText = getSupportLink()
}
