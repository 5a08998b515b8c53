package unnamed

class FlushAndCloseRunner(
    context: CoroutineContext2,
    callback: ListenerCallback
) : ErrorSink(context, callback) {

    suspend fun runWithScope(value: Any?) {
        // Writing is refused once the scope's close flag is set.
        if (closeState.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        val writer = FileSinks.open(target)
        // Both are closed in reverse order; close failures are added as suppressed exceptions.
        writer.use {
            SinkWriter(Launcher.wrap(writer)).use { wrappingWriter ->
                DeviceUtils.writePreferences(value, wrappingWriter)
                // Flushed while both writers are still open, before the use blocks close them.
                writer.flush()
            }
        }
    }
}
