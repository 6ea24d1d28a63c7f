/*
 * Builds the title, description and footer of a biometric dialog from string resources. The dialog
 * type chooses which title and description strings are used. The footer fills a format string with
 * the credential id and device details.
 */
package app.text

import android.os.Build
import app.api3.TransactionRepository
import dialog.DialogText
import dialog.DialogType
import dialogsource.DialogTextSource
import io.noone.androidwallet.R
import resources.ResourcesRepository

class DialogTextProvider(
    private val resourcesRepository: ResourcesRepository,
    private val credentialGateway: TransactionRepository
) : DialogTextSource {

    /** The strings it reads (screen.ScreenPresenter's resources). */
    val resources: ResourcesRepository get() = resourcesRepository

    override suspend fun getDialogText(type: DialogType): DialogText {
        // Read first so that the id is available for the footer; getDialogText suspends while the
        // repository supplies it.
        val credentialId = credentialGateway.getCredentialId()
        // Used as an expression with no else branch, so adding a DialogType value requires a new
        // branch here and in the description below.
        val title = when (type) {
            DialogType.FIRST_DEVICE -> resourcesRepository.getString(R.string.biometric_title_1)
            DialogType.DEVICE_AFTER_RESET -> resourcesRepository.getString(R.string.biometric_title_2)
        }
        val description = when (type) {
            DialogType.FIRST_DEVICE -> resourcesRepository.getString(R.string.biometric_description_1)
            DialogType.DEVICE_AFTER_RESET -> resourcesRepository.getString(R.string.biometric_description_2)
        }
        // The arguments passed to String.format must match the placeholders in
        // R.string.biometric_footer in both order and count: credential id, the literal version,
        // the OS release, then the model.
        return DialogText(
            title = title,
            description = description,
            footer = String.format(
                resourcesRepository.getString(R.string.biometric_footer),
                credentialId,
                "1.22.7",
                Build.VERSION.RELEASE,
                Build.MODEL
            )
        )
    }
}
