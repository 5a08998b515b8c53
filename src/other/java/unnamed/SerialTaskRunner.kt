/*
 * Serializes suspending blocks with one mutex. withLock waits for the lock, while runIfNotLocked
 * never waits and tells the block whether it got the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class SerialTaskRunner(name: String) {
    val mutex = Mutex()
    val counter = AtomicCounter(8)
    val scope = TaskQueue(7, RetryPolicy(2, null, 4))

    fun currentCount(): Int = (counter.getCount() as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun <T> runIfNotLocked(block: suspend (Boolean) -> T): T {
        // tryLock returns true only when this call acquired the lock.
        val wasLocked = mutex.tryLock()
        try {
            return block(wasLocked)
        } finally {
            // Unlock only a lock this call acquired; a failed tryLock must not release another
            // holder's lock.
            if (wasLocked) {
                mutex.unlock()
            }
        }
    }
}
