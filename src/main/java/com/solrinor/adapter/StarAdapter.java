/*
 * Lists Question entries as numbered titles, each with a star checkbox, keeping a StarHolder in
 * each row's tag so views are looked up only once. The click listener is attached when a row is
 * inflated, and every bind stores the current Question in the checkbox's tag. When tapped, a
 * recycled row's StarClickListener therefore acts on the question that row shows.
 */
package com.solrinor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrinor.detective.R;
import com.solrinor.model.Question;

import java.util.List;

public class StarAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Question> items;

    public StarAdapter(Context context, List<Question> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarHolder holder = null;

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.question_item, null);

            holder = new StarHolder();
            holder.title = (TextView) convertView.findViewById(R.id.question_title);
            holder.star = (CheckBox) convertView.findViewById(R.id.question_star);
            holder.star.setOnClickListener(new StarClickListener(this));

            convertView.setTag(holder);
        } else {
            holder = (StarHolder) convertView.getTag();
        }

        Question question = items.get(position);
        // Numbers are 1-based and zero-padded to two digits: position 4 with title T gives "05.
        // T", and from position 99 on the number has three digits.
        String title = String.format("%02d. %s", (position + 1), question.getTitle());
        holder.title.setText(title);
        // Set on every bind, so a recycled row does not keep the previous question's star state.
        holder.star.setChecked(question.isStar());
        holder.star.setTag(question);

        return convertView;
    }

}
