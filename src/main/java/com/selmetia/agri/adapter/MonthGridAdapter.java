/*
 * Turns month entities into grid cells with the same cell layout as the crop grid, but shows each
 * title exactly as stored in the entity, with no language lookup.
 */
package com.selmetia.agri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.agri.R;
import com.selmetia.agri.entity.MonthEntity;

import java.util.ArrayList;

/**
 * Month cells of the operations grid: picture and title.
 */
public class MonthGridAdapter extends ArrayAdapter<MonthEntity> {

    public MonthGridAdapter(Context context, ArrayList<MonthEntity> list) {
        super(context, R.layout.grid_cell, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell; a reused cell has both its image and title
        // overwritten, so nothing of an earlier month remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_cell, parent, false);
        }
        MonthEntity month = getItem(position);
        ((ImageView) convertView.findViewById(R.id.cellImage)).setImageResource(month.imageResourceId);
        ((TextView) convertView.findViewById(R.id.cellTitle)).setText(month.title);
        return convertView;
    }
}
