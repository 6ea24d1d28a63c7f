package app.visibility

import Go.f0_2
import Go.g0_2

class PackageVisibility(name: String, publicApi: Boolean) :
	g0_2(name, publicApi) {
	companion object {
		@JvmField
		val INSTANCE = PackageVisibility("package", false)
	}

	// 0 for this visibility itself, 1 for f0_2.e_2 and f0_2.f_2, -1 for all others
	override fun a(visibility: g0_2): Int? = when {
		// Identity comparison, so only the shared INSTANCE counts as equal.
		this === visibility -> 0
		visibility === f0_2.e_2 || visibility === f0_2.f_2 -> 1
		else -> -1
	}

	/**
	 * Rendered as public with a package marker.
	 */
	override fun b(): String = "public/*package*/"

	override fun c(): g0_2 = f0_2.g_2
}
