/*
 * Animates a fling from an initial velocity and returns the velocity left afterward, as a
 * two-argument suspend lambda. Small velocities are returned at once. Otherwise an animation state
 * starting at 0 is driven by the holder's spec, with a callback that shares velocityRef. If the
 * animation is cancelled, the velocity it had reached is read back from the animation state and
 * returned instead.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SpringFlingCoroutine(
    val initialVelocity: Float,
    val holder: ContextHolder,
    val springSpec: SpringSpec,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Kept as fields so the label 1 branch can read them after a suspension, including on the
     * cancellation path.
     */
    lateinit var velocityRef: FloatRef
    lateinit var animationState: AccessState
    /**
     * 0 before the animation starts and 1 once it has been launched; other values are invalid.
     */
    var label = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Unit> =
        SpringFlingCoroutine(initialVelocity, holder, springSpec, completion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>?, scope) as SpringFlingCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val ref: FloatRef
        val state: AccessState
        when (label) {
            0 -> {
                Results.throwOnFailure(result)
                val velocity = initialVelocity
                // Velocities of magnitude 1 or less, and NaN, are returned unchanged without
                // animating; for example, 0.8 returns 0.8 and 1.0 returns 1.0.
                if (!(Math.abs(velocity) > 1.0f)) return velocity

                ref = FloatRef()
                ref.value = velocity
                val lastValue = FloatRef()
                val converter = EasingDefaults.linear
                // The state starts at value 0.0 with the initial velocity as its target spec.
                state = AccessState(converter, 0.0f, TargetSpec(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)

                try {
                    val decay = holder.spec as AtomicCounter
                    val callback = Callback(lastValue, springSpec, ref, holder)
                    velocityRef = ref
                    animationState = state
                    // Set before the suspending call so the resume goes to the label 1 branch.
                    label = 1
                    val value = state.valueHolder.value
                    val vector = state.velocityVector
                    val animation = Anim(decay, converter, value, vector)
                    val outcome = animateScrollSuspend(state, animation, Long.MIN_VALUE, callback, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // If the animation completes without suspending, the returned velocity is
                    // whatever ref holds at that point.
                    return ref.value
                } catch (e: CancellationException) {
                }
            }
            1 -> {
                ref = velocityRef
                state = animationState
                try {
                    // A CancellationException carried in the result is rethrown here and caught
                    // below, and then leads to the cancelled path.
                    Results.throwOnFailure(result)
                    return ref.value
                } catch (e: CancellationException) {
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Cancelled: report the velocity the animation had reached.
        ref.value = (state.converter.fromVector.invoke(state.velocityVector) as Number).toFloat()
        return ref.value
    }
}
