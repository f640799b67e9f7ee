/*
 * Wraps a coroutine continuation so that resuming it goes through a CoroutineDispatcher.
 * resumeWith takes one of three paths: it stores the result in state and hands itself to the
 * dispatcher, it queues itself on an already running unconfined event loop, or it resumes the
 * inner continuation at once on the current thread with its thread context elements installed. In
 * the first two paths the stored result is read back through takeState, which clears it. The
 * file-level suppressions allow it to extend and override internal kotlinx.coroutines types.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE",
    "CANNOT_OVERRIDE_INVISIBLE_MEMBER"
)

package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.toDebugString

/**
 * Starts with resume mode -1. Both queuing paths in resumeWith set the mode to 0 before handing
 * the task on.
 */
class DispatchedContinuation(
    @JvmField
    val dispatcher: CoroutineDispatcher,
    continuation: ContinuationImpl
) : DispatchedTask<Any?>(-1), CoroutineStackFrame, Continuation<Any?> {

    @JvmField
    val continuation: Continuation<Any?> = continuation

    /**
     * Accessed only through the updater in the companion, which finds the field by name.
     * AtomicReferenceFieldUpdater requires the field to be volatile, so the annotation must stay.
     */
    @Volatile
    private var _reusableCancellableContinuation: Any? = null

    /**
     * Holds the pending result between resumeWith and takeState. UNDEFINED means no result is
     * waiting.
     */
    @JvmField
    var state: Any? = ContinuationSymbols.UNDEFINED

    /**
     * Computed once from the wrapped context, so a direct resume does not have to look up the
     * thread context elements again.
     */
    @JvmField
    val countOrElement: Any = threadContextElements(continuation.context)

    override val callerFrame: CoroutineStackFrame?
        get() {
            return continuation as? CoroutineStackFrame
        }

    /**
     * Returning null keeps this wrapper out of recovered stack traces. callerFrame links the trace
     * to the wrapped continuation instead.
     */
    override fun getStackTraceElement(): StackTraceElement? {
        return null
    }

    override val context: CoroutineContext
        get() {
            return continuation.context
        }

    override val delegate: Continuation<Any?>
        get() {
            return this
        }

    /**
     * Clearing state here means each stored result is handed out only once.
     */
    override fun takeState(): Any? {
        val state = this.state
        this.state = ContinuationSymbols.UNDEFINED
        return state
    }

    /**
     * Only a CompletedWithCancellation carries a cancellation callback. Any other state is dropped
     * without action.
     */
    override fun cancelCompletedResult(state: Any?, cause: Throwable) {
        if (state is CompletedWithCancellation) {
            state.onCancellation(cause)
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        val context: CoroutineContext = continuation.context
        val exception: Throwable? = result.exceptionOrNull()
        // A failure is wrapped in CompletedExceptionally so that it can sit in the untyped state
        // field. A success is stored as its raw value, which may be null.
        val exNull: Any? = exception?.let { CompletedExceptionally(it, false) }
            ?: result.getOrNull()
        if (dispatcher.isDispatchNeeded(context)) {
            // state must be set before dispatch, because the dispatcher may run this task on
            // another thread right away.
            state = exNull
            resumeMode = 0
            dispatcher.dispatch(context, this)
        } else {
            val eventLoop: EventLoop = ThreadLocalEventLoop.eventLoop
            if (eventLoop.isUnconfinedLoopActive) {
                // Queue on the running unconfined loop instead of nesting a resume
                state = exNull
                resumeMode = 0
                eventLoop.dispatchUnconfined(this)
            } else {
                // Marking the loop as in unconfined use makes nested resumes on this thread take
                // the queuing branch above instead of recursing.
                eventLoop.incrementUseCount(true)
                try {
                    val context: CoroutineContext = continuation.context
                    val oldValue: Any? = updateThreadContext(context, countOrElement)
                    try {
                        continuation.resumeWith(result)
                    } finally {
                        // Runs in finally, so the caller's thread context is restored even if the
                        // resume throws.
                        restoreThreadContext(context, oldValue)
                    }
                    // Drains any tasks that nested resumes queued while this one was running,
                    // before the loop is released.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (throwable: Throwable) {
                    // A throwable from the resume or from draining the queue is routed to
                    // handleFatalException and does not reach the caller of resumeWith.
                    handleFatalException(throwable, null)
                } finally {
                    // Runs in finally so the use count stays balanced on every exit path.
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    }

    override fun toString(): String {
        return "DispatchedContinuation[$dispatcher, ${continuation.toDebugString()}]"
    }

    companion object {
        // Bound to the field by name, so the field must keep its name
        @JvmField
        val reusableCancellableContinuationUpdater: AtomicReferenceFieldUpdater<DispatchedContinuation, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                DispatchedContinuation::class.java,
                Any::class.java,
                "_reusableCancellableContinuation"
            )
    }
}
