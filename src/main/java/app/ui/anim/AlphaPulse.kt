package app.ui.anim

import android.animation.AnimatorSet
import android.view.View
import app.media.animateAlpha

/** The view's alpha animated to [alpha] and back ([repeatCount] -1: for ever), unstarted: the skeletons' pulse (app.ltc.address.TaskProvider kinds 4, 5). */
fun View.alphaPulse(alpha: Float, repeatCount: Int? = null): AnimatorSet = animateAlpha(alpha, repeatCount = repeatCount)
