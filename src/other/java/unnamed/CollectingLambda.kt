package unnamed

/**
 * Coroutine body working on one reminder id; [variant] selects which of the two tasks runs.
 */
class CollectingLambda(
    private val model: ReminderModel,
    private val id: Int,
    private val variant: Int
) : suspend (vo) -> Unit {

    override suspend fun invoke(scope: vo) {
        val repository = model.repository
        when (variant) {
            // Variant 0 runs an IdTask for this id; every other variant updates the reminder.
            0 -> z70.t(p81.a(repository.database), IdTask(id, null, 0))
            else -> repository.updateReminder(id)
        }
    }
}
