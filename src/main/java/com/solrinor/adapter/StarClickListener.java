/*
 * Handles a tap on a star checkbox by copying its new checked state into the Question held in the
 * view's tag and saving that flag to the database.
 */
package com.solrinor.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.solrinor.data.BookDatabase;
import com.solrinor.model.Question;

class StarClickListener implements View.OnClickListener {

    final StarAdapter adapter;

    StarClickListener(StarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Question question = (Question) v.getTag();
        question.setStar(((CheckBox) v).isChecked() ? 1 : 0);
        BookDatabase.syncQuestion(question, false);
    }

}
