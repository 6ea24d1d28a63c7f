package app.wallet.sync

import app.resources.ResourcesRepository
import app.email.EmailProvider as SupportEmailLoader
import app.provider.SupportEmailSource
import app.email.EmailTypeEntity as SupportEmailKind
import app.support.SupportEmailResult
import app.support.SupportLink
import support.DialogText
import menu.MenuCategory

/**
 * Wraps emails from the loader in a Success result, with no failure branch here.
 */
class SupportEmailProvider(
    val resourcesRepository: ResourcesRepository,
    private val supportEmailProvider: SupportEmailLoader
) : SupportEmailSource {
    override suspend fun loadSupportEmail(): SupportEmailResult {
        val email = supportEmailProvider.send(SupportEmailKind.SUPPORT)
        return SupportEmailResult.Success(email)
    }

    /**
     * Uses the same SUPPORT kind as loadSupportEmail, so both methods return the same email.
     */
    suspend fun loadContactEmail(): SupportEmailResult {
        val email = supportEmailProvider.send(SupportEmailKind.SUPPORT)
        return SupportEmailResult.Success(email)
    }

    /**
     * The support email for [category]'s topic (app.text.GetEmailContinuation is the first commit's compiled state machine
     * of this call): every topic writes to the SUPPORT address, as loadSupportEmail does.
     */
    suspend fun getEmail(category: MenuCategory?): DialogText = supportEmailProvider.send(SupportEmailKind.SUPPORT)

    /** Where a screen's support row leads (the transaction preview and details screens): the support chat, which writes to the same SUPPORT email. */
    suspend fun loadSupportLink(): SupportLink = SupportLink.SupportChat()
}
