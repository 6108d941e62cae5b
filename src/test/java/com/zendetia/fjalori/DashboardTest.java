/*
 * Exercises the dashboard without any stored content. The grid's 6 tiles must each show the
 * expected title and start the matching screen, in position order. Back must finish the activity
 * only for two presses less than two seconds apart. The test advances time only by idling the main
 * looper.
 */
package com.zendetia.fjalori;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetia.fjalori.Controller.CategoryActivity;
import com.zendetia.fjalori.Controller.DashboardActivity;
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity;
import com.zendetia.fjalori.Controller.InfoActivity;
import com.zendetia.fjalori.Controller.ReadTextActivity;
import com.zendetia.fjalori.Controller.SearchActivity;
import com.zendetia.fjalori.Controller.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class DashboardTest extends AppTestBase {

    @Test
    public void sixTilesOpenTheirScreens() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerDashboard);
        // Laid out at 1080 px so the tile holders are bound before
        // findViewHolderForAdapterPosition reads them.
        layOut(grid, 1080);

        // These are parallel arrays: index i gives the screen and the title expected for tile i.
        Class<?>[] opened = {CategoryActivity.class, FavoritesActivity.class, SearchActivity.class,
                ReadTextActivity.class, SettingsActivity.class, InfoActivity.class};
        int[] titles = {R.string.kategoritë, R.string.favoritet, R.string.kerko,
                R.string.shqipto_tekst, R.string.settings, R.string.informata};
        assertEquals(6, grid.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(dashboard.getString(titles[i]),
                    ((TextView) tile.findViewById(R.id.txtItemTitle)).getText().toString());
            tile.performClick();
            // getNextStartedActivity removes the intent, so each loop round sees only its own
            // tile's start.
            assertEquals(opened[i].getName(),
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.onBackPressed();
        // A single press only arms the exit.
        assertFalse(dashboard.isFinishing());
        // Past the 2 s window the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        dashboard.onBackPressed();
        // The late press arms the exit again instead of finishing.
        assertFalse(dashboard.isFinishing());
        // 1500 ms stays inside the window, so the next press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
