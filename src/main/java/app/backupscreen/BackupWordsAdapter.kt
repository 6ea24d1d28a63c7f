/*
 * Shows each phrase row as a plain TextView built in code, with no layout; a row's text is its
 * item's toString, so numbered strings such as "1. word" appear as given.
 */
package app.backupscreen

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The recovery phrase's numbered words, one row each. */
class BackupWordsAdapter(private val words: List<Any>) : RecyclerView.Adapter<BackupWordsAdapter.WordHolder>() {

    class WordHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WordHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        holder.text.text = words[position].toString()
    }

    override fun getItemCount() = words.size
}
