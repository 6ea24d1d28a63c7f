package app.skeleton

import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.databinding.SkeletonItemBinding

/** A placeholder row shown while a list loads; its shimmer pulses (app.ui.LazyViewFactory kind 1). */
class SkeletonViewHolder(val binding: SkeletonItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val pulseAnimator = lazy(app.ui.LazyViewFactory(this, 1))
}
