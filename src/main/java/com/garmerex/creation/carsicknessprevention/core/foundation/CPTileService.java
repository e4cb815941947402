/*
 * A Quick Settings tile that toggles CPCoreService and mirrors whether it is running. Every
 * decision reads the shared StateFlow CPCoreService.state, where a Running value means active. A
 * click stops the service when it is running. Otherwise it starts the service directly before API
 * 26, or hands off to StartServiceActivity on newer releases. The tile is redrawn when it is added
 * and each time it starts listening, so it catches changes made while it was hidden.
 */
package com.garmerex.creation.carsicknessprevention.core.foundation;

import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.horizon.HorizonState;
import app.horizon.Running;

import com.garmerex.creation.carsicknessprevention.R;

import kotlinx.coroutines.flow.StateFlow;

public final class CPTileService extends TileService {
    /**
     * getQsTile() can return null while the tile is not bound, in which case nothing is updated;
     * the running flag selects both the icon and the active/inactive state.
     */
    public final void refreshTileState(boolean running) {
        Tile qsTile = getQsTile();
        if (qsTile != null) {
            qsTile.setIcon(Icon.createWithResource(this, running ? R.drawable.ic_quick_start_active : R.drawable.ic_quick_start));
            qsTile.setState(running ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
            qsTile.setContentDescription(getApplicationContext().getResources().getString(R.string.description_start_service));
            qsTile.setLabel(getString(R.string.app_name));
            qsTile.updateTile();
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        super.onClick();
        StateFlow<HorizonState> state = CPCoreService.state;
        // The tile is drawn in the opposite of the current state, that is, the state this click is
        // about to produce, before the service is touched.
        refreshTileState(!(state.getValue() instanceof Running));
        if (state.getValue() instanceof Running) {
            // Stopping needs no activity, and returning here skips the start branch below.
            stopService(new Intent(getApplicationContext(), CPCoreService.class));
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(getApplicationContext(), StartServiceActivity.class);
            // Required when starting an activity from a service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Before API 26 the service is started directly from this context.
            startService(new Intent(getApplicationContext(), CPCoreService.class));
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onStartListening() {
        super.onStartListening();
        // Re-syncs the tile whenever it becomes visible, since state changes are not pushed to it
        // while it is not listening.
        refreshTileState(CPCoreService.state.getValue() instanceof Running);
    }

    @Override // android.service.quicksettings.TileService
    public final void onTileAdded() {
        super.onTileAdded();
        refreshTileState(CPCoreService.state.getValue() instanceof Running);
    }
}
