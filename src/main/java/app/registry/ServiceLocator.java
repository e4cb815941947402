package app.registry;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holder of the coroutine dispatchers the task center runs its work on.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final CoroutineDispatcher dataStore;

    static {
        // dataStore is the Default dispatcher singleton itself.
        dataStore = Dispatchers.getDefault();
    }

    /**
     * The dispatcher for storage and other blocking work (read from Kotlin as `io`).
     */
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }
}
