/*
 * Subclasses b_2 without adding any fields or methods of its own.
 */
package app.fab;

import com.google.android.material.floatingactionbutton.b_2;

public final class ExpandableFab extends b_2 {
}
