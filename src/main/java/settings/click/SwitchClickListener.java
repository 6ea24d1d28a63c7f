/*
 * One listener class serves two kinds of view, chosen by index. Index 0 forwards to the settings
 * view model's switch click; any other index forwards to a chart holder's listener.
 */
package settings.click;

import android.view.View;

import app.statistic.ChartViewHolder;

public final class SwitchClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public SwitchClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target's runtime type must match the index, GeneralSettingsFragment for 0 and
        // ChartViewHolder otherwise, or the cast throws on click.
        switch (this.index) {
            case 0:
                ((GeneralSettingsFragment) this.target).requireViewModel().onSwitchClick();
                break;
            default:
                ((ChartViewHolder) this.target).listener.onChartClick();
                break;
        }
    }
}
