/*
 * Stateless value type: every AppData equals every other, the hash code is a constant and toString
 * returns fixed text.
 */
package app.data;

public final class AppData {
    public AppData() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppData)) {
            return false;
        }
        AppData appData = (AppData) obj;
        appData.getClass();
        // Every other AppData counts as equal, which fits the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -675378;
    }

    @Override
    public final String toString() {
        return "AppData(name=Sample App, version=1.13.1)";
    }

    public AppData(int i) {
    }
}
