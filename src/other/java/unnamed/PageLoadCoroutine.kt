/*
 * Wraps an owner, cache key and variant as a coroutine body, so that invoking it builds a fresh
 * PageLoadBlock from those same values and hands it to the owner's a_2 runner.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PageLoadCoroutine(
    val owner: i51,
    val cacheKey: Long,
    continuation: Continuation<Any?>?,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    // Runs the page block through the owner's runner with priority 2.
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = this.owner
        val runner = owner.a_2
        val block = PageLoadBlock(owner, cacheKey, null, variant)
        runner.b(2, block)
    }
}
