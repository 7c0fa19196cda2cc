/*
 * Exposes a colorable progress view driven by elapsed time against a maximum time.
 */
package com.my.target;

import android.view.View;

public interface TimedProgress {
    View getView();

    void setColor(int color);

    void setMaxTime(float time);

    void setTimeChanged(float time);

    void setVisible(boolean visible);
}
