package com.solrinor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Two children: the menu, then the content over it. toggle() slides the content aside to show the menu, or back.
 */
public class SlidingView extends FrameLayout {

    public boolean isOpen;

    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Keeps the menu hidden until the first toggle; expects two inflated children.
        getChildAt(0).setVisibility(INVISIBLE);
    }

    // the menu fits in the part that the content uncovers
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu gets 4/5 of the width, e.g. 480 px gives 384.
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() * 4 / 5, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public void toggle() {
        isOpen = !isOpen;
        getChildAt(0).setVisibility(isOpen ? VISIBLE : INVISIBLE);
        // Slides by the same 4/5 as the menu width, so the content uncovers exactly the menu.
        getChildAt(1).animate().translationX(isOpen ? getWidth() * 4 / 5 : 0);
    }

}
