/*
 * Shows a non-cancellable, title-less dialog that spans the screen width and reports a percentage
 * in both a rounded progress bar and a text label. The views are bound in onCreate, which runs
 * when the dialog is first shown, so setProgress needs the dialog shown first.
 */
package com.example.storymaker.view.customs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.storymaker.R;
import com.example.storymaker.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.util.Objects;

public class ProgressDialog extends Dialog {



    TextView tvProgress;
    RoundedHorizontalProgressBar progress_bar_1;

    public ProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
        this.setCancelable(false);
        Objects.requireNonNull(this.getWindow()).setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        progress_bar_1 = findViewById(R.id.progress_bar_1);
        tvProgress = findViewById(R.id.tvProgress);
        // A max of 100 lets the percentage be passed to the bar unchanged.
        progress_bar_1.setMax(100);
    }

    public void setProgress(int percentage) {
        // Values above 100 are ignored and leave the previous display; values of 100 or less,
        // negatives included, are shown as given.
        if (percentage <= 100) {
            tvProgress.setText(percentage + "%");
            progress_bar_1.setProgress(percentage);
        }
    }
}
