package app.image;

import android.view.View;

// Listener that ignores attach and detach events.
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Both callbacks are empty, so registering this listener changes nothing.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
