package io.noone.ui_components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import io.noone.ui_components.R

/**
 * The state of a sending operation as an icon: a spinner while it runs, then a check mark or an
 * error mark.
 */
class SendingStateIconView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    enum class State { LOADING, SUCCESS, ERROR }

    var state: State = State.LOADING
        private set

    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val icon = ImageView(context)

    init {
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        showLoading()
    }

    fun showLoading() = show(State.LOADING, 0)

    fun showSuccess() = show(State.SUCCESS, R.drawable.outline_check_circle_24px)

    fun showError() = show(State.ERROR, R.drawable.outline_error_24px)

    /** The operation finished: the check mark (the wallet-protect confirm dialog's success state). */
    fun complete() = showSuccess()

    private fun show(newState: State, iconRes: Int) {
        state = newState
        progress.visibility = if (newState == State.LOADING) VISIBLE else GONE
        icon.visibility = if (newState == State.LOADING) GONE else VISIBLE
        if (iconRes != 0) icon.setImageResource(iconRes)
    }
}
