package app.visibility

import Go.f0_2
import Go.g0_2

class ProtectedAndPackageVisibility(name: String, publicApi: Boolean) :
	g0_2(name, publicApi) {
	companion object {
		@JvmField
		val INSTANCE = ProtectedAndPackageVisibility("protected_and_package", true)
	}

	// 0 for an equal visibility, null for f0_2.b_2, 1 for f0_2.e_2 and f0_2.f_2, -1 for all others
	override fun a(visibility: g0_2): Int? = when {
		// Uses equals rather than identity, unlike PackageVisibility.
		this == visibility -> 0
		// Null means no ordering is defined against f0_2.b_2.
		visibility === f0_2.b_2 -> null
		visibility === f0_2.e_2 || visibility === f0_2.f_2 -> 1
		else -> -1
	}

	override fun b(): String = "protected/*protected and package*/"

	override fun c(): g0_2 = f0_2.g_2
}
