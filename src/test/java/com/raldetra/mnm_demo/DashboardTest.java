package com.raldetra.mnm_demo;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void startShowsTheTopLevelEntries() {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        GridView grid = dashboard.findViewById(R.id.list_grid);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("Products", grid.getAdapter().getItem(0).toString());
    }
}
