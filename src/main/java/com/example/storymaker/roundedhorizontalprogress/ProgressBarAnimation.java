/*
 * Animates a ProgressBar from one value to another: for each frame the framework passes an
 * interpolated time from 0 to 1, which is mapped linearly between mFrom and mTo and written to the
 * bar.
 */
package com.example.storymaker.roundedhorizontalprogress;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {

    private ProgressBar mProgressBar;
    private float mFrom;
    private float mTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        mProgressBar = progressBar;
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // With from 20, to 80 and time 0.5 the value is 50; the int cast truncates, so 49.9 shows
        // as 49.
        float value = mFrom + (mTo - mFrom) * interpolatedTime;
        mProgressBar.setProgress((int) value);
    }

}
