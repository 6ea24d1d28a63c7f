package app.onboarding

import io.noone.androidwallet.databinding.ScreenPinBinding

/** Holds the PIN screen's animated views; its overlay hides once the animation is over (app.asset.ActionHandler kind 8). */
class AnimatedViewHolder(@JvmField val binding: ScreenPinBinding)
