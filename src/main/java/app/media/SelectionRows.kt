package app.media

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import layout.OrientationModel

/** Keeps the view's place in the layout but shows nothing (the alert details rows' hidden icons). */
fun View.transparent() {
    visibility = View.INVISIBLE
}

/** A settings row's background by its place in its group; no place: no background. */
fun View.paintSelectionRootBackgroundColor(position: OrientationModel?) {
    if (position == null) setBackgroundColor(Color.TRANSPARENT) else setBackgroundForOrientation(position)
}

/** The three chevrons of a control row fading in turn, endlessly (started and cancelled by the row). */
fun createChevronAnimatorSet(chevrons: List<View>): AnimatorSet = AnimatorSet().apply {
    playTogether(chevrons.mapIndexed { index, view ->
        ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1f).apply {
            startDelay = 200L * index
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    })
    duration = 600L
}

/** Colours each given part of the text and makes a tap on it run the part's action. */
fun TextView.colorizeTextWithClickablePart(
    vararg parts: Pair<String, () -> Unit>,
    realPartColor: Int,
    isUnderline: Boolean = true,
) {
    val full = text.toString()
    val spannable = SpannableString(full)
    parts.forEach { (part, action) ->
        val start = full.indexOf(part)
        if (part.isEmpty() || start < 0) return@forEach
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = realPartColor
                ds.isUnderlineText = isUnderline
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** A screen's content fading in when it is first shown. */
fun View.enterFirstFaded() {
    alpha = 0f
    animate().alpha(1f).setDuration(300L).start()
}
