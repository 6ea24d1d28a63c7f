/*
 * The buy order's payment page, shown in a WebView built in code; newInstance stores the redirect
 * URL in the arguments and onCreateView loads it.
 */
package payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The buy order's payment page at the provider (the order's redirect URL). */
class BuyPaymentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            // With no arguments bundle, requireArguments throws; a bundle without the key loads an
            // empty string.
            loadUrl(requireArguments().getString(ARGS_URL).orEmpty())
        }

    companion object {
        private const val ARGS_URL = "ARGS_PAYMENT_URL"

        fun newInstance(redirectUrl: String) = BuyPaymentFragment().apply { arguments = bundleOf(ARGS_URL to redirectUrl) }
    }
}
