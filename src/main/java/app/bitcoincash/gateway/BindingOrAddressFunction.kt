/*
 * Provides a two-argument function object whose behavior is fixed by the integer kind given at
 * construction. With kind 0 it turns an address type and a derived key into a
 * "bitcoincash:"-prefixed address, and it rejects every type except P2PKH. With any other kind it
 * inflates a layout, looks up its child views one by one and packs them into a FeeBinding. If a
 * view is missing, it fails with the resource name of that view. Both arguments arrive untyped and
 * are cast, so passing the wrong pair for the kind throws a ClassCastException.
 */
package app.bitcoincash.gateway

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import address.AddressType
import app.ltc.address.AddressBuilder
import app.ui.binding.BchFeeInputBinding as FeeBinding
import app.crypto4.DerivationKey
import app.network.BitcoinCashParams
import viewutil.ViewFinder

// kind 0: (address type, derived key) -> cash address; any other kind: (inflater, parent) -> view binding
class BindingOrAddressFunction(private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The kind chosen at construction decides how the two arguments are read on every call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val addressType = p1 as AddressType
            val derivationKey = p2 as DerivationKey
            // Any type other than P2PKH reaches the else branch and throws, so callers must not
            // pass other types here.
            when (addressType) {
                // The address is built from the key bytes with the Bitcoin Cash params and then
                // prefixed, so a builder value v is returned as "bitcoincash:v".
                AddressType.P2PKH -> {
                    (AddressBuilder(BitcoinCashParams.INSTANCE, derivationKey.keyBytes()).address.value as String).let { "bitcoincash:$it" }
                }
                else -> throw IllegalArgumentException("Unsupported wallet type")
            }
        }
        else -> {
            val inflater = p1 as LayoutInflater
            val container = p2 as ViewGroup
            // attachToRoot is false, so the inflated view is not added to the container, and
            // whoever uses the binding has to attach its root.
            val rootView: View = inflater.inflate(2131558489, container, false)

            // id of the last view looked up; reported when that view is missing
            var missingId = 2131362042
            // The labeled run lets each failed lookup leave the block with null, and missingId
            // still holds the id of that failed lookup.
            val binding = run bind@{
                // This view is only checked for presence and is not passed to the binding.
                if (ViewFinder.findViewByIdRecursive(2131362042, rootView) as ConstraintLayout? == null) return@bind null
                // missingId is set before each lookup, so the error message names the exact view
                // that was not found.
                missingId = 2131362043
                val clInput = ViewFinder.findViewByIdRecursive(2131362043, rootView) as ConstraintLayout? ?: return@bind null
                missingId = 2131362187
                val fragmentFeeInput = ViewFinder.findViewByIdRecursive(2131362187, rootView) as EditText? ?: return@bind null
                missingId = 2131362188
                val fragmentFeeInputStatic = ViewFinder.findViewByIdRecursive(2131362188, rootView) as EditText? ?: return@bind null
                missingId = 2131362191
                val fragmentFeeBchInput = ViewFinder.findViewByIdRecursive(2131362191, rootView) as EditText? ?: return@bind null
                missingId = 2131362195
                val fragmentFeeUsdInput = ViewFinder.findViewByIdRecursive(2131362195, rootView) as EditText? ?: return@bind null
                missingId = 2131362244
                val gpBch = ViewFinder.findViewByIdRecursive(2131362244, rootView) as Group? ?: return@bind null
                missingId = 2131362247
                val gpUsd = ViewFinder.findViewByIdRecursive(2131362247, rootView) as Group? ?: return@bind null
                missingId = 2131362258
                val gpFee = ViewFinder.findViewByIdRecursive(2131362258, rootView) as Group? ?: return@bind null
                missingId = 2131362950
                val fragmentFeeRateText = ViewFinder.findViewByIdRecursive(2131362950, rootView) as TextView? ?: return@bind null
                missingId = 2131362966
                val header = ViewFinder.findViewByIdRecursive(2131362966, rootView) as TextView? ?: return@bind null
                missingId = 2131362967
                val helpIcon = ViewFinder.findViewByIdRecursive(2131362967, rootView) as TextView? ?: return@bind null
                missingId = 2131362982
                val helpText = ViewFinder.findViewByIdRecursive(2131362982, rootView) as TextView? ?: return@bind null
                missingId = 2131362998
                val helpTitle = ViewFinder.findViewByIdRecursive(2131362998, rootView) as TextView? ?: return@bind null
                missingId = 2131362999
                val lowFeeImg = ViewFinder.findViewByIdRecursive(2131362999, rootView) as TextView? ?: return@bind null
                missingId = 2131363011
                // Required to exist, but not kept in the binding.
                if (ViewFinder.findViewByIdRecursive(2131363011, rootView) as TextView? == null) return@bind null
                missingId = 2131363012
                val lowFeeText = ViewFinder.findViewByIdRecursive(2131363012, rootView) as TextView? ?: return@bind null
                missingId = 2131363036
                val lowFeeWarning = ViewFinder.findViewByIdRecursive(2131363036, rootView) as TextView? ?: return@bind null
                missingId = 2131363052
                val medFeeImg = ViewFinder.findViewByIdRecursive(2131363052, rootView) as TextView? ?: return@bind null
                missingId = 2131363070
                // Required to exist, but not kept in the binding.
                if (ViewFinder.findViewByIdRecursive(2131363070, rootView) as TextView? == null) return@bind null
                missingId = 2131363096
                val medFeeText = ViewFinder.findViewByIdRecursive(2131363096, rootView) as TextView? ?: return@bind null
                missingId = 2131363251
                // No cast here, so any view type is accepted for divider.
                val divider = ViewFinder.findViewByIdRecursive(2131363251, rootView) ?: return@bind null

                // rootView must itself be a ConstraintLayout or this cast throws, and the
                // arguments must follow the order of FeeBinding's constructor.
                FeeBinding(
                    rootView as ConstraintLayout,
                    clInput, fragmentFeeInput, fragmentFeeInputStatic,
                    fragmentFeeBchInput, fragmentFeeUsdInput, gpBch, gpUsd, gpFee,
                    fragmentFeeRateText, header, helpIcon, helpText, helpTitle,
                    lowFeeImg, lowFeeText, lowFeeWarning, medFeeImg,
                    medFeeText, divider
                )
            }
            // A null binding means one of the lookups above failed.
            binding ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
    }
}
