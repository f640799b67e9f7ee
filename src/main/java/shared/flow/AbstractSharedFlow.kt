/*
 * Hands out subscriber slots from a growable array created on first use, under a lock on this
 * object: allocateSlot reuses or creates a slot and counts it, freeSlot counts it off and releases
 * it. Continuations returned by freeLocked resume only after the lock is dropped.
 */
package shared.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@Suppress("UNCHECKED_CAST")
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // allocated when needed

    var subscriberCount = 0 // number of allocated (!free) slots

    var nextIndex = 0 // oracle on the next index to allocate

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    fun allocateSlot(): S {
        return synchronized(this) {
            // Doubles the slot array once every slot is in use
            val slots = when (val curSlots = this.slots) {
                null -> createSlotArray().also { this.slots = it }
                else -> if (subscriberCount >= curSlots.size) {
                    // With 2 slots both taken, copyOf(4) keeps them at 0 and 1 and adds nulls at 2
                    // and 3.
                    curSlots.copyOf(2 * curSlots.size).also { this.slots = it }
                } else {
                    curSlots
                }
            }
            var index = nextIndex
            var slot: S
            do {
                // Scans circularly from nextIndex, filling empty entries with new slots, until
                // allocateLocked accepts one.
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            nextIndex = index
            subscriberCount++
            slot
        }
    }

    fun freeSlot(slot: S) {
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            // Reset oracle on last free
            subscriberCount--
            if (subscriberCount == 0) nextIndex = 0
            resumes = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        for (cont in resumes) cont?.resume(Unit)
    }

}
