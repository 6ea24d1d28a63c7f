/*
 * Casts the receiver per kind and returns a child view, a dimension in pixels, a send-confirm
 * component or a selector built from the wallet selector's collaborators.
 */
package app.media

import android.widget.ImageView
import app.control.ControlViewHolder
import ui.send.confirm.SendConfirmFragment
import app.ui.ItemAdapter
import wallet.WalletSelectorPm
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.ui_components.ui.LockedBalanceButton
import java.math.BigDecimal

// Builds the value selected by [kind] from [receiver].
class DependencyProvider(
    private val receiver: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as LockedBalanceButton).findViewById<ImageView?>(R.id.lock)
        1 -> (receiver as ItemAdapter.ItemViewHolder).binding.root.resources.getDimensionPixelOffset(R.dimen.morpheo_edit_text_area_min_height)
        2 -> (receiver as ControlViewHolder).binding.root.resources.getDimensionPixelOffset(R.dimen.neo_details_app_bar_elevation_offset)
        // A missing amount or fee argument makes the BigDecimal cast throw, a missing address
        // throws IllegalArgumentException, and a missing destination tag becomes -1.
        3 -> with(receiver as SendConfirmFragment) {
            // Null when the holder has no component; otherwise the builder gets its values from
            // the fragment arguments.
            App.sendConfirmComponentHolder.get(this)?.let { component ->
                component.sendConfirmBuilder()
                    .amount(arguments?.getSerializable("args_amount") as BigDecimal)
                    .address(requireNotNull(arguments?.getString("args_address")) { "Address is required" })
                    .fee(arguments?.getSerializable("args_fee") as BigDecimal)
                    .destinationTag(arguments?.getLong("args_destination_tag", -1L) ?: -1L)
                    .build()
            }
        }

        else -> (receiver as WalletSelectorPm).let {
            // Takes both the use case and the mapper from the same WalletSelectorPm instance.
            it.selectorFactory.create(
                changeDefaultConversionTokenUseCase = it.changeDefaultConversionTokenUseCase,
                popUpMapper = it.popUpMapper,
            )
        }
    }
}
