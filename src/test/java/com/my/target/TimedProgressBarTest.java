/*
 * Checks under Robolectric that TimedProgressBar, used through the TimedProgress interface, keeps
 * seconds as milliseconds, animates progress by hand below API 26, colors its progress layer and
 * shows, hides and measures as a view.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimedProgressBarTest {
    private final TimedProgressBar bar = new TimedProgressBar(RuntimeEnvironment.getApplication());
    /**
     * Tests call the interface through progress and read state through bar, which are the same
     * instance.
     */
    private final TimedProgress progress = bar;

    @Test
    public void timesAreKeptInMilliseconds() {
        progress.setMaxTime(2.5f);
        progress.setTimeChanged(1.5f);
        // 2.5 seconds times 1000 gives a max of 2500, and 1.5 gives a progress of 1500.
        assertEquals(2500, bar.getMax());
        assertEquals(1500, bar.getProgress());
    }

    @Test
    public void belowApi26TheProgressIsAnimatedByHand() {
        // Sets SDK_INT to 25 so the bar takes the path used below API 26.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        progress.setMaxTime(1);
        progress.setTimeChanged(0.5f);
        // Progress is not applied at once and stays 0 until the main looper runs.
        assertEquals(0, bar.getProgress());
        // Running 200 ms of main-looper time lets the animation reach 0.5 s, that is 500.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(500, bar.getProgress());
    }

    @Test
    public void colorFillsTheProgressLayerOverATransparentBackground() {
        progress.setColor(Color.RED);
        LayerDrawable layers = (LayerDrawable) bar.getProgressDrawable();
        // The progress drawable must be a LayerDrawable whose progress layer is a ClipDrawable
        // wrapping a ColorDrawable.
        ClipDrawable clip = (ClipDrawable) layers.findDrawableByLayerId(android.R.id.progress);
        assertEquals(Color.RED, ((ColorDrawable) clip.getDrawable()).getColor());
        ColorDrawable background = (ColorDrawable) layers.findDrawableByLayerId(android.R.id.background);
        assertEquals(Color.TRANSPARENT, background.getColor());
    }

    @Test
    public void visibleShowsAndHidesTheMeasuredView() {
        View view = progress.getView();
        assertSame(bar, view);
        progress.setVisible(false);
        assertEquals(View.GONE, view.getVisibility());
        progress.setVisible(true);
        assertEquals(View.VISIBLE, view.getVisibility());
        // UNSPECIFIED specs let the view choose its own size, so a positive height shows it has
        // one of its own.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(view.getMeasuredHeight() > 0);
    }
}
