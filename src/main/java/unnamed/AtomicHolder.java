/*
 * Pairs an atomic object reference, initially null, with an unlocked coroutine mutex, both as
 * shared public fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class AtomicHolder {
    public final AtomicReference<Object> ref = new AtomicReference<>(null);
    public final Mutex mutex = MutexKt.Mutex(false);
}
