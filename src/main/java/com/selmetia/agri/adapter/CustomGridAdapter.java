/*
 * Turns each crop entity into a grid cell showing its picture and title. The language is read from
 * the stored settings on every getView call, so redrawing after the stored choice changes shows
 * the new titles without a new adapter.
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
import com.selmetia.agri.entity.CropEntity;
import com.selmetia.agri.utils.Utils;

import java.util.ArrayList;

/**
 * Crop cells of the home grid: the crop's picture and its title in the language stored when the
 * cell is drawn.
 */
public class CustomGridAdapter extends ArrayAdapter<CropEntity> {

    public CustomGridAdapter(Context context, ArrayList<CropEntity> list) {
        super(context, R.layout.grid_cell, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when the grid has none to recycle; a recycled cell keeps its
        // layout, and only its image and text are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_cell, parent, false);
        }
        CropEntity crop = getItem(position);
        ((ImageView) convertView.findViewById(R.id.cellImage)).setImageResource(crop.cropImageResourceId);
        ((TextView) convertView.findViewById(R.id.cellTitle)).setText(
                Utils.isTeluguSelected(getContext()) ? crop.cropTitleTelugu : crop.cropTitleEng);
        return convertView;
    }
}
