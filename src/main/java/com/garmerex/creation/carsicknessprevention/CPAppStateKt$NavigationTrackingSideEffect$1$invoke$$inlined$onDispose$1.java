package com.garmerex.creation.carsicknessprevention;

import app.main.NavigationTrackingListener;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavHostController;

public final class CPAppStateKt$NavigationTrackingSideEffect$1$invoke$$inlined$onDispose$1 implements DisposableEffectResult {
    public final NavHostController navController;

    public CPAppStateKt$NavigationTrackingSideEffect$1$invoke$$inlined$onDispose$1(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * This runs when the effect leaves composition or its keys change. It detaches the shared
     * listener instance so the controller stops notifying it.
     */
    @Override
    public final void dispose() {
        NavigationTrackingListener navigationTrackinglistener = NavigationTrackingListener.instance;
        this.navController.removeOnDestinationChangedListener(navigationTrackinglistener);
    }
}
