package app.list

import androidx.fragment.app.Fragment
import app.ui.binding.RefreshableListBinding

/** A list screen refreshed by pulling; the pull indicator stops when a load ends (app.backup2.ActionLambda kind 4). */
abstract class RefreshableListFragment : Fragment() {
    var binding: RefreshableListBinding? = null
}
