package textfield;

import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Material's password-toggle end icon (com.google.android.material.textfield.PasswordToggleEndIconDelegate) as the toggle's
 * click (app.ui.adapters.ClickHandler's other kind) reads it: the field it masks, and the icon's state refreshed after a flip.
 * The class and these members are package-private or private in the served material, so they are reached by reflection
 * under their real names.
 */
public final class PasswordToggleDelegate {
    private final Object delegate;

    /** editText: the field the toggle masks; null while none is attached. */
    public final EditText editText;

    /** Fails with the ClassCastException of a plain cast when target is no password toggle. */
    public PasswordToggleDelegate(Object target) {
        try {
            Class<?> type = Class.forName("com.google.android.material.textfield.PasswordToggleEndIconDelegate");
            this.delegate = type.cast(target);
            Field field = type.getDeclaredField("editText");
            field.setAccessible(true);
            this.editText = (EditText) field.get(this.delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** EndIconDelegate.refreshIconState(): the icon's checked state follows the field's masking. */
    public void refreshIconState() {
        try {
            Method method = Class.forName("com.google.android.material.textfield.EndIconDelegate").getDeclaredMethod("refreshIconState");
            method.setAccessible(true);
            method.invoke(this.delegate);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
