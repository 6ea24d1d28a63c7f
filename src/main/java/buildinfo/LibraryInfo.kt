package buildinfo

/** A native library's build id for one CPU architecture, as binding.LibraryInfoAdapter reads it from JSON. */
data class LibraryInfo(val arch: String, val libraryName: String, val buildId: String)
