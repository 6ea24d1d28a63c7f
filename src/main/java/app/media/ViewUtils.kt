/*
 * Gathers Android view helpers: dp-to-pixel conversion, visibility toggles, showing and hiding the
 * soft keyboard by API level, theme-attribute colour lookup, Glide image loading keyed to dark or
 * light mode, clickable and highlighted text spans, clipboard access, and animator factories. Most
 * colour helpers go through resolveThemeAttr. The image loaders pick a URL by isDarkMode and tag
 * each Glide request with applyThemeSignature, so the two themes' results are cached apart. Most
 * animator helpers return unstarted objects for the caller to start, while fadeIn, shake,
 * animateBlurColor, collapseView, expandView and the ViewPropertyAnimator-based moves run at once.
 */
@file:JvmName("ViewUtilsKt")

package app.media

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Vibrator
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chart.OrientationModel
import app.util6.InsetsListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import eightbitlab.com.blurview.BlurView
import kotlin.math.roundToInt
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.signature.ObjectKey

/**
 * Needs the fragment to be attached, since requireContext throws otherwise; the result is the
 * resolved attribute's raw TypedValue data.
 */
fun Fragment.resolveAttrOfFragment(attr: Int): Int =
    requireContext().resolveThemeAttr(attr)

/**
 * Uses the system display metrics rather than a view's context, so the result follows device
 * density; for example 8 on a density-2.0 screen gives 16f.
 */
fun Number.dipToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

/** [dipToPx] as a property (app.media.DeferredAnimationBuilder kind 3). */
val Number.dp: Float get() = dipToPx()

inline val ViewGroup.inflater
    get() = LayoutInflater.from(context)

/**
 * Returns the view types of the items before, at and after index; a neighbour outside 0 until
 * itemCount is null, and a null adapter or out-of-range index gives all three null. For example,
 * itemCount 3 and index 0 give (null, type of 0, type of 1).
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>?.getAdjacentItemTypes(index: Int): Triple<Int?, Int?, Int?> =
    if (this != null && index in 0 ..< itemCount) {
        Triple(
            (index - 1).takeIf { it >= 0 }?.takeIf { it < itemCount }?.let(this::getItemViewType),
            index.let(this::getItemViewType),
            (index + 1).takeIf { it < itemCount }?.let(this::getItemViewType)
        )
    } else Triple(null, null, null)

fun View.hide() {
    visibility = View.GONE
}

/** Shown when [visible], else gone. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * From API 30 the window's insets controller hides the IME; earlier, InputMethodManager is asked
 * with the token of the focused descendant, and nothing is hidden when no descendant has focus.
 */
fun View.hideKeyboard() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        windowInsetsController?.hide(WindowInsets.Type.ime())
    else {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findFocus()?.windowToken?.let { windowToken ->
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
    // Runs on both API paths, so the view gives up focus even when there was no keyboard to hide.
    clearFocus()
}

fun Fragment.hideKeyboardFromFragment() {
    // Acts only on the activity's currently focused view; with none focused nothing happens, and
    // requireActivity throws if the fragment is detached.
    requireActivity().currentFocus?.hideKeyboard()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark and an undefined
 * night mode reads as light.
 */
val View.isDarkMode: Boolean
    get() = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun Configuration.isDarkMode(): Boolean =
    (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

val View.isVisible
    get() = visibility == View.VISIBLE

/**
 * The "dark" or "light" signature becomes part of Glide's cache key, so the same model loaded
 * under each theme is stored and reused separately.
 */
fun <T> RequestBuilder<T>.applyThemeSignature(isDarkMode: Boolean): RequestBuilder<T> =
    signature(ObjectKey(if (isDarkMode) "dark" else "light"))

/**
 * Loads the theme's URL as a circle-cropped bitmap. When borderWidth is positive, the bitmap is
 * redrawn onto a larger canvas with a stroked ring. The result is then wrapped in a circular
 * RoundedBitmapDrawable.
 */
fun ImageView.loadCircularImage(
    model: ImageUrls,
    borderWidth: Float = 0f,
    borderColor: Int = Color.TRANSPARENT
) {
    // Only the active theme's URL is used, so a dark-mode view requests darkImage.
    val url = if (isDarkMode) model.darkImage else model.lightImage

    Glide.with(context)
        .asBitmap()
        .applyThemeSignature(isDarkMode)
        .load(url)
        .apply(RequestOptions.circleCropTransform())
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                val bitmap =
                    if (resource != null && borderWidth > 0f) {
                        // The canvas grows by the border on each side: a 100x100 crop with
                        // borderWidth 4 becomes 108x108.
                        val borderSize = (2 * borderWidth).toInt()
                        val halfWidth = resource.width / 2
                        val halfHeight = resource.height / 2
                        // circle fits the smaller half-side of the source bitmap
                        val radius = (if (halfWidth > halfHeight) halfHeight else halfWidth).toFloat()

                        val circleBitmap =
                            Bitmap.createBitmap(
                                /* width = */ resource.width + borderSize,
                                /* height = */ resource.height + borderSize,
                                /* config = */ Bitmap.Config.ARGB_8888
                            )
                        val canvas = Canvas(circleBitmap)

                        val paint =
                            Paint().apply {
                                isAntiAlias = true
                                style = Paint.Style.FILL
                            }

                        // The centre is shifted by borderWidth to match the offset at which the
                        // source is drawn; in the 100x100 example it is (54, 54).
                        val centerX = halfWidth + borderWidth
                        val centerY = halfHeight + borderWidth
                        // Clears the new bitmap to fully transparent, so everything outside the
                        // circle stays see-through.
                        canvas.drawARGB(0, 0, 0, 0)
                        // This filled circle is the mask that the next draw is clipped to.
                        canvas.drawCircle(
                            /* cx = */ centerX,
                            /* cy = */ centerY,
                            /* radius = */ radius,
                            /* paint = */ paint
                        )

                        // SRC_IN keeps source pixels only where the mask circle was painted,
                        // clipping the bitmap to a circle.
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        canvas.drawBitmap(
                            /* bitmap = */ resource,
                            /* left = */ borderWidth,
                            /* top = */ borderWidth,
                            /* paint = */ paint
                        )

                        // Cleared before the ring, so the stroke paints over the image normally
                        // instead of being masked.
                        paint.xfermode = null

                        paint.style = Paint.Style.STROKE
                        paint.color = borderColor
                        paint.strokeWidth = borderWidth
                        // The stroke is centred on the radius, so half its width falls inside the
                        // image edge and half outside; radius 50 with width 4 covers 48 to 52.
                        canvas.drawCircle(
                            /* cx = */ centerX,
                            /* cy = */ centerY,
                            /* radius = */ radius,
                            /* paint = */ paint
                        )

                        circleBitmap
                    } else
                        resource

                // A null resource leaves the view with no drawable.
                val drawable =
                    bitmap?.let {
                        RoundedBitmapDrawableFactory.create(this@loadCircularImage.resources, bitmap).apply {
                            isCircular = true
                        }
                    }

                setImageDrawable(drawable)
            }
        })
}

/**
 * For each pair, marks the first occurrence of word in the current text with a click span, a
 * foreground colour, and optional underline and bold. The result is set as spannable text with
 * LinkMovementMethod so that taps reach the spans.
 */
fun TextView.setClickableLinks(
    links: Array<Pair<String, View.OnClickListener>>,
    color: Int,
    underline: Boolean = false,
    bold: Boolean = false
) {
    val spannable = SpannableString(text)

    links.forEach { (word, onClick) ->
        val span =
            object : ClickableSpan() {
                override fun onClick(tv: View) {
                    val textView = tv as TextView
                    val string = textView.text
                    // Collapses the selection to the start before invalidating, clearing the
                    // selection that a link press leaves on the span; then the pair's listener
                    // gets the TextView.
                    Selection.setSelection(string as Spannable, 0)

                    textView.invalidate()
                    onClick.onClick(textView)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Turns off ClickableSpan's default underline, so underlining depends only on
                    // the underline flag.
                    ds.isUnderlineText = false
                }
            }

        val start = text.toString().indexOf(word)
        val end = start + word.length
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (underline) spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the selection colour a link press would otherwise paint.
    setHighlightColor(Color.TRANSPARENT)
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * From API 30, and when haptics are enabled on the view, performs a long-press haptic that ignores
 * the global setting; otherwise vibrates for 50 ms if the vibrator service is available.
 */
fun View.hapticVibrate() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
        isHapticFeedbackEnabled
    ) {
        performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    } else {
        (context.getSystemService("vibrator") as? Vibrator)
            ?.vibrate(50)
    }
}

fun View.setBackgroundTintFromAttr(attr: Int) {
    backgroundTintList =
        ColorStateList.valueOf(
            context.resolveThemeAttr(attr)
        )
}

fun View.setBackgroundTintColor(
    color: Int
) {
    backgroundTintList =
        ColorStateList.valueOf(color)
}

fun TextView.setTextTintFromAttr(attr: Int) {
    // Tints the compound drawables around the text with the attribute's colour; the text colour
    // itself is not changed.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(context.resolveThemeAttr(attr)))
}

/**
 * Picks the first that applies: an explicit resourceId, then the URL for the current theme, then
 * the placeholder. A URL is loaded by Glide with full disk caching and the theme signature, and
 * falls back to the placeholder on error.
 */
fun ImageView.loadImage(
    placeholderRes: Int = io.noone.androidwallet.R.drawable.default_token_logo,
    resourceId: Int? = null,
    lightImageUrl: String? = null,
    darkImageUrl: String? = null,
    isCircular: Boolean = false
) {
    // Only the active theme's URL is considered; when it is null the other theme's URL is not
    // tried, and the placeholder shows.
    val imageUrl = if (isDarkMode) darkImageUrl else lightImageUrl

    when {
        resourceId != null -> {
            setImageResource(resourceId)
        }

        imageUrl != null -> {
            // A Registry.entries value keyed by the URL that is a function returning a resource id
            // replaces the network load with a local image.
            val resourceId = (Registry.entries[imageUrl] as? () -> Int)?.invoke()
            if (resourceId != null) {
                setImageResource(resourceId)
                return
            }

            val request =
                Glide.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .applyThemeSignature(isDarkMode)
                    .error(placeholderRes)

            if (isCircular)
                request.apply(RequestOptions.circleCropTransform())

            request.into(this)
        }

        else -> {
            setImageResource(placeholderRes)
        }
    }
}

/**
 * A null imageUrls leaves both URLs null, so the view shows resourceId if given, else the
 * placeholder; the image is never circle-cropped here.
 */
fun ImageView.loadImageFromModel(
    imageUrls: ImageUrls?,
    placeholderRes: Int = io.noone.androidwallet.R.drawable.default_token_logo,
    resourceId: Int? = null
) {
    loadImage(
        placeholderRes = placeholderRes,
        resourceId = resourceId,
        lightImageUrl = imageUrls?.lightImage,
        darkImageUrl = imageUrls?.darkImage
    )
}

/**
 * Maps each position to its matching bar-chart background drawable.
 */
fun View.setBackgroundForOrientation(position: OrientationModel) {
    when (position) {
        OrientationModel.BOTTOM -> setBackgroundResource(io.noone.androidwallet.R.drawable.background_barchart_bottom)

        OrientationModel.MIDDLE -> setBackgroundResource(io.noone.androidwallet.R.drawable.background_barchart_middle)

        OrientationModel.SINGLE -> setBackgroundResource(io.noone.androidwallet.R.drawable.background_barchart_single)

        OrientationModel.TOP -> setBackgroundResource(io.noone.androidwallet.R.drawable.background_barchart_top)
    }
}

/**
 * Styles one occurrence of selectableText: the first by default, or the last with EndToStart. For
 * example, "a-b-a" with "a" and EndToStart styles index 4 to 5.
 */
fun String.highlightText(
    selectableText: String,
    color: Int,
    underline: Boolean = false,
    bold: Boolean = false,
    searchDirection: SearchDirection = SearchDirection.StartToEnd
): SpannableString {
    val spannable = SpannableString(this)

    val start =
        when (searchDirection) {
            SearchDirection.StartToEnd -> indexOf(selectableText)
            SearchDirection.EndToStart -> lastIndexOf(selectableText)
        }

    spannable.setSpan(
        ForegroundColorSpan(color),
        start,
        start + selectableText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (underline)
        spannable.setSpan(UnderlineSpan(), start, start + selectableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (bold)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + selectableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    return spannable
}

fun TextView.setTextColorFromAttr(
    resId: Int
) {
    setTextColor(context.resolveThemeAttr(resId))
}

fun ImageView.setImageTintColor(
    color: Int
) {
    imageTintList = ColorStateList.valueOf(color)
}

/**
 * Builds a custom-view toast anchored to the bottom edge and raised by yOffsetFromBottom pixels,
 * shown for the short duration.
 */
fun showToastAtBottom(
    context: Context,
    toastLayout: LinearLayout,
    yOffsetFromBottom: Int
) {
    Toast(context).apply {
        setGravity(
            Gravity.BOTTOM, 0,
            yOffsetFromBottom
        )
        duration = Toast.LENGTH_SHORT
        view = toastLayout

        show()
    }
}

/**
 * Each call adds another listener, so calling it twice makes every edit reach both callbacks; only
 * the final text after each edit is passed on.
 */
fun EditText.onTextChanged(
    callback: (String) -> Unit
) {
    addTextChangedListener(
        TextWatcherAdapter(callback)
    )
}

/**
 * Focus is requested first so that the pre-API 30 path can hand the focused view to showSoftInput;
 * from API 30 the insets controller shows the IME.
 */
fun View.showKeyboard() {
    requestFocus()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsController
            ?.show(WindowInsets.Type.ime())
    } else {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(findFocus(), InputMethodManager.SHOW_IMPLICIT)
    }
}

fun ConstraintLayout.applyInsetsPadding() {
    applyWindowInsets(
        HorizontalInsetsListener(
            this@applyInsetsPadding,
            false
        )
    )
}

fun ConstraintLayout.applyInsetsPaddingWithBase(basePadding: Int = 0) {
    applyWindowInsets(
        InsetsPaddingListener(
            this@applyInsetsPaddingWithBase,
            basePadding,
            false
        )
    )
}

/**
 * Casts layoutParams without a check, so the view must already hold MarginLayoutParams; the
 * existing params object is changed in place.
 */
fun View.setMargins2(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    (layoutParams as ViewGroup.MarginLayoutParams)
        .setMargins(
            left,
            top,
            right,
            bottom
        )
}

/**
 * Clears any listener left on the view's shared ViewPropertyAnimator, so an earlier end callback
 * doesn't fire for this fade; the animation starts by itself.
 */
inline fun View.fadeTo(
    alpha: Float,
    duration: Long
) {
    animate()
        .alpha(alpha)
        .setListener(null)
        .setDuration(duration)
}

/**
 * Each side that is left out keeps its current margin, or 0 when the params are not margin params.
 */
inline fun View.updateMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    setMargins2(
        left = left,
        top = top,
        right = right,
        bottom = bottom
    )
}

/**
 * Starts at once and forces alpha from 0 to 1 over 100 ms, whatever the view's current alpha.
 */
fun fadeIn(view: View) {
    ObjectAnimator.ofPropertyValuesHolder(
        /* target = */ view,
        /* ...values = */ PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    )
        .apply {
            duration = 100
            startDelay = 0
        }.start()
}

inline
/**
 * Right padding is always kept; left, top and bottom default to their current values.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    bottom: Int = paddingBottom
) {
    setPadding(
        left,
        top,
        paddingRight,
        bottom
    )
}

/**
 * Interpolates through ARGB space over 300 ms and starts at once, passing each frame to
 * BackgroundColorListener for target.
 */
fun animateBlurColor(
    target: BlurView,
    fromColor: Int,
    toColor: Int
) {
    ValueAnimator.ofArgb(fromColor, toColor).apply {
        duration = 300
        addUpdateListener(BackgroundColorListener(target))
        start()
    }
}

/**
 * Writes width and height onto the current layout params, which must already exist.
 */
fun ImageView.setSquareSize(sizePx: Int) {
    layoutParams.width = sizePx
    layoutParams.height = sizePx
}

/**
 * Starts a 400 ms shake at amplitude 0.2, whose keyframes come out as 0, 10.4, -5.2, 10.4 and 0
 * px.
 */
fun shake(target: TextView) {
    target.shakeHorizontal(
        amplitude = 0.2f,
        duration = 400
    ).start()
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Returns an unstarted 250 ms animator; ArgbEvaluator blends each channel, so the two ints are
 * treated as colours rather than plain numbers.
 */
fun TextView.createColorAnimator(
    fromColor: Int,
    toColor: Int
): ValueAnimator {
    return ValueAnimator().apply {
        setIntValues(fromColor, toColor)
        setEvaluator(ArgbEvaluator())
        addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
            setTextColor(animator.animatedValue as Int)
        })
        duration = 250
    }
}

fun View.setVisibleIf(
    condition: Boolean
) {
    visibility =
        if (condition) View.VISIBLE else View.GONE
}

/**
 * Uses the view's ViewPropertyAnimator, which starts by itself; endAction runs only when the
 * animation ends normally.
 */
fun View.translateYWithEndAction(
    y: Float,
    duration: Long,
    endAction: () -> Unit
): ViewPropertyAnimator {
    return animate()
        .translationY(y)
        .setDuration(duration)
        .withEndAction { endAction() }
}

/**
 * A 200 ms move with an empty end action.
 */
fun translateY(
    view: View,
    y: Float
) {
    view.translateYWithEndAction(y, 200) {}
}

/** Moves [view] along x to [x], unstarted (app.media.DeferredAnimationBuilder kind 3: the PIN dots closing up). */
fun translateX(
    view: View,
    x: Float
): AnimatorSet = view.animateTranslationX(x)

/**
 * True only when the clipboard service exists and the primary clip's first item has text; no clip,
 * or a first item without text, gives false.
 */
fun Context.hasClipboardText(): Boolean {
    return (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.primaryClip?.getItemAt(0)?.text != null
}

/**
 * The default duration is 2 ms per dp of the current measured height: 300 px at density 3.0 is 100
 * dp, so 200 ms.
 */
fun TextView.collapseView(duration: Long? = null) {
    val initialHeight = measuredHeight
    val collapseAnimation = CollapseAnimation(this, initialHeight)
    val defaultDuration = ((initialHeight / context.resources.displayMetrics.density).toLong()) * 2

    collapseAnimation.duration = duration ?: defaultDuration
    collapseAnimation.startOffset = 0L
    startAnimation(collapseAnimation)
}

/** [copyToClipboard] on the context it copies with (app.fee.FeeClickHandler's balance row). */
@JvmName("copyToClipboardOn")
fun Context.copyToClipboard(text: String): Boolean = copyToClipboard(this, text)

/**
 * Returns false only when the clipboard service can't be obtained; the clip is stored with an
 * empty label.
 */
fun copyToClipboard(
    context: Context,
    text: String
): Boolean {
    return (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboardManager ->
        val clipData = ClipData.newPlainText("", text)
        clipboardManager.setPrimaryClip(clipData)
        true
    } ?: false
}

/**
 * Builds an unstarted set that animates from the view's alpha at call time to alpha. The duration
 * set on the set applies to its child. repeatMode matters only when repeatCount is given, since
 * the animator's default count is 0.
 */
fun View.animateAlpha(
    alpha: Float,
    duration: Long = 200,
    startDelay: Long = 0,
    endAction: () -> Unit = {},
    repeatMode: Int = ValueAnimator.REVERSE,
    repeatCount: Int? = null
): AnimatorSet {
    return AnimatorSet().apply {
        val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this@animateAlpha,
            PropertyValuesHolder.ofFloat(
                View.ALPHA,
                getAlpha(), alpha
            )
        ).apply {
            this.repeatMode = repeatMode

            repeatCount?.let(this::setRepeatCount)
        }

        playTogether(alphaAnimator)
        this.startDelay = startDelay
        this.doOnEnd { endAction() }
        this.duration = duration
    }
}

/**
 * Only the end value is given, so each view animates from its own current alpha; all views run
 * together for 200 ms, and the set is returned unstarted.
 */
fun animateAlphaAll(
    views: List<View>,
    alpha: Float
): AnimatorSet {
    return AnimatorSet().apply {
        val alphaAnimators =
            views.map { view ->
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("alpha", alpha)
                )
            }

        playTogether(alphaAnimators)
        startDelay = 0
        this.doOnEnd {}
        duration = 200
    }
}

/**
 * Animates from the measured height at creation time down to 0 and feeds each value to
 * HeightAnimationListener. No duration is set, so the ValueAnimator default applies.
 */
fun createCollapseAnimator(view: View): ValueAnimator {
    val initialHeight = view.measuredHeight
    val animator =
        ValueAnimator
            .ofInt(initialHeight, 0)
            .apply {
                addUpdateListener(HeightAnimationListener(view))
            }

    return animator
}

/**
 * Measures with UNSPECIFIED specs to get the unconstrained content height, then sets the height to
 * 1 px and makes the view visible. The returned animator runs from 1 up to that measured height.
 */
fun createExpandAnimator(view: View): ValueAnimator {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        ),
        View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
    )
    view.layoutParams
        .height = 1

    view.visibility = View.VISIBLE
    return ValueAnimator.ofInt(1, view.measuredHeight).apply {
        addUpdateListener(ViewHeightAnimator(view))
    }
}

/**
 * Keyframes are 0, +52a, -26a, +52a and 0 px for amplitude a, spread evenly over duration; the
 * animator is returned unstarted.
 */
fun View.shakeHorizontal(
    amplitude: Float,
    duration: Long
): ObjectAnimator {
    return ObjectAnimator
        .ofFloat(
            this,
            "translationX",
            0f,
            52f * amplitude,
            (-26f) * amplitude,
            52f * amplitude,
            0f
        )
        .setDuration(
            duration
        )
}

/**
 * Uses the same ARGB blend as createColorAnimator but runs for 200 ms, with TextColorAnimator
 * applying each frame to view.
 */
fun createTextColorAnimator(
    view: TextView,
    fromColor: Int,
    toColor: Int
): ValueAnimator {
    return ValueAnimator().apply {
        setIntValues(fromColor, toColor)
        setEvaluator(ArgbEvaluator())
        addUpdateListener(TextColorAnimator(view))
        duration = 200
    }
}

/**
 * Only the end x is given, so the move starts from the current translationX; 300 ms, returned
 * unstarted.
 */
fun View.animateTranslationX(x: Float): AnimatorSet {
    return AnimatorSet().apply {
        val translationX = ObjectAnimator.ofPropertyValuesHolder(
            this@animateTranslationX,
            PropertyValuesHolder
                .ofFloat("translationX", x)
        )

        playTogether(translationX)
        startDelay = 0
        this.doOnEnd {}
        duration = 300
    }
}

/**
 * Moves every view to the same translationX, each from its own current value, over duration.
 */
fun animateTranslationXAll(
    views: List<View>,
    x: Float,
    duration: Long = 200
): AnimatorSet {
    return AnimatorSet().apply {
        val translationXs = views.map { view ->
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationX", x)
            )
        }

        playTogether(translationXs)
        startDelay = 0
        this.doOnEnd {}
        this.duration = duration
    }
}

/**
 * Moves from the current translationY to y over 250 ms; returned unstarted.
 */
fun TextView.animateTranslationY(y: Float): AnimatorSet {
    return AnimatorSet().apply {
        val translationY = ObjectAnimator.ofPropertyValuesHolder(
            this@animateTranslationY,
            PropertyValuesHolder
                .ofFloat("translationY", y)
        )

        playTogether(translationY)
        startDelay = 0
        this.doOnEnd {}
        duration = 250
    }
}

/**
 * The Rect records the view's padding at install time and is handed to InsetsListener along with
 * the callback. An attached view requests an insets pass at once; otherwise a ViewAttachListener
 * is added.
 */
fun View.applyWindowInsets(
    onApplyInsets: (v: View, insets: WindowInsetsCompat, padding: Rect) -> WindowInsetsCompat
) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        InsetsListener(
            onApplyInsets,
            Rect(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )
        )
    )

    if (isAttachedToWindow)
        ViewCompat.requestApplyInsets(this)
    else
        this.addOnAttachStateChangeListener(ViewAttachListener())
}

/**
 * Rounds to the nearest pixel: 3 at density 2.75 is 8.25, which gives 8.
 */
fun Int.dipToPxRounded() =
    (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Measures the unconstrained height first, then drops the height to 1 px and runs
 * WrapContentAnimation up to it. The default duration is 2 ms per dp of the target height: 150 px
 * at density 1.5 gives 200 ms.
 */
fun View.expandView(duration: Long? = null) {
    measure(
        View.MeasureSpec.makeMeasureSpec(
            /* size = */ 0,
            /* mode = */ View.MeasureSpec.UNSPECIFIED
        ),
        View.MeasureSpec.makeMeasureSpec(
            /* size = */ 0,
            /* mode = */ View.MeasureSpec.UNSPECIFIED
        )
    )
    val targetHeight = measuredHeight

    visibility = View.VISIBLE
    val layoutParams = layoutParams
    layoutParams.height = 1

    val expandAnimation =
        WrapContentAnimation(
            targetHeight = targetHeight,
            view = this
        )

    val defaultDuration =
        ((targetHeight / context.resources.displayMetrics.density).toLong()) * 2

    expandAnimation.duration = duration ?: defaultDuration
    expandAnimation.startOffset = 0L
    startAnimation(expandAnimation)
}

/**
 * Resolves references through the theme and returns TypedValue.data, which holds the colour for a
 * colour attribute; for an unresolved attribute the new TypedValue's data stays 0.
 */
fun Context.resolveThemeAttr(attr: Int): Int =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

/**
 * Draws the border of a shape background in the colour of a theme attribute, e.g. an input
 * field's focused or error border. Other backgrounds are left as they are.
 */
fun View.applyStrokeColor(attr: Int) {
    (background?.mutate() as? android.graphics.drawable.GradientDrawable)
        ?.setStroke(1.dipToPxRounded(), context.resolveThemeAttr(attr))
}

/** Loads the image of the current theme from [imageData]; [defaultImageRes] shows when it has none (a dapp's row). */
fun ImageView.loadImage(imageData: ImageUrls, defaultImageRes: Int) =
    loadImage(placeholderRes = defaultImageRes, lightImageUrl = imageData.lightImage, darkImageUrl = imageData.darkImage)

/** Plays the view's animation from its current frame (the loaders and success clips of the send and confirm sheets). */
fun com.airbnb.lottie.LottieAnimationView.play() = playAnimation()
