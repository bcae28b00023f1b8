/*
 * Caches the three views of one book row so a recycled row skips lookups.
 */
package com.solrinor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
}
