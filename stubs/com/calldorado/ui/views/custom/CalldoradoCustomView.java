// Stand-in for the Calldorado SDK's custom after-call view (the SDK is not served by the registry).
// The SDK would place the view that getRootView returns on its after-call screen; nothing does so
// here. A subclass inflates its content into getLinearViewGroup.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CalldoradoCustomView {
    private final Context context;
    private LinearLayout linearViewGroup;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    public LinearLayout getLinearViewGroup() {
        if (linearViewGroup == null) {
            linearViewGroup = new LinearLayout(context);
            linearViewGroup.setOrientation(LinearLayout.VERTICAL);
        }
        return linearViewGroup;
    }

    public View getRootView() {
        return getLinearViewGroup();
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    public void executeOnDestroy() {
    }
}
