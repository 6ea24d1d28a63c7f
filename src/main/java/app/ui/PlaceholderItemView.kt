package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.noone.androidwallet.databinding.ViewPlaceholderItemBinding

/**
 * A loading row's stand-in: its [binding]'s placeholder block is what pulses while the content loads
 * (app.init.handlers.SwitchSupplier kind 2 makes the pulse, out of step with the other placeholders).
 */
class PlaceholderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: ViewPlaceholderItemBinding = ViewPlaceholderItemBinding.inflate(LayoutInflater.from(context), this, true)
}
