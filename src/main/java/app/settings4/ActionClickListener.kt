/*
 * Click listener whose action code picks the behaviour, and whose target must match that code or
 * the cast throws.
 */
package app.settings4

import android.view.View
import app.media.copyToClipboard
import controls.ClickHandler

class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
	override fun onClick(p0: View?) {
		when (action) {
			// Code 0 copies the settings title's text to the clipboard and plays the title's copy
			// animation.
			0 -> {
				val frag = target as SettingsFragment
				val context = frag.requireContext()
				copyToClipboard(context, frag.binding!!.title.text.toString())
				frag.copyAnimation.value.start()
			}
			else -> (target as ClickHandler).handleClick()
		}
	}
}
