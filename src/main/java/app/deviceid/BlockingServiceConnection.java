/*
 * Hands a service binder from the binding callback to a caller that waits for it.
 * onServiceConnected puts the binder into a blocking queue, and waitForBinder takes it out,
 * waiting up to five seconds, so the binder may arrive after the bind call has returned. Each
 * instance serves a single wait, because the taken flag is set on the first call. The kind value
 * picks switch branches that do the same work in every method.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BlockingServiceConnection implements ServiceConnection {
    public final int kind;
    /**
     * Set by the first waitForBinder call even when that wait times out, so any second call throws
     * IllegalStateException.
     */
    public boolean taken;
    /**
     * Unbounded queue, so put in onServiceConnected does not wait for space; entries are cast to
     * IBinder when taken.
     */
    public final LinkedBlockingQueue binderQueue;

    public BlockingServiceConnection(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                taken = false;
                binderQueue = new LinkedBlockingQueue();
                return;
            default:
                taken = false;
                binderQueue = new LinkedBlockingQueue();
                return;
        }
    }

    /**
     * Returns null when no binder is queued within five seconds; an interrupt during the wait
     * propagates as InterruptedException.
     */
    public final IBinder waitForBinder() throws InterruptedException {
        switch (kind) {
            case 0: {
                if (this.taken) {
                    throw new IllegalStateException();
                }
                this.taken = true;
                return (IBinder) this.binderQueue.poll(5L, TimeUnit.SECONDS);
            }
            default: {
                if (this.taken) {
                    throw new IllegalStateException();
                }
                this.taken = true;
                return (IBinder) this.binderQueue.poll(5L, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName component, IBinder binder) {
        // A repeated connection callback queues a further binder, which stays unread because the
        // wait runs only once.
        switch (kind) {
            case 0: {
                try {
                    this.binderQueue.put(binder);
                } catch (InterruptedException e) {
                }
                return;
            }
            default: {
                try {
                    this.binderQueue.put(binder);
                } catch (InterruptedException e) {
                }
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName component) {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    private final void onComponentReset(ComponentName component) {
    }

    private final void onComponentDropped(ComponentName component) {
    }
}
