package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a task in a coroutine off the main thread.
 */
object CoroutineRunner {
    @JvmStatic
    fun run(task: Runnable): Job = CoroutineScope(Dispatchers.IO).launch { task.run() }
}
