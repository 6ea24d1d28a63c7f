package fragment;

import androidx.fragment.app.q_2;

import ui.fragment.Message;

public abstract class NamedFragmentHolder implements Message {
	
	/**
	 * The default is null, so callers must handle a missing fragment.
	 */
	public q_2 getFragment() {
		return null;
	}
	public final String getClassName() {
		String canonicalName = getClass().getCanonicalName();
		// Anonymous and local classes have no canonical name, so they yield "".
		if (canonicalName != null) {
			String result = canonicalName.toString();
			if (result != null) {
				return result;
			}
		}
		return "";
	}
}
