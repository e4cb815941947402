/*
 * Ties the release of one banner ad client to the lifetime of a Compose DisposableEffect.
 */
package com.garmerex.creation.carsicknessprevention.feature.task.components;

import androidx.compose.runtime.DisposableEffectResult;

import com.garmerex.creation.carsicknessprevention.ad.banner.BannerAdClient;

/**
 * Runs when the banner composable leaves composition or its effect restarts, releasing that
 * banner's ad client.
 */
public final class DisposeBannerAdClient implements DisposableEffectResult {
    /**
     * Captured at construction, so a restarted effect gets a new instance, and each instance
     * disposes only the client it was given.
     */
    public final BannerAdClient bannerAdClient;

    public DisposeBannerAdClient(BannerAdClient bannerAdClient) {
        this.bannerAdClient = bannerAdClient;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.bannerAdClient.dispose();
    }
}
