package exchange

import io.noone.androidwallet.R
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.exchange3.ExchangeParamModel
import app.exchange3.ProgressState
import app.exchange3.QuestionType
import app.media.UnderlineLessClickableSpan
import app.media.hide
import app.media.show
import app.binding.EpoxyBaseModel as BaseEpoxyModel
import bindings2.InfoBinding as InfoTextBinding
import span.Direction
import span.DrawableSpanHandler

/**
 * Binds an exchange parameter row: the title, an optional tappable help icon, a progress indicator
 * and a description, all read from model. onQuestionClickListener and model are lateinit and must
 * be assigned before bind runs. Tapping the help icon passes the row's questionType to
 * onQuestionClickListener. The progress bar is driven by a ValueAnimator from
 * ProgressAnimatorFactory, which is kept in animator so a later bind can cancel it.
 */
abstract class InfoTextModel : BaseEpoxyModel<ExchangeParameterViewHolder>(R.layout.info_text) {
    lateinit var onQuestionClickListener: (QuestionType) -> Unit
    lateinit var model: ExchangeParamModel

    protected var animator: ValueAnimator? = null
    private val progressAnimatorFactory = ProgressAnimatorFactory()

    @SuppressLint("SetTextI18n")
    override fun bind(holder: ExchangeParameterViewHolder) {
        with(holder.binding as InfoTextBinding) {
            title.text = model.title
            // A row whose question type is OtherQuestion keeps a plain title with no icon.
            if (model.questionType !is QuestionType.OtherQuestion) {
                val icon =
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_help_question_16,
                    )
                val drawableSpanHandler = DrawableSpanHandler(
                    icon,
                    { onQuestionClickListener(model.questionType) },
                )
                // If no drawable was loaded, nothing is appended.
                icon?.let {
                    // The subject is the constant TO_END, so only the first branch runs.
                    when (Direction.TO_END) {
                        Direction.TO_END -> {
                            // Two non-breaking spaces are appended. The icon and the click span
                            // cover the last one, and the first keeps the icon apart from the
                            // title without letting a line break fall between them.
                            val spannable = SpannableString("${title.text}\u00A0\u00A0")
                            // ImageSpan draws at the drawable's bounds, so the bounds must be set
                            // first.
                            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                            spannable.setSpan(
                                ImageSpan(it),
                                spannable.length - 1,
                                spannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            spannable.setSpan(
                                UnderlineLessClickableSpan(drawableSpanHandler),
                                spannable.length - 1,
                                spannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            // LinkMovementMethod lets the ClickableSpan receive taps, and the
                            // transparent highlight stops the tapped span from being tinted.
                            title.movementMethod = LinkMovementMethod.getInstance()
                            title.highlightColor = Color.TRANSPARENT
                            title.setText(spannable, TextView.BufferType.SPANNABLE)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            when (val status = model.progressStatus) {
                is ProgressState.Animating -> {
                    // When animate is false, any animator from an earlier bind keeps running
                    // untouched. When it is true, the old animator is cancelled first, so two
                    // animators never drive the bar at once.
                    if (status.animate) {
                        animator?.cancel()
                        val factory = progressAnimatorFactory
                        // status.duration is taken as seconds, and the factory converts it to
                        // milliseconds.
                        val am = factory.invoke(
                            status.duration,
                            progressBar,
                        ).also {
                            it.start()
                        }

                        animator = am
                    }
                    progressVectorView.cancelAnimation()
                    progressVectorView.hide()
                    progressBar.show()
                }

                is ProgressState.Done -> {
                    // Done stops both indicators and clears animator, so the next Animating bind
                    // starts with no animator.
                    progressVectorView.cancelAnimation()
                    animator?.cancel()
                    animator = null
                    progressBar.hide()
                    progressVectorView.hide()
                }
            }

            description.text = model.description
        }
    }
}
