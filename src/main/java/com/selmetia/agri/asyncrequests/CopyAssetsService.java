/*
 * Copies bundled assets to external storage on the IntentService worker thread and reports
 * progress to a ResultReceiver passed in the intent. onHandleIntent creates the AgriApp folder
 * tree one level at a time. It then copies the videos, English PDF and Telugu PDF asset folders
 * into matching folders, each only when its target folder exists or could be made. Each copied
 * file sends a progress message whose count comes from the shared index field, and a failed copy
 * sends a stop message and ends the loop for that folder.
 */
package com.selmetia.agri.asyncrequests;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyAssetsService extends IntentService {
    public static final String EXTRA_KEY_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_KEY_COUNT = "EXTRA_COUNT";
    public static final String ACTION_UPDATE = "com.selmetia.agri.asyncrequests.CopyAssetsService.UPDATE";

    /**
     * Set from the intent before any message is sent; notifyUIScreen uses it for every progress
     * and stop message.
     */
    ResultReceiver receiver;
    Intent intent;
    /**
     * Running count across all three asset folders: with 3 videos and 2 English PDFs, the counts
     * sent are 1, 2, 3 and then 4, 5.
     */
    int index = 0;

    public CopyAssetsService() {
        super("com.crop.app.asyncrequests.CopyAssetsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        this.intent= intent;
        // The caller must put the receiver under the key EXTRA_RECEIVER.
        this.receiver = intent.getParcelableExtra("EXTRA_RECEIVER");
        String folderName = "AgriApp";
        // createFolders makes only the last directory level, so each parent is created before its
        // children.
        createFolders(folderName);

        String folderPathVideos = folderName+ "/Videos";
        String sdCardPath = createFolders(folderPathVideos);
        if (sdCardPath != null && sdCardPath.length() != 0) {
            copyVideos(sdCardPath);
        }

        createFolders(folderName);
        String pdfParentPath = folderName + "/PDFs";
        createFolders(pdfParentPath);

        String folderPathPDFEnglish = folderName + "/PDFs/English";
        String sdCardPathPDFEnglish = createFolders(folderPathPDFEnglish);
        if (sdCardPathPDFEnglish != null && sdCardPathPDFEnglish.length() != 0) {
            copyEngPdfs(sdCardPathPDFEnglish);
        }

        String folderPathPDFTelugu = folderName + "/PDFs/Telugu";
        String sdCardPathPDFTelugu = createFolders(folderPathPDFTelugu);
        if (sdCardPathPDFTelugu != null && sdCardPathPDFTelugu.length() != 0) {
            copyTelPdfs(sdCardPathPDFTelugu);
        }
        // Besides a failed copy, the stop message is sent when both the video folder and the
        // English PDF folder could not be created. createFolders returns "" rather than null on
        // failure, so these length calls are reached.
        if (sdCardPath.length() == 0 && sdCardPathPDFEnglish.length() == 0){
            notifyUIScreen("Stopping", 100);
        }
    }

    private void copyVideos(String sdCardPath) {
        try {
            AssetManager assetManager = getAssets();
            // Asset paths are relative to the assets root; an empty folder sends no progress.
            String[] files = assetManager.list("videos");
            if (files.length > 0) {
                for (String file : files) {
                    copyFilesToSdCard("videos/" + file, sdCardPath);
                    // Progress is sent only after a file is copied; a failed copy throws past it.
                    notifyUIScreen("Preparing Videos", index+1);
                    index++;
                }
            }
        } catch (Exception e) {
            // An exception rethrown by copyFilesToSdCard lands here, so the files after a failed
            // one in this folder are skipped, but the later folders are still tried.
            e.printStackTrace();
        }

    }

    private void copyEngPdfs(String sdCardPath) {
        try {
            AssetManager manager = getAssets();
            String[] files = manager.list("pdfs/english");
            if (files.length > 0) {
                for (String file : files) {
                    copyFilesToSdCard("pdfs/english/" + file, sdCardPath);
                    notifyUIScreen("Preparing PDFs", index+1);
                    index++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void copyTelPdfs(String sdCardPath) {
        try {
            AssetManager manager = getAssets();
            String[] files = manager.list("pdfs/telugu");
            if (files.length > 0) {
                for (String file : files) {
                    copyFilesToSdCard("pdfs/telugu/" + file, sdCardPath);
                    notifyUIScreen("Preparing PDFs", index+1);
                    index++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void notifyUIScreen(String message, int count){
        Bundle resultData = new Bundle();
        resultData.putString(EXTRA_KEY_TYPE, message);
        resultData.putInt(EXTRA_KEY_COUNT, count);
        // Every message uses result code 200, so only the type string and count in the bundle tell
        // progress from a stop.
        receiver.send(200, resultData);
    }

    /**
     * Only the last path segment of the asset name is kept: "videos/a.mp4" becomes
     * folderPath/a.mp4, and an existing file there is overwritten. A failed copy sends the stop
     * message, so the copy is not marked complete, and is thrown on to the caller.
     */
    private void copyFilesToSdCard(String fileName, String folderPath) throws IOException {

        try {
            File f = new File(fileName);
            InputStream in = getAssets().open(fileName);
            File folder = new File(folderPath);
            if(!folder.exists()){
                // mkdirs also creates any missing parents, unlike the mkdir in createFolders.
                folder.mkdirs();
            }
            File destinationFile = new File(folder, f.getName());

            // Both streams are closed whether or not the copy throws.
            try (in; OutputStream out = new FileOutputStream(destinationFile)) {
                copyFile(in, out);
                out.flush();
            }
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + fileName, e);
            notifyUIScreen("Stopping", 100);
            throw e;
        }

    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks, writing only the bytes actually read, until read returns -1
        // at the end of the stream.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private String createFolders(String folderName) {
        // Paths are under the external storage root; for example, AgriApp/Videos becomes
        // root/AgriApp/Videos/.
        final String root = Environment.getExternalStorageDirectory().toString();
        String path = root+ "/" +folderName+"/";
        final File myDir = new File(path);
        // An existing folder counts as success, so repeat runs reuse it and copyFilesToSdCard
        // overwrites the files in it.
        if (myDir.exists()){
            return myDir.getAbsolutePath();
        }else {
            if (myDir.mkdir()) {
                return myDir.getAbsolutePath();
            } else {
                return "";
            }
        }
    }
}
