// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry serves: a plain
// container that shows its children over its own background. It blurs nothing; the blur
// algorithm and settings handed to it are kept only so that the app's calls run.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderEffectBlur : BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var blurRadius = 0f
        private set

    var frameClearDrawable: Drawable? = null
        private set

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView = this

    fun setFrameClearDrawable(drawable: Drawable?): BlurView {
        frameClearDrawable = drawable
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        return this
    }
}
