package app.navigation

import android.widget.Toast
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * A screen model's message shown to the user as a short toast.
 * Kind 3 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class NavigationCommandHandler(private val target: Any, private val kind: Int) : Consumer<String> {
    override fun accept(message: String) {
        Toast.makeText((target as Fragment).requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
