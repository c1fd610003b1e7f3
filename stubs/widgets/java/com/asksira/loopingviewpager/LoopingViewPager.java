// Stand-in for the LoopingViewPager library (com.asksira.loopingviewpager), which no registry
// serves here: a ViewPager that, with an infinite LoopingPagerAdapter, jumps from the copy pages
// at either end to the real page they copy, so paging wraps around.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && isLooping()) {
                    int last = getAdapter().getCount() - 1;
                    if (getCurrentItem() == 0) {
                        setCurrentItem(last - 1, false);
                    } else if (getCurrentItem() == last) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        reset();
    }

    /**
     * Only decides how an attached page indicator follows the pager; none is attached here.
     */
    public void setIndicatorSmart(boolean isIndicatorSmart) {
    }

    /**
     * Goes back to the first item without animation.
     */
    public void reset() {
        setCurrentItem(isLooping() ? 1 : 0, false);
    }

    private boolean isLooping() {
        return getAdapter() instanceof LoopingPagerAdapter && ((LoopingPagerAdapter) getAdapter()).isLooping();
    }
}
