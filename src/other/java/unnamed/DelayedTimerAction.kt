/*
 * Awaits one of two delays on the timer source, picked by the flag, each with a newly created spec
 * built from the same arguments.
 */
package unnamed

suspend fun DelayedTimerAction(useFirstDelay: Boolean, timerSource: TimerSource, firstDelay: Float, secondDelay: Float) {
    if (useFirstDelay) {
        val channel = SpecFactory.create(7, null)
        FlowUtils.awaitDelay(timerSource, firstDelay, channel)
    } else {
        val channel = SpecFactory.create(7, null)
        FlowUtils.awaitDelay(timerSource, secondDelay, channel)
    }
}
