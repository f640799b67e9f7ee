package shared.flow

import kotlin.coroutines.Continuation

/**
 * One subscriber's place in an AbstractSharedFlow: taken and given back under the flow's lock.
 */
abstract class AbstractSharedFlowSlot<F> {
    /** Takes this slot for the flow; false when it is already in use. */
    abstract fun allocateLocked(flow: F): Boolean

    /** Gives this slot back and returns the continuations to resume once the lock is released. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
