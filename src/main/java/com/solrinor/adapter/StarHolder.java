/*
 * Caches the title and star checkbox of one question row for reuse.
 */
package com.solrinor.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class StarHolder {
    TextView title;
    CheckBox star;
}
