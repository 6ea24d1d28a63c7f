package io.noone.androidwallet.feature.navbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import app.navbar.NavItemClickListener

/**
 * The main screen's bottom bar: one tab per menu item and, in the middle, an action button that
 * opens or closes the actions sheet. It keeps the selected tab and whether the button is active,
 * and tells its listener about taps (a tab first, then the selection moves).
 */
class CustomBottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(item: MenuItem)
        fun onFabActivated()
        fun onFabDeactivated()
    }

    @JvmField
    var onItemSelectedListener: OnItemSelectedListener? = null

    /** Whether the action button is on (its sheet open). */
    @JvmField
    var fabActive = false

    @SuppressLint("RestrictedApi")
    val menu: Menu = MenuBuilder(context)

    private val itemViews = ArrayList<TextView>()

    private val fab = TextView(context).apply {
        text = "+"
        textSize = 24f
        gravity = Gravity.CENTER
        setTextColor(STATE_COLORS)
        setOnClickListener { updateFabState(!fabActive) }
    }

    /** The id of the selected tab; setting it selects that tab as a tap on it does. */
    var selectedItemId: Int = DEFAULT_ITEM_ID
        set(itemId) {
            val item = menu.findItem(itemId) ?: return
            NavItemClickListener(this, item).onClick(this)
            field = itemId
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    /** Adds a tab; the action button stays in the middle of the tabs. */
    fun addItem(itemId: Int, @StringRes title: Int, @DrawableRes icon: Int): MenuItem {
        val item = menu.add(Menu.NONE, itemId, itemViews.size, title).setIcon(icon)
        itemViews.add(TextView(context).apply {
            id = itemId
            text = item.title
            gravity = Gravity.CENTER
            setTextColor(STATE_COLORS)
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            setOnClickListener(NavItemClickListener(this@CustomBottomNavBar, item))
        })
        removeAllViews()
        itemViews.forEachIndexed { index, view ->
            if (index == (itemViews.size + 1) / 2) addView(fab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        if (fab.parent == null) addView(fab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return item
    }

    /** Marks the tab as selected (a hidden tab is not shown). */
    fun updateSelection(itemId: Int) {
        itemViews.forEach { view ->
            view.isSelected = view.id == itemId
            view.visibility = if (menu.findItem(view.id)?.isVisible == false) GONE else VISIBLE
        }
    }

    /** The button was tapped: it shows its new state and the listener opens or closes the sheet. */
    fun updateFabState(active: Boolean) {
        setFabActiveState(active)
        if (active) onItemSelectedListener?.onFabActivated() else onItemSelectedListener?.onFabDeactivated()
    }

    /** Shows the button's state without telling the listener (the sheet was closed elsewhere). */
    fun setFabActiveState(active: Boolean) {
        fabActive = active
        fab.isSelected = active
    }

    companion object {
        /** No tab selected. */
        const val DEFAULT_ITEM_ID = -1

        private val STATE_COLORS = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x75, 0x75, 0x75)),
        )
    }
}
