/*
 * A single click listener class serves both the calendar day cells and the chevron control rows.
 * The action code fixed at construction decides which, and the target and payload are kept as
 * plain Objects that are cast only when a click arrives.
 */
package app.home;

import alerts2.ControlRvModel;

import android.view.View;

import app.ui.control.ChevronControlViewHolder;

import app.util.ActionUtils;

import com.kizitonwose.calendarview.model.CalendarDay;

import java.time.LocalDate;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ClickHandler(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    // Action 0 passes the clicked day to the calendar's view model; any other action forwards the chevron row's category.
    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.action) {
            case 0:
                // If action 0 was paired with anything other than a CalendarDay payload and a
                // FilterCalendarFragment target, these casts fail with ClassCastException at click
                // time.
                LocalDate date = ((CalendarDay) payload).getDate();
                FilterCalendarFragment.Companion companion = FilterCalendarFragment.Companion;
                ((BalanceViewModel) ((FilterCalendarFragment) target).getViewModel()).onDayClick(date);
                break;
            default:
                ((ChevronControlViewHolder) target).chevronClickListener.invoke(((ControlRvModel.ChevronWithActionRvModel) payload).getCategory());
                break;
        }
    }
}
