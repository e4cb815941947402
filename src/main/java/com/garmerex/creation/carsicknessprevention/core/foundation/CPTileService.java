package com.garmerex.creation.carsicknessprevention.core.foundation;

import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.compose.runtime.internal.StabilityInferred;

import app.horizon.HorizonState;
import app.horizon.Running;

import com.garmerex.creation.carsicknessprevention.R;

import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 0)
public final class CPTileService extends TileService {
    /**
     * State 2 is Tile.STATE_ACTIVE and 1 is Tile.STATE_INACTIVE.
     */
    public final void refreshTileState(boolean running) {
        // Null while the tile is not bound, so the update is skipped.
        Tile qsTile = getQsTile();
        if (qsTile != null) {
            qsTile.setIcon(Icon.createWithResource(this, running ? R.drawable.ic_quick_start_active : R.drawable.ic_quick_start));
            qsTile.setState(running ? 2 : 1);
            qsTile.setContentDescription(getApplicationContext().getResources().getString(R.string.description_start_service));
            qsTile.setLabel(getString(R.string.app_name));
            qsTile.updateTile();
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        super.onClick();
        StateFlow<HorizonState> state = CPCoreService.state;
        // Shows the toggled state before acting, so the tile responds at once.
        refreshTileState(!(((HorizonState) state.getValue()) instanceof Running));
        if (((HorizonState) state.getValue()) instanceof Running) {
            stopService(new Intent(getApplicationContext(), CPCoreService.class));
            return;
        }
        // From API 26 a background startService can throw, so the start goes through an activity
        // instead.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(getApplicationContext(), StartServiceActivity.class);
            // FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a service context.
            intent.setFlags(268435456);
            startActivity(intent);
        } else {
            startService(new Intent(getApplicationContext(), CPCoreService.class));
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onStartListening() {
        super.onStartListening();
        // Re-syncs with the service each time the panel shows the tile.
        refreshTileState(((HorizonState) CPCoreService.state.getValue()) instanceof Running);
    }

    @Override // android.service.quicksettings.TileService
    public final void onTileAdded() {
        super.onTileAdded();
        refreshTileState(((HorizonState) CPCoreService.state.getValue()) instanceof Running);
    }
}
