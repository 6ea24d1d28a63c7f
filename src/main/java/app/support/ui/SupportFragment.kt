package app.support.ui

import androidx.fragment.app.Fragment

/**
 * The support screen of one topic (app.jalveno.ComponentSupplier builds its component from these
 * arguments): its title, the index of its topic and whether it only shows the topic.
 */
class SupportFragment : Fragment() {

    val title: String? get() = arguments?.getString(ARG_TITLE)

    val topicIndex: Int get() = arguments?.getInt(ARG_TOPIC) ?: 0

    val isReadOnly: Boolean get() = arguments?.getBoolean(ARG_READ_ONLY) ?: false

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_TOPIC = "topic"
        const val ARG_READ_ONLY = "read_only"
    }
}
