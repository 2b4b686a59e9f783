// Stand-in for the stories progress view (jp.shts storiesprogressview, not served by the
// registry). The app only places it in a layout and calls none of its members, so it is a plain
// horizontal bar container.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StoriesProgressView extends LinearLayout {
    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
