package dialogs;

/**
 * Reports which script type was picked.
 */
public interface SelectionListener {
    void onSelected(ScriptType scriptType);
}
