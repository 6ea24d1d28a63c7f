package app.settings4

import android.net.Uri
import app.email.EmailProvider
import app.email.EmailTypeEntity
import app.result.Outcome
import kotlinx.coroutines.CancellationException

/**
 * The settings' support email as a link to open (app.settings4.supportClickContinuation): a mailto link to the
 * SUPPORT address with its subject and text; a failure to write the email is handed back as its error.
 */
class SupportEmailLinkProvider(private val emailProvider: EmailProvider) {
    suspend fun loadSupportEmail(): Outcome<String> = try {
        val email = emailProvider.send(EmailTypeEntity.SUPPORT)
        Outcome.Success("mailto:" + Uri.encode(email.email, "@") +
            "?subject=" + Uri.encode(email.subject) + "&body=" + Uri.encode(email.text))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Outcome.Failure(e)
    }
}
