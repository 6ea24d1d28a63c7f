/*
 * Builds the notice's text view and keeps one fade animation, made once, aimed at whichever view
 * is current.
 */
package app.notice

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.NoticeBinding

/**
 * A notice banner (app.common.NoticeState; app.jalveno.SwapActionHandler kind 14 shows and hides it):
 * [animatorSet] fades the text in, and is played backwards to hide it.
 */
open class NoticeFragment : Fragment() {

    var binding: ViewBinding? = null

    /**
     * Created on first use, which must come after onCreateView sets binding, or the cast fails.
     */
    val animatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat((binding as NoticeBinding).tvNotice, View.ALPHA, 0f, 1f))
            duration = 250L
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        binding = NoticeBinding(text, text)
        // Retargets the fade to this view, since the set is made once but the view can be
        // recreated.
        animatorSet.setTarget(text)
        return text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view so the fade does not hold it.
        animatorSet.setTarget(null)
        binding = null
    }
}
