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
}
