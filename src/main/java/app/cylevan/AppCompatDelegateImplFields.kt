package app.cylevan

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarContextView
import java.lang.reflect.Field

/**
 * The fields of appcompat's AppCompatDelegateImpl that its window-insets listener reads and
 * writes (CompositeHandler.onApplyWindowInsets is that listener). The class is package-private
 * and these fields are package-private or private in the served appcompat, so they are reached
 * by reflection under their real names; each property keeps the short name the listener's lines read it by.
 */
class AppCompatDelegateImplFields(target: Any?) {
    // Fails with the ClassCastException of a plain cast when target is no AppCompatDelegateImpl.
    private val impl: Any = IMPL.cast(target)!!

    /** mActionModeView. */
    val p0 get() = ActionBarContextView::class.java.cast(field("mActionModeView").get(impl))
    /** mSubDecor. */
    val v0 get() = ViewGroup::class.java.cast(field("mSubDecor").get(impl))
    /** mContext. */
    val e0 get() = Context::class.java.cast(field("mContext").get(impl))
    /** mOverlayActionMode. */
    val C0: Boolean get() = field("mOverlayActionMode").getBoolean(impl)

    /** mTempRect1. */
    var X0
        get() = Rect::class.java.cast(field("mTempRect1").get(impl))
        set(value) = field("mTempRect1").set(impl, value)

    /** mTempRect2. */
    var Y0
        get() = Rect::class.java.cast(field("mTempRect2").get(impl))
        set(value) = field("mTempRect2").set(impl, value)

    /** mStatusGuard. */
    var x0
        get() = View::class.java.cast(field("mStatusGuard").get(impl))
        set(value) = field("mStatusGuard").set(impl, value)

    private companion object {
        val IMPL: Class<*> = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl")
        val FIELDS = HashMap<String, Field>()

        fun field(name: String): Field = synchronized(FIELDS) {
            FIELDS.getOrPut(name) { IMPL.getDeclaredField(name).apply { isAccessible = true } }
        }
    }
}
