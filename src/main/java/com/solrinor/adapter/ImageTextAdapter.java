/*
 * Supplies a list of BookItem entries to a list widget, inflating one book_item row per visible
 * position and filling its icon, title and subtitle. Rows are recycled: a new row gets an
 * ImageTextHolder caching its three views in the row's tag, and a reused row takes them back from
 * that tag. As a result, findViewById runs only when a row is first inflated.
 */
package com.solrinor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinor.detective.R;
import com.solrinor.model.BookItem;

import java.util.List;

public class ImageTextAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference, so changes made to the caller's list show here once notifyDataSetChanged
     * is called.
     */
    private List<BookItem> items;

    public ImageTextAdapter(Context context, List<BookItem> items) {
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder = null;

        if(null == convertView) {
            convertView = inflater.inflate(R.layout.book_item, null);
            holder = new ImageTextHolder();

            holder.icon = (ImageView) convertView.findViewById(R.id.book_icon);
            holder.title = (TextView) convertView.findViewById(R.id.book_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.book_subtitle);

            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }

        BookItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());

        return convertView;
    }

}
