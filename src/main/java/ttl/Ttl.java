/*
 * Value holding a time-to-live in seconds, Moshi-annotated without a generated adapter. Its
 * equality, hash and text all come from seconds alone.
 */
package ttl;

import app.adapters.BlockTimeCalculator;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public final class Ttl {
	public final long seconds;

	public Ttl(long seconds) {
		this.seconds = seconds;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ttl)) {
			return false;
		}
		Ttl other = (Ttl)obj;
		return this.seconds == other.seconds;
	}

	@Override
	public final int hashCode() {
		// Long.hashCode folds the high and low halves together, consistent with equals comparing
		// seconds.
		return Long.hashCode(seconds);
	}

	@Override
	public final String toString() {
		return BlockTimeCalculator.appendLongAndString(new StringBuilder("Ttl(seconds="), seconds, ")");
	}
}
