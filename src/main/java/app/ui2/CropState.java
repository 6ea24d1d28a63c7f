/*
 * Mutable holder for a crop area's four edge coordinates, its bounds rectangle and a drag handle;
 * it has no behavior.
 */
package app.ui2;

import android.graphics.RectF;

public final class CropState {
    public float left;
    public float right;
    public float bottom;
    public float top;
    public RectF bounds;
    public Eh.AlertsScreenCallbacks dragHandle;
}
