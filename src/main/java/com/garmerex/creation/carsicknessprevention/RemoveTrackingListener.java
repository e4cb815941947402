/*
 * Removes NavigationTrackingListener.instance from one NavHostController when the Compose effect
 * that returns this object is disposed.
 */
package com.garmerex.creation.carsicknessprevention;

import app.main.NavigationTrackingListener;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavHostController;

public final class RemoveTrackingListener implements DisposableEffectResult {
    /**
     * Held so that dispose acts on this particular controller.
     */
    public final NavHostController navController;

    public RemoveTrackingListener(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * This runs when the effect leaves composition or its keys change. It detaches the shared
     * listener instance so the controller stops notifying it.
     */
    @Override
    public final void dispose() {
        this.navController.removeOnDestinationChangedListener(NavigationTrackingListener.instance);
    }
}
