package app.ui.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ltc.address.TaskProvider
import io.noone.androidwallet.databinding.ViewTxDetailsShimmerBinding

/**
 * A loading row's stand-in: its [binding]'s shimmer block pulses while the content loads, out of step with the other
 * rows ([pulse], app.ltc.address.TaskProvider kind 4).
 */
class SkeletonRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: ViewTxDetailsShimmerBinding = ViewTxDetailsShimmerBinding.inflate(LayoutInflater.from(context), this, true)
    val pulse = lazy(TaskProvider(this, 4))
}
