/*
 * Sends app data to Firebase Realtime Database and reports each outcome through an IListener.
 * getLatestVersion and registerUser each make one request and answer with one onSuccess call.
 * preparePendingUsers resets the shared list, index and anyFailed state. postPendingData then
 * uploads one record at a time, starting each next upload from the completion callback of the one
 * before, so records go in list order. After each successful upload, updateDatabaseFlag marks that
 * record synced in the local database through the listener, which must be a HomeActivity.
 */
package com.selmetia.agri.asyncrequests;

import android.support.annotation.NonNull;
import android.util.Log;

import com.selmetia.agri.HomeActivity;
import com.selmetia.agri.entity.RegisteredUserEntity;
import com.selmetia.agri.listeners.IListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AsyncService {
	public IListener listener;
	ArrayList<RegisteredUserEntity> list;
	/**
	 * Position in list of the record being uploaded; updateDatabaseFlag reads it before the
	 * completion callback increments it.
	 */
	private int index;
	/**
	 * Set when any upload in the current batch fails and cleared only by preparePendingUsers.
	 */
	private boolean anyFailed;
	public AsyncService(IListener listener) {
		this.listener = listener;
	}

	public void getLatestVersion() {
		DatabaseReference myRef = FirebaseDatabase.getInstance()
				.getReference();
		// Reads the value once. listener.latestVersion gets null when the node holds no data, and
		// on cancellation only onSuccess(false) is called.
		myRef.child("latestVersion").addListenerForSingleValueEvent(
				new ValueEventListener() {
					@Override
					public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
						Log.e("version", "obtained is: "+dataSnapshot.getValue(String.class));
						listener.latestVersion(dataSnapshot
								.getValue(String.class));
						listener.onSuccess(true);

					}

					@Override
					public void onCancelled(@NonNull DatabaseError databaseError) {
						Log.e("version", "Exception: "+databaseError.toException().toString());
						listener.onSuccess(false);
					}

				});
	}
	public void registerUser(RegisteredUserEntity entity) {
		DatabaseReference myRef = FirebaseDatabase.getInstance()
				.getReference();
		String key = "users";
		HashMap<String,Object> map = new HashMap<>();
		map.put("name",entity.getFullName());
		map.put("mobileNumber",entity.getMobileNumber());
		map.put("district",entity.getDistrict());
		map.put("village",entity.getVillage());
		map.put("createdDate",getDate());
		// push creates a new unique child under users, so each call adds a record and never
		// replaces one.
		myRef.child(key).push().setValue(map)
				.addOnCompleteListener(new OnCompleteListener<Void>() {

					@Override
					public void onComplete(@NonNull Task<Void> task) {
						if (task.isSuccessful()) {
							listener.onSuccess(true);
						} else {
							listener.onSuccess(false);
						}
					}
				});
	}

	private String getDate(){
		// Abbreviated day name, two-digit day, full month name, four-digit year and 12-hour time
		// with an AM/PM marker, in the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMMM, yyyy h:mm a");
		return sdf.format(new Date());
	}

	/**
	 * An empty list makes list.get(0) in postPendingData throw IndexOutOfBoundsException out of
	 * this call.
	 */
	public void preparePendingUsers(ArrayList<RegisteredUserEntity> array) throws Exception {
		this.list = array;
		index = 0;
		anyFailed = false;
		postPendingData();
	}


	public void postPendingData() throws Exception{

		DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();
		String key = "users";
		RegisteredUserEntity entity = list.get(index);

		HashMap<String,Object> map = new HashMap<>();
		map.put("name",entity.getFullName());
		map.put("mobileNumber",entity.getMobileNumber());
		map.put("district",entity.getDistrict());
		map.put("village",entity.getVillage());
		map.put("createdDate",getDate());
		myRef.child(key).push().setValue(map)
				.addOnCompleteListener(new OnCompleteListener<Void>() {

					@Override
					public void onComplete(@NonNull Task<Void> task) {
						// Whether an upload succeeds or fails, index advances. onSuccess fires
						// once, after the last record, and is true only if every upload succeeded.
						if (task.isSuccessful()) {
							try {
								// Must run before index++ because it looks up the record at the
								// current index; a failure here is only printed, and the upload
								// still counts as successful.
								updateDatabaseFlag();
							} catch (Exception e) {
								e.printStackTrace();
							}
							index++;
							// With three records, the callbacks raise index to 1, 2 and 3; at 3
							// the batch ends with its single onSuccess call.
							if (index == list.size()){
								listener.onSuccess(!anyFailed);
							}else {
								try {
									postPendingData();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} else {
							anyFailed = true;
							index++;
							if (index == list.size()){
								listener.onSuccess(false);
							}else {
								try {
									postPendingData();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				});
	}


	protected void updateDatabaseFlag() throws Exception {

		RegisteredUserEntity userProfile = list.get(index);
		userProfile.isSynced = true;

		// The cast requires the listener to be a HomeActivity; with isSynced saved as true, the
		// record no longer matches DatabaseHelper.getAllPendingUsersData.
		boolean bIsUpdated = ((HomeActivity)listener).getHelper().updateUserEntity(userProfile);
		System.out.println("Updated Response = " + bIsUpdated);
	}
}
