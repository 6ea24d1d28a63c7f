package F

import android.os.Handler
import java.util.concurrent.Executor

/** Posts each task to [handler], so it runs on that handler's thread. */
class MainThreadPoster(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
