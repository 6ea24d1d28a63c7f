package app.onboarding

import android.view.View

/** Holds an animated item's views; its overlay hides once the animation is over (app.asset.ActionHandler kind 8). */
class AnimatedViewHolder(@JvmField val binding: Binding) {
    /** The holder's views: [overlay] covers the item while it animates. */
    class Binding(@JvmField val overlay: Overlay)

    class Overlay(@JvmField val root: View)
}
