package app.text

import com.google.android.material.bottomsheet.BottomSheetDragHandleView

/**
 * The drag handle's accessibility click (Material's BottomSheetDragHandleView.expandOrCollapseBottomSheetIfPossible):
 * it expands or collapses its bottom sheet and tells whether it did. The served Material keeps it private, so it is
 * reached by reflection under its real name.
 */
object DragHandleClicks {
    private val expandOrCollapse by lazy {
        BottomSheetDragHandleView::class.java.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible")
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun expandOrCollapse(handle: BottomSheetDragHandleView): Boolean = try {
        expandOrCollapse.invoke(handle) as Boolean
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}
