package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the old AdMob SDK's banner (not served by any registry): an empty view of the banner's
 * size. No ad is fetched.
 */
public class AdView extends View {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    // the banner's size, no larger than offered
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * This loads nothing, unlike the SDK, which requests an ad here.
     */
    public void loadAd(AdRequest request) {
    }

}
