/*
 * A horizontal progress bar that shows elapsed time, with seconds scaled by 1000 so progress and
 * max count milliseconds. setMaxTime sets the range, setTimeChanged moves the bar with a short
 * animation, and setColor swaps the fill and track layers.
 */
package com.my.target;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class TimedProgressBar extends ProgressBar implements TimedProgress {
    public TimedProgressBar(Context context) {
        // The horizontal style gives a determinate bar whose progress drawable is a LayerDrawable,
        // which setColor relies on when it casts.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setColor(int color) {
        Drawable d = new ColorDrawable(color);
        // The clip reveals the color from the start edge in proportion to the current progress.
        ClipDrawable clip = new ClipDrawable(d, Gravity.START, ClipDrawable.HORIZONTAL);
        Drawable background = new ColorDrawable(Color.TRANSPARENT);

        LayerDrawable lDrawable = (LayerDrawable) getProgressDrawable();
        lDrawable.setDrawableByLayerId(android.R.id.background, background);
        lDrawable.setDrawableByLayerId(android.R.id.progress, clip);
        setProgressDrawable(lDrawable);
    }

    @Override
    public void setMaxTime(float time) {
        // For example, 5.5 seconds gives a max of 5500; fractions of a millisecond are truncated.
        setMax((int) (time * 1000));
    }

    @Override
    public void setTimeChanged(float time) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setProgress((int) (1000 * time), true);
        } else {
            // Below API 26 there is no animated setProgress, so the bar animates from its current
            // value over 200 ms.
            ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), (int) (1000 * time));
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
