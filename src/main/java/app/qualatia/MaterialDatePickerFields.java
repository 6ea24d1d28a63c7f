package app.qualatia;

import android.widget.Button;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.CheckableImageButton;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The members of material's MaterialDatePicker that its header toggle's click (ActionClickListener kind 1) reads and calls,
 * under the short names the listener's lines use. They are private in the served material, so they are reached by
 * reflection under their real names. h0 is the picker's input mode as read here: the listener flips it, and V and U hand
 * it back to the picker before they run, as the picker's own click does.
 */
public final class MaterialDatePickerFields {
    private final MaterialDatePicker<?> picker;

    /** confirmButton. */
    public final Button u0_3;
    /** headerToggleButton. */
    public final CheckableImageButton s0;
    /** inputMode (0 calendar, 1 text). */
    public int h0;

    /** Fails with the ClassCastException of a plain cast when target is no date picker. */
    public MaterialDatePickerFields(Object target) {
        this.picker = (MaterialDatePicker<?>) target;
        this.u0_3 = (Button) get("confirmButton");
        this.s0 = (CheckableImageButton) get("headerToggleButton");
        this.h0 = (Integer) get("inputMode");
    }

    /** getDateSelector(). */
    public Selection R() {
        return new Selection((DateSelector<?>) call("getDateSelector", null, null));
    }

    /** updateToggleContentDescription(button), with the input mode h0. */
    public void V(CheckableImageButton button) {
        set("inputMode", h0);
        call("updateToggleContentDescription", CheckableImageButton.class, button);
    }

    /** startPickerFragment(), with the input mode h0. */
    public void U() {
        set("inputMode", h0);
        call("startPickerFragment", null, null);
    }

    /** The picker's date selector under the short name of its isSelectionComplete(). */
    public static final class Selection {
        private final DateSelector<?> selector;

        Selection(DateSelector<?> selector) {
            this.selector = selector;
        }

        /** isSelectionComplete(). */
        public boolean F0() {
            return selector.isSelectionComplete();
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        Field field = MaterialDatePicker.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private Object get(String name) {
        try {
            return field(name).get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(String name, Object value) {
        try {
            field(name).set(picker, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object call(String name, Class<?> parameter, Object argument) {
        try {
            Method method = parameter == null ? MaterialDatePicker.class.getDeclaredMethod(name)
                    : MaterialDatePicker.class.getDeclaredMethod(name, parameter);
            method.setAccessible(true);
            return parameter == null ? method.invoke(picker) : method.invoke(picker, argument);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getTargetException());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
