/*
 * Shows a title-less, cancelable dialog listing crop names from the given array. Tapping one
 * passes that name to the hosting DetailActivity, which the context must be, and closes the
 * dialog. The language flag selects the title text and is handed to the list adapter.
 */
package com.selmetia.agri.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetia.agri.DetailActivity;
import com.selmetia.agri.R;
import com.selmetia.agri.adapter.CustomStringAdapter;
import com.selmetia.agri.constants.Constants;

import java.util.ArrayList;
import java.util.Arrays;

public class CropSelectionDialog extends Dialog{

	ListView listView;
	TextView titleTextView;
    private Context context;
    String[] array;
    boolean isTelugu;

	public CropSelectionDialog(Context context, String[] array, boolean isTel) {
		super(context);
        this.context = context;
        this.array = array;
        this.isTelugu = isTel;
	}
	
    ////////////////Listeners//////////////
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // The adapter's list is built from array in the same order, so position indexes array
            // directly.
            String cropName = array[position];
            ((DetailActivity)context).preparePdfPathForCrop(cropName);
            dismiss();
        }
    };


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView for the feature request to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_crop_dialog);
		setCancelable(true);
		
		listView = findViewById(R.id.listView);
		titleTextView = findViewById(R.id.titleTextView);
        // Title text comes from Constants.getString, keyed by the language flag and 27.
        titleTextView.setText(Constants.getString(isTelugu, 27));
		setCropList();
	}

    /**
     * Dynamically show crops in ListView
     */
    private void setCropList() {
        ArrayList<String> list = new ArrayList<>(
                Arrays.asList(array));
        CustomStringAdapter adapter = new CustomStringAdapter(context,
                R.layout.text_row, list, isTelugu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }


}
