/*
 * Extends the text view so that applying a text appearance can also set a line height taken from
 * that appearance. Only when b_2.b returns true for the context does it read the appearance with
 * the a_2.w attribute set. It then tries index 1 and then index 2 through c_2.c, with -1 as the
 * default, and calls setLineHeight with the first result that is not negative. If both results are
 * negative, the line height is left unchanged.
 */
package widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import l.AppCompatTextView;

import m5.b_2;
import m5.c_2;

import S4.a_2;

public final class LineHeightTextView extends AppCompatTextView {
   @Override
    public final void setTextAppearance(Context context, int textAppearanceResId) {
        super.setTextAppearance(context, textAppearanceResId);
        if (b_2.b(context, 2130969898, true)) {
            TypedArray textAppearance = context.getTheme().obtainStyledAttributes(textAppearanceResId, a_2.w);
            Context viewContext = getContext();
            int[] attributeIndices = new int[2];
            int i = 0;
            attributeIndices[0] = 1;
            attributeIndices[1] = 2;
            // takes the first non-negative line height among the listed attributes
            int lineHeight = -1;
            // Example: if index 1 gives -1 and index 2 gives 24, the loop runs twice and ends on
            // 24; if index 1 gives 18, index 2 is never read.
            while (true) {
                if (i >= 2) {
                    break;
                } else if (lineHeight >= 0) {
                    break;
                } else {
                    lineHeight = c_2.c(viewContext, textAppearance, attributeIndices[i], -1);
                    i++;
                }
            }
            // Recycled before setLineHeight because the value has already been read; the
            // TypedArray must not be touched afterwards.
            textAppearance.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
