/*
 * Shows sub-crop names in rows of the given layout, replacing each row's text with its name in the
 * language fixed at construction; a name missing from the sub-crop table is shown as it is.
 */
package com.selmetia.agri.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selmetia.agri.constants.Constants;

import java.util.ArrayList;

/**
 * Sub-crop rows of the crop choice dialog, each shown in the chosen language.
 */
public class CustomStringAdapter extends ArrayAdapter<String> {
    private boolean isTelugu;

    public CustomStringAdapter(Context context, int resource, ArrayList<String> items, boolean isTelugu) {
        super(context, resource, items);
        this.isTelugu = isTelugu;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Needs a layout whose root is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(Constants.getDetailCropTitle(isTelugu, getItem(position)));
        return row;
    }
}
