/*
 * Holds a settings-style layout: a ConstraintLayout root, four ConstraintLayout rows, a
 * MaterialSwitch, two TextViews and a nested common.IncludedBinding footer. The constructor only
 * stores the views it is handed, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PreferencesBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.materialswitch.MaterialSwitch toggle;
    public final androidx.constraintlayout.widget.ConstraintLayout rowOne;
    public final androidx.constraintlayout.widget.ConstraintLayout rowFour;
    public final androidx.constraintlayout.widget.ConstraintLayout rowThree;
    public final androidx.constraintlayout.widget.ConstraintLayout rowTwo;
    /**
     * Nested binding of the included footer; its own root is separate from root.
     */
    public final common.IncludedBinding footer;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;

    /**
     * Parameters run root, rowOne to rowFour, toggle, labelOne, labelTwo, footer, which differs
     * from the field declaration order; callers must pass the rows in numeric order, not in the
     * order the fields are listed.
     */
    public PreferencesBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                              androidx.constraintlayout.widget.ConstraintLayout rowOne,
                              androidx.constraintlayout.widget.ConstraintLayout rowTwo,
                              androidx.constraintlayout.widget.ConstraintLayout rowThree,
                              androidx.constraintlayout.widget.ConstraintLayout rowFour,
                              com.google.android.material.materialswitch.MaterialSwitch toggle,
                              android.widget.TextView labelOne,
                              android.widget.TextView labelTwo,
                              common.IncludedBinding footer) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.toggle = toggle;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
