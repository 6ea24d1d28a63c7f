package app.email

import resources.ResourcesRepository
import support.DialogText
import io.noone.androidwallet.R

/**
 * Writes the support email of a kind. The addresses are a remote setting, which no service serves in this
 * build: a kind without an address gets an email with no recipient, for the user to fill in.
 */
class EmailProvider(
    private val resourcesRepository: ResourcesRepository,
    private val addresses: Map<EmailTypeEntity, String> = emptyMap(),
) {
    suspend fun send(type: EmailTypeEntity): DialogText =
        DialogText(addresses[type].orEmpty(), resourcesRepository.getString(R.string.support_title), "")
}
