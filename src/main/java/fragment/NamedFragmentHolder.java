/*
 * Base Message type whose getFragment returns null unless a subclass overrides it, and whose
 * getClassName gives the runtime class's canonical name, or an empty string for classes without
 * one, such as anonymous classes.
 */
package fragment;

import androidx.fragment.app.Fragment;

import ui.fragment.Message;

public abstract class NamedFragmentHolder implements Message {
	
	public Fragment getFragment() {
		return null;
	}
	public final String getClassName() {
		String canonicalName = getClass().getCanonicalName();
		if (canonicalName != null) {
			String result = canonicalName.toString();
			if (result != null) {
				return result;
			}
		}
		return "";
	}
}
