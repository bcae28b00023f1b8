/*
 * Supplies a fixed list of four menu entries, each with an icon, title and subtitle built once in
 * the constructor, to a list widget. getView reuses a passed-in row when there is one, otherwise
 * inflates menu_item, then fills the three views for the row's position.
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
import com.solrinor.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MenuItem> items;

    public MenuAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<MenuItem>();
        // The order of these adds fixes each entry's position, which is also its item id, so any
        // code mapping a position back to an entry depends on it.
        items.add(new MenuItem(R.drawable.menu_link, "绑定微博", "关联到微博,分享你的推理"));
        items.add(new MenuItem(R.drawable.menu_star, "我的收藏", "精典推理,尽在其中"));
        items.add(new MenuItem(R.drawable.menu_new, "精品推荐", "下载更多精品应用"));
        items.add(new MenuItem(R.drawable.menu_feedback, "问题反馈", "把你的意见和建议都告诉我们吧"));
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
        // There is no holder here, so each call looks up all three child views again, even on
        // recycled rows.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.menu_item, null);
        }

        MenuItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.menu_icon)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.menu_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.menu_subtitle)).setText(item.getSubtitle());

        return convertView;
    }

}
