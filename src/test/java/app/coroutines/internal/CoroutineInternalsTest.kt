/*
 * Tests two coroutine internals directly. The first checks that a DispatchedContinuation over the
 * Unconfined dispatcher passes a success or a failure straight into the wrapped body. The second
 * checks that AbstractSharedFlow hands out slots in order and grows its slot array. It also checks
 * that the flow moves a circular cursor past freed slots, resumes the continuations that
 * freeLocked returns, and resets its counters when the last slot is freed. The suppression lets
 * the test use members it could not otherwise see, such as ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import shared.flow.AbstractSharedFlow
import shared.flow.AbstractSharedFlowSlot

class CoroutineInternalsTest {

    /**
     * Creates the coroutine for block without starting it. It returns the body together with the
     * list that its completion appends each result to, so a test can start the body by hand.
     */
    private fun results(block: suspend () -> String): Pair<ContinuationImpl, MutableList<Result<String>>> {
        val received = mutableListOf<Result<String>>()
        val completion = Continuation<String>(EmptyCoroutineContext) { received += it }
        return block.createCoroutineUnintercepted(completion) as ContinuationImpl to received
    }

    @Test
    fun resumeWithOnUndispatchedDispatcherResumesWithValueOrException() {
        val (body, received) = results { "done" }
        // Resuming the body with Unit starts it. Unconfined runs it at once on this thread, so the
        // result is already in the list when the assertion runs.
        DispatchedContinuation(Dispatchers.Unconfined, body).resumeWith(Result.success(Unit))
        assertEquals(listOf(Result.success("done")), received)

        val failure = IllegalStateException("boom")
        val (failing, failed) = results { "never" }
        // Resuming with a failure makes the body throw at its start, so "never" is not returned
        // and the completion receives that same exception object.
        DispatchedContinuation(Dispatchers.Unconfined, failing).resumeWith(Result.failure(failure))
        assertSame(failure, failed.single().exceptionOrNull())
    }

    private class Slot : AbstractSharedFlowSlot<Any>() {
        var taken = false
        val waiting = mutableListOf<Continuation<Unit>?>()
        /**
         * also yields the old value of taken before setting it. The method therefore returns true
         * when the slot was free and false when it was already taken.
         */
        override fun allocateLocked(flow: Any) = !taken.also { taken = true }
        override fun freeLocked(flow: Any): Array<Continuation<Unit>?> {
            taken = false
            return waiting.toTypedArray().also { waiting.clear() }
        }
    }

    private class Flow : AbstractSharedFlow<Slot>() {
        override fun createSlot() = Slot()
        /**
         * Starting with two cells means the third allocation has to grow the array.
         */
        override fun createSlotArray() = arrayOfNulls<Slot>(2)
    }

    @Test
    fun sharedFlowAllocatesCircularlyGrowsAndResetsOnLastFree() {
        val flow = Flow()
        val first = flow.allocateSlot()
        val second = flow.allocateSlot()
        val third = flow.allocateSlot()
        // The third allocation doubled the array from 2 cells to 4 and left the new last cell
        // empty.
        assertEquals(4, flow.slots!!.size)
        assertArrayEquals(arrayOf(first, second, third, null), flow.slots)

        flow.freeSlot(first)
        // The search starts at the cursor after the last index taken. The freed cell at index 0 is
        // passed over in favour of the empty index 3, and the next allocation wraps round to index
        // 0 and reuses first.
        val fourth = flow.allocateSlot()
        assertSame(flow.slots!![3], fourth)
        assertSame(first, flow.allocateSlot())

        var resumed = 0
        listOf(first, second, third, fourth).forEach { slot ->
            slot.waiting += Continuation<Unit>(EmptyCoroutineContext) { resumed++ }
            flow.freeSlot(slot)
        }
        // Each freeSlot resumed the single continuation its slot returned, four in all.
        assertEquals(4, resumed)
        assertEquals(0, flow.subscriberCount)
        // Freeing the last subscriber also moves the cursor back to 0.
        assertEquals(0, flow.nextIndex)
    }
}
