// Stand-in for autoimageslider (not served by the registry): a pager of slides with a row of dots
// below them, moving to the next slide every few seconds once auto cycling starts. Directions:
// 0 forward, 1 backward, 2 back and forth.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private final Dots dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int direction;
    private boolean forward = true;
    private int scrollTimeInSec = 2;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        dots.invalidate();
    }

    /**
     * Empty in this stub, so the type is dropped and the dots just switch colour. The library
     * animates its page indicator in the chosen style.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /**
     * Empty in this stub, so pages move with the plain ViewPager slide. The library sets a page
     * transformer on its pager for the chosen animation.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
        forward = direction != 1;
    }

    public void setIndicatorSelectedColor(int color) {
        dots.selected = color;
        dots.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        dots.unselected = color;
        dots.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    private void showNext() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count < 2) return;
        int current = pager.getCurrentItem();
        if (direction == 2 && (forward ? current == count - 1 : current == 0)) {
            forward = !forward;
        }
        int next = forward ? current + 1 : current - 1;
        pager.setCurrentItem((next + count) % count, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private class Dots extends View {
        int selected = Color.WHITE;
        int unselected = Color.GRAY;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Dots(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            float radius = getHeight() / 6f;
            float step = radius * 4;
            float x = (getWidth() - step * (count - 1)) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == pager.getCurrentItem() ? selected : unselected);
                canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
            }
        }
    }
}
