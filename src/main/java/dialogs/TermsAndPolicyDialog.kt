/*
 * Shows an OK/Cancel alert with a provider's name, terms text, terms-of-use link and privacy link.
 * newInstance puts these into the fragment's arguments, and onCreateDialog reads them back.
 * Pressing OK passes the terms link to the parent BuyFragment's submit events.
 */
package dialogs

import actions.BuyFragment
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.exchange.ui2.ProviderSelectorDataModel
import io.noone.androidwallet.R

/** The chosen provider's terms of use and privacy policy; accepting them makes the order. */
internal class TermsAndPolicyDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing link becomes an empty string, not "null", both in the message and in what OK
        // submits.
        val termsOfUseUrl = args.getString(ARGS_TERMS).orEmpty()
        // This throws unless the dialog is shown as a child fragment of a BuyFragment.
        val buyModel = (requireParentFragment() as BuyFragment).presentationModel
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARGS_NAME))
            .setMessage(getString(R.string.buy_terms_of_use) + "\n" + termsOfUseUrl + "\n" + args.getString(ARGS_PRIVACY).orEmpty())
            .setPositiveButton(android.R.string.ok) { _, _ -> buyModel.submitEvents.accept(termsOfUseUrl) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARGS_NAME = "ARGS_PROVIDER_NAME"
        private const val ARGS_TERMS = "ARGS_TERMS_OF_USE_URL"
        private const val ARGS_PRIVACY = "ARGS_PRIVACY_POLICY_URL"

        /**
         * The values go into arguments so that a recreated dialog can rebuild its message.
         */
        fun newInstance(model: ProviderSelectorDataModel) = TermsAndPolicyDialog().apply {
            arguments = bundleOf(ARGS_NAME to model.providerName, ARGS_TERMS to model.termsOfUseUrl, ARGS_PRIVACY to model.privacyPolicyUrl)
        }
    }
}
