/*
 * Builds a chooser intent for composing a support email prefilled with the recipient, subject and
 * body from its DialogText.
 */
package feature.support

import io.noone.androidwallet.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import fragment.NamedFragmentHolder
import support.DialogText

data class SendEmailSupportScreen(
    val supportEmail: DialogText
) : NamedFragmentHolder() {

    fun createEmailIntent(context: Context): Intent {
        return Intent(Intent.ACTION_SENDTO).apply {
            // An empty mailto: URI restricts ACTION_SENDTO to email apps; the address travels in
            // EXTRA_EMAIL instead.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail.email))
            putExtra(Intent.EXTRA_SUBJECT, supportEmail.subject)
            putExtra(Intent.EXTRA_TEXT, supportEmail.text)
        }.let {
            Intent.createChooser(it, context.getString(R.string.support_title))
        }
    }
}
