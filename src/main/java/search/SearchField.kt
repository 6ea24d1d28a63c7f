package search

import android.widget.EditText

/**
 * A search box: its text field (a clear click empties it) and what runs once it has been cleared.
 */
open class SearchField(
    @JvmField var editText: EditText? = null,
    private val onCleared: () -> Unit = {},
) {
    fun onTextCleared() = onCleared()
}
