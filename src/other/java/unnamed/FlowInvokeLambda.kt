/*
 * Coroutine body that collects the host flow; each variant value makes the same collectFlow call.
 */
package unnamed

class FlowInvokeLambda(
    private val flow: HostFlow,
    private val variant: Int
) : suspend (vo) -> Unit {

    override suspend fun invoke(scope: vo) {
        when (variant) {
            0 -> flow.collectFlow()
            1 -> flow.collectFlow()
            else -> flow.collectFlow()
        }
    }
}
