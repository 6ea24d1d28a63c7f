package app.notice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.media.ViewUtils
import app.ui.binding.NoticeBinding

/** Hides the notice's text once its animation has played backwards (app.jalveno.SwapActionHandler kind 14). */
class HideNoticeListener(val fragment: NoticeFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.binding as NoticeBinding? ?: return
        ViewUtils.hide(binding.tvNotice)
    }
}
