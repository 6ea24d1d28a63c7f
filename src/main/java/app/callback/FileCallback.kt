package app.callback

import java.io.File

/** Told of a picked file, of none, or of an error, under a name (app.viewmodel.ViewModelProviderImpl queues each as a message). */
interface FileCallback {
    fun dispatchEmpty()

    fun dispatchFile(file: File)

    fun error(message: String)

    fun getName(): String?
}
