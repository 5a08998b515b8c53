/*
 * Runs a suspend block on a preference snapshot in one of two ways, picked by kind. create builds
 * a fresh copy that holds the incoming snapshot in value, and invoke runs that copy. Kind 0
 * returns the block's own result.
 */
package unnamed

class PreferencesCopy(
    val block: SuspendFunction2,
    completion: Completion?,
    val kind: Int,
) : SuspendLambda(2, completion), SuspendFunction2 {
    var value: Any? = null
    override suspend fun invoke(receiver: Any?): Any? {
        return (create(null, receiver) as PreferencesCopy).invokeSuspend(Unit)
    }

    override fun create(completion: Completion?, value: Any?): Completion {
        val declaration = PreferencesCopy(block, completion, kind)
        declaration.value = value
        return declaration
    }

    override suspend fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val snapshot = this.value as PreferenceSnapshot
                // The returned preferences are frozen before they are handed back.
                return (block.invoke(snapshot) as PreferenceSnapshot).apply { frozen.flag.set(true) }
            }
            else -> {
                // Other kinds copy the entries into a new unfrozen snapshot, so the block's edits
                // land on the copy and the incoming snapshot stays as it was.
                val preferences = (this.value as PreferenceSnapshot).asMap().toMutableMap()
                val declaration = PreferenceSnapshot(preferences, false)

                this.value = declaration
                block.invoke(declaration)
                return declaration
            }
        }
    }
}
