/*
 * Wraps the list of settings items, with equality, hash and printed form taken from that list
 * alone.
 */
package app.models;

import java.util.ArrayList;

public final class SettingsModel {

    public final ArrayList items;

    public SettingsModel(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsModel)) {
            return false;
        }
        SettingsModel model = (SettingsModel) other;
        // Two models are equal when their lists hold equal items in the same order; items must be
        // non-null here and in hashCode.
        if (!this.items.equals(model.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsModel(items=");
        sb.append(items);
        sb.append(")");
        return sb.toString();
    }
}
