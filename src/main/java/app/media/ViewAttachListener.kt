/*
 * One-shot listener that removes itself on first attach and then asks the framework to dispatch
 * window insets to the view.
 */
package app.media

import android.view.View
import androidx.core.view.ViewCompat

class ViewAttachListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)

        ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit

}
