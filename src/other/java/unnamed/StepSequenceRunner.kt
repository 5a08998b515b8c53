/*
 * Walks the steps in order, passing each CORE or EXTENSION step's array index to the executor;
 * PROLOGUE steps are skipped.
 */
package unnamed

suspend fun runSteps(steps: Array<StepKind>, executor: StepExecutor, context: ExecutionContext) {
    steps.forEachIndexed { index, step ->
        when (step) {
            StepKind.PROLOGUE -> Unit
            StepKind.CORE -> executor.executeFirst(context, index)
            StepKind.EXTENSION -> executor.executeSecond(context, index)
        }
    }
}
