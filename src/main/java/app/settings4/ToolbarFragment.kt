/*
 * Sets up the settings screen header from the fragment arguments. The back-button flag switches
 * between a visible back button with a title and a subtitle without a title; the bottom-padding
 * flag shows or hides the divider.
 */
package app.settings4

import io.noone.androidwallet.R
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import app.media.show
import extensions.setVisible
import app.ui.binding.RecyclerLinearBinding

class ToolbarFragment : SettingsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If an argument or the whole arguments bundle is missing, the flag is false.
        val showBackButton = arguments?.getBoolean("show_back_button") ?: false
        val setBottomPadding = arguments?.getBoolean("set_nav_bottom_padding") ?: false
        // The binding must be a RecyclerLinearBinding, or this cast throws.
        with(binding as RecyclerLinearBinding) {
            header.backButton.setVisible(showBackButton)
            header.backButton.setOnClickListener {
                // Clicks are passed to the presenter only while isPresentable returns true;
                // otherwise they are ignored.
                if (isPresentable()) {
                    presenter.onBackClicked()
                }
            }
            header.title.text = resources.getString(R.string.new_send_amount_title)
            header.title.isInvisible = !showBackButton // invisible reserve space
            subtitle.setVisible(!showBackButton)
            divider.setVisible(setBottomPadding)
        }
    }
}
