package app.media

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.noone.androidwallet.R
import views.loadBordered
import java.math.BigDecimal

/**
 * The calls that the decompiled files make as `ViewUtils.name(view, ...)`: the Java-facing form of this package's view
 * helpers (the top-level functions of ViewUtils.kt, whose file class is ViewUtilsKt). Each member hands on to the
 * top-level function it stands for; the few with no such function do the plain work their names and callers say.
 */
object ViewUtils {

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view?.hideKeyboard()
    }

    @JvmStatic
    fun setTextColorFromAttr(view: TextView, attr: Int) = view.setTextColorFromAttr(attr)

    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int = context.resolveThemeAttr(attr)

    fun resolve(context: Context, attr: Int): Int = context.resolveThemeAttr(attr)

    fun getColorFromAttr(context: Context, attr: Int): Int = context.resolveThemeAttr(attr)

    fun getThemeColor(context: Context, attr: Int): Int = context.resolveThemeAttr(attr)

    /** The text colour of [view] from the theme's [attr]. */
    fun setTextColor(view: TextView, attr: Int) = view.setTextColorFromAttr(attr)

    fun applyColorAttr(attr: Int, view: TextView) = view.setTextColorFromAttr(attr)

    /** The hint colour of [view] from the theme's [attr]. */
    fun setHintRes(attr: Int, view: EditText) = view.setHintTextColor(view.context.resolveThemeAttr(attr))

    /** A divider's colour from the theme's [attr]. */
    fun applyAttr(attr: Int, view: View) = view.setBackgroundColor(view.context.resolveThemeAttr(attr))

    /** The background tint of [view] from the theme's [attr]. */
    fun setBackground(attr: Int, view: View) = view.setBackgroundTintFromAttr(attr)

    /** The background drawable that the theme's [attr] names. */
    fun setBackgroundAttr(attr: Int, view: View) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            view.setBackgroundResource(value.resourceId)
        }
    }

    /** The background drawable that the theme's [attr] names (the memo field's normal or error look). */
    fun applyBackgroundAttr(attr: Int, view: View) = setBackgroundAttr(attr, view)

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    /** Shows [view] when [visible], hides it (gone) otherwise. */
    fun showIf(view: View, visible: Boolean) = view.visibleOrGone(visible)

    /** The theme's colour [attr] in [fragment]'s context. */
    fun themeColor(fragment: Fragment, attr: Int): Int = fragment.requireContext().resolveThemeAttr(attr)

    /** setClickableLinks as compiled with default arguments: [mask] 8 leaves bold at its default (false). */
    fun setClickableLinks(
        view: TextView,
        links: Array<out Pair<String, View.OnClickListener>>,
        color: Int,
        underline: Boolean,
        mask: Int
    ) = view.setClickableLinks(arrayOf(*links), color, underline)

    fun setTint(color: Int, view: View) = view.setBackgroundTintColor(color)

    fun setIcon(view: ImageView, iconRes: Int) = view.setImageResource(iconRes)

    /** The image of the current theme; [mask] is the default-argument mask of the compiled call and is not read. */
    @Suppress("UNUSED_PARAMETER")
    fun loadImage(mask: Int, view: ImageView, resourceId: Int?, lightUrl: String?, darkUrl: String?, circular: Boolean) =
        view.loadImage(resourceId = resourceId, lightImageUrl = lightUrl, darkImageUrl = darkUrl, isCircular = circular)

    fun loadIcon(mask: Int, view: ImageView, resourceId: Int?, lightUrl: String?, darkUrl: String?, circular: Boolean) =
        loadImage(mask, view, resourceId, lightUrl, darkUrl, circular)

    /** [image] is an [ImageUrls] pair or one url. */
    fun loadImage(view: ImageView, image: Any?) = when (image) {
        is ImageUrls -> view.loadImageFromModel(image)
        is String -> view.loadImage(lightImageUrl = image, darkImageUrl = image)
        else -> view.loadImage()
    }

    fun loadImageSized(view: ImageView, url: String, borderPx: Int, borderColor: Int) = view.loadBordered(url, borderPx, borderColor)

    /** The theme's image of [urls] with a border (the buy screen's currency rows). */
    fun loadImageSized(view: ImageView, urls: ImageUrls, borderPx: Int, borderColor: Int) = loadImageUrls(view, urls, borderPx, borderColor)

    fun loadImageUrls(view: ImageView, urls: ImageUrls, borderPx: Int, borderColor: Int) =
        view.loadCircularImage(urls, borderPx.toFloat(), borderColor)

    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** A short toast holding [view], [yOffset] pixels above the bottom. */
    fun showAbove(context: Context, view: LinearLayout, yOffset: Int) = showToastAtBottom(context, view, yOffset)

    /** Left, top and bottom padding; a set bit of [mask] (1 left, 2 top, 4 bottom) keeps that side. */
    fun updatePadding(view: View, left: Int, top: Int, bottom: Int, mask: Int) = view.updatePadding(
        if (mask and 1 != 0) view.paddingLeft else left,
        if (mask and 2 != 0) view.paddingTop else top,
        if (mask and 4 != 0) view.paddingBottom else bottom
    )

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setMargins2(left, top, right, bottom)

    fun dp(value: Int): Int = value.dipToPxRounded()

    fun applyInsets(view: View) = view.applyWindowInsets { v, insets, padding ->
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        v.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom)
        insets
    }

    /** The window insets as padding over [base]; [mask] is the compiled call's default-argument mask. */
    @Suppress("UNUSED_PARAMETER")
    fun applyInsetsPadding(view: View, base: Int, mask: Int) {
        if (view is ConstraintLayout) view.applyInsetsPaddingWithBase(base) else applyInsets(view)
    }

    fun scrollToTop(list: RecyclerView) = list.scrollToPosition(0)

    fun itemsAt(adapter: RecyclerView.Adapter<*>?, index: Int): Triple<Int?, Int?, Int?> =
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?).getAdjacentItemTypes(index)

    /** Closes [screen]: a dialog is dismissed, a screen leaves the back stack. */
    fun closeScreen(screen: Any) {
        when (screen) {
            is DialogFragment -> screen.dismiss()
            is Fragment -> screen.parentFragmentManager.popBackStack()
        }
    }

    /** An unstarted fade of [view] from transparent to opaque. */
    fun fadeIn(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)

    /** Fades [view] in over [duration] ms, now. */
    fun fadeIn(view: View, duration: Long) = view.fadeTo(1f, duration)

    fun fadeOut(view: View) = view.fadeTo(0f, 200)

    fun fadeAnimator(view: View, alpha: Float): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha)

    fun appearAnimator(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)

    fun fade(views: List<View>, alpha: Float): AnimatorSet = animateAlphaAll(views, alpha)

    /** Moves [views] to [x]: over the default duration when bit 2 of [mask] is set, else at once. */
    fun translate(views: List<View>, x: Float, mask: Int): AnimatorSet {
        if (mask and 2 == 0) views.forEach { it.translationX = x }
        return animateTranslationXAll(views, x, if (mask and 2 != 0) 200 else 0)
    }

    /** The compiled call of View.animateAlpha: a set bit of [mask] (2 duration, 4 delay, 8 end, 16 mode, 32 count) takes the default. */
    @JvmStatic
    fun animateAlpha(view: View, alpha: Float, duration: Long, startDelay: Long, endAction: (() -> Unit)?,
                     repeatMode: Int, repeatCount: Int?, mask: Int): AnimatorSet = view.animateAlpha(
        alpha,
        if (mask and 2 != 0) 200 else duration,
        if (mask and 4 != 0) 0 else startDelay,
        endAction ?: {},
        if (mask and 16 != 0) ValueAnimator.REVERSE else repeatMode,
        if (mask and 32 != 0) null else repeatCount
    )

    fun fadeView(view: View, alpha: Float, duration: Long, startDelay: Long, endAction: (() -> Unit)?,
                 repeatMode: Int, repeatCount: Int?, mask: Int): AnimatorSet =
        animateAlpha(view, alpha, duration, startDelay, endAction, repeatMode, repeatCount, mask)

    /** A pulse of [view]'s alpha to [alpha] and back ([repeatCount] -1: for ever); bit 16 of [mask] takes the default mode. */
    fun createAnimator(view: View, alpha: Float, duration: Long, startDelay: Long, interpolator: TimeInterpolator?,
                       repeatMode: Int, repeatCount: Int, mask: Int): Animator =
        pulseAlpha(view, alpha, duration, startDelay, interpolator,
            if (mask and 16 != 0) ValueAnimator.REVERSE else repeatMode, repeatCount, mask)

    /** Slides [view] down from [offsetY] and fades it in after [startDelay] ms, then runs [endAction]. */
    fun animateIn(view: View, offsetY: Float, startDelay: Long, endAction: () -> Unit) {
        view.translationY = offsetY
        view.alpha = 0f
        view.animate().translationY(0f).alpha(1f).setStartDelay(startDelay).setDuration(200).withEndAction { endAction() }
    }

    fun animateOut(view: View, offsetY: Float) {
        view.animate().translationY(offsetY).alpha(0f).setDuration(200)
    }

    /** The logo at [url] framed by [borderPx] pixels of [borderColor]. */
    fun loadLogo(view: ImageView, url: String, borderPx: Int, borderColor: Int) = view.loadBordered(url, borderPx, borderColor)

    /** The price trend's arrow (up for a rise, down for a fall) and, in [text], the change; hidden without a change. */
    @Suppress("UNUSED_PARAMETER")
    fun bindPriceChange(sizeDp: Int, view: ImageView, text: TextView?, rate: BigDecimal?, change: BigDecimal?, animate: Boolean) {
        if (change == null || rate == null) {
            view.visibility = View.GONE
            text?.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setImageResource(if (change.signum() < 0) R.drawable.ic_change_down else R.drawable.ic_change_up)
        text?.apply { visibility = View.VISIBLE; this.text = change.toPlainString() + "%" }
    }

    /** A fade of [view] to [alpha] and back, [repeatCount] times (-1: for ever) in [repeatMode]; [defaults] is unused. */
    @Suppress("UNUSED_PARAMETER")
    fun pulseAlpha(view: View, alpha: Float, duration: Long, startDelay: Long, interpolator: TimeInterpolator?,
                   repeatMode: Int, repeatCount: Int, defaults: Int): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, alpha).apply {
            this.repeatMode = repeatMode
            this.repeatCount = repeatCount
            if (duration > 0) this.duration = duration
            if (startDelay > 0) this.startDelay = startDelay
            interpolator?.let { setInterpolator(it) }
        }

    /** [text], then [clickable] in [color] (underlined when [underline]). */
    fun buildClickableText(text: String, clickable: String, color: Int, underline: Boolean): CharSequence {
        val whole = SpannableString("$text $clickable")
        val start = whole.length - clickable.length
        whole.setSpan(ForegroundColorSpan(color), start, whole.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (underline) whole.setSpan(UnderlineSpan(), start, whole.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return whole
    }
}
