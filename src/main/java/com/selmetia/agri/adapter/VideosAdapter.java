/*
 * Shows video entries as text rows while keeping each whole entry as the item; setItems replaces
 * the entries by clearing and then adding them all.
 */
package com.selmetia.agri.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selmetia.agri.DetailActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Video rows of the detail screen; each "Title|YouTubeId" row shows its title.
 */
public class VideosAdapter extends ArrayAdapter<String> {

    public VideosAdapter(Context context, int resource, ArrayList<String> items, DetailActivity activity) {
        super(context, resource, items);
    }

    public void setItems(ArrayList<String> items) {
        clear();
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // split takes a regex, and a bare | would match the empty string, so it is quoted; the
        // part before the first | is the title, and an entry without one shows whole.
        row.setText(getItem(position).split(Pattern.quote("|"))[0]);
        return row;
    }
}
