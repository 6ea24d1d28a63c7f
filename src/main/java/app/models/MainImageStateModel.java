/*
 * Describes one icon on the main screen as an enabled flag plus a drawable id, compared, hashed
 * and printed by both values.
 */
package app.models;

public final class MainImageStateModel {

    public final boolean isEnable;

    public final int drawableId;

    public MainImageStateModel(boolean isEnable, int drawableId) {
        this.isEnable = isEnable;
        this.drawableId = drawableId;
    }

    /** isEnable under the name the main screen reads it by (app.mainscreen.MainFragment.showApp). */
    public final boolean isEnabled() {
        return isEnable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainImageStateModel)) {
            return false;
        }
        MainImageStateModel model = (MainImageStateModel) other;
        if (this.isEnable != model.isEnable) {
            return false;
        }
        // Two states are equal only when both the flag and the id match.
        return this.drawableId == model.drawableId;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isEnable);
        int result2 = result * 31;
        // For isEnable = true and drawableId = 5 this gives 1231*31 + 5 = 38166, since
        // Boolean.hashCode(true) is 1231 and Integer.hashCode returns the value itself.
        return Integer.hashCode(this.drawableId) + result2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainImageStateModel(isEnable=");
        sb.append(isEnable);
        sb.append(", drawableId=");
        sb.append(drawableId);
        sb.append(")");
        return sb.toString();
    }
}
