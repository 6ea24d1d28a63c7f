package app.mainscreen;

/** A script kind number, held by NetworkParams of kind 3. */
public final class ScriptType {
    public final int value;

    public ScriptType(int value) {
        this.value = value;
    }
}
