/*
 * Starts the dashboard under Robolectric, draws its whole window into a bitmap and writes that
 * bitmap out as a PNG for viewing.
 */
package com.raldetra.mnm_demo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app and saves what the dashboard shows to target/dashboard.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowDashboard {

    @Test
    public void show() throws Exception {
        View screen = Robolectric.setupActivity(Dashboard.class).getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view; native mode makes the drawn pixels
        // real.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream fails.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/dashboard.png"));
    }
}
