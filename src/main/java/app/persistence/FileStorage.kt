package app.persistence

import java.io.File

/** The crash reporter's files folder (app.wallet.AmountPolicy reads its cached settings file from [rootDir]). */
class FileStorage(val rootDir: File)
