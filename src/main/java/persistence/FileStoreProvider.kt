package persistence

import java.io.File

/** The crash reporter's file layout under [root]: one folder per session, holding that session's files by name. */
class FileStoreProvider(val root: File) {

    /** The file [name] of the session [sessionId]; the session's folder is made when missing. */
    fun getSessionFile(sessionId: String, name: String): File {
        val sessionDir = File(File(root, "sessions"), sessionId)
        sessionDir.mkdirs()
        return File(sessionDir, name)
    }
}
