package com.selmetia.agri.constants;

import android.content.Context;

import com.selmetia.agri.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's texts in English and Telugu, and each crop's picture, videos and PDF names.
 */
public class Constants {

    /**
     * Keys 1-7 the crops, 8 and 9 the contact and AKPS labels, 10-21 the months, 22 the font label,
     * 23 the videos label, 24 the PDF button, 25 the welcome, 26 the weather label, 27 the crop
     * choice title.
     */
    private static final String[] ENGLISH = {"",
            "Paddy", "Sugarcane", "Maize", "Cotton", "Oil Seeds", "Pulses", "Millets",
            "Contact Us", "AKPS Helpline",
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December",
            "Language", "Videos", "View PDF", "Welcome", "Weather Helpline", "Select Crop"};

    private static final String[] TELUGU = {"",
            "వరి", "చెరకుగడ", "మొక్కజొన్న", "ప్రత్తి", "నూనెగింజలు", "పప్పులు", "చిరుధాన్యాలు",
            "మమ్మల్ని సంప్రదించండి", "ఏకేపీఎస్ హెల్ప్‌లైన్",
            "జనవరి", "ఫిబ్రవరి", "మార్చి", "ఏప్రిల్", "మే", "జూన్",
            "జూలై", "ఆగస్టు", "సెప్టెంబర్", "అక్టోబర్", "నవంబర్", "డిసెంబర్",
            "భాష", "వీడియోలు", "పీడీఎఫ్ చూడండి", "స్వాగతం", "వాతావరణ హెల్ప్‌లైన్", "పంటను ఎంచుకోండి"};

    private static final int[] IMAGES = {0, R.drawable.crop_1_paddy, R.drawable.crop_2_sugarcane,
            R.drawable.crop_3_maize, R.drawable.crop_4_cotton, R.drawable.crop_5_oilseeds,
            R.drawable.crop_6_pulses, R.drawable.crop_7_millets};

    /**
     * Crops 5 and 7 have no videos.
     */
    private static final int[] VIDEOS = {0, R.array.paddy_videos, R.array.sugarcane_videos,
            R.array.maize_videos, R.array.cotton_videos, 0, R.array.pulses_videos, 0};

    /**
     * The sub-crops of 5 (Oil Seeds) and 6 (Pulses), each as {English, Telugu}.
     */
    private static final String[][][] SUB_CROPS = {
            {{"Groundnut", "వేరుశనగ"}, {"Sunflower", "పొద్దుతిరుగుడు"}, {"Sesame", "నువ్వులు"}, {"Castor", "ఆముదం"}},
            {{"Redgram", "కంది"}, {"Greengram", "పెసర"}, {"Blackgram", "మినుము"}, {"Bengalgram", "శనగ"}}};

    public static String getString(boolean isTelugu, int key) {
        return isTelugu ? TELUGU[key] : ENGLISH[key];
    }

    public static int getImage(int cropKey) {
        return IMAGES[cropKey];
    }

    /**
     * Rows of "Title|YouTubeId".
     */
    public static ArrayList<String> getVideoList(int cropKey, Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(VIDEOS[cropKey])));
    }

    /**
     * English names of the sub-crops of 5 or 6; they also name the sub-crops' PDFs.
     */
    public static String[] getCropDetailArray(int cropKey) {
        String[][] crops = SUB_CROPS[cropKey - 5];
        String[] names = new String[crops.length];
        for (int i = 0; i < crops.length; i++) {
            names[i] = crops[i][0];
        }
        return names;
    }

    /**
     * A sub-crop's name as shown in the chosen language.
     */
    public static String getDetailCropTitle(boolean isTelugu, String cropName) {
        if (!isTelugu) {
            return cropName;
        }
        for (String[][] crops : SUB_CROPS) {
            for (String[] crop : crops) {
                if (crop[0].equals(cropName)) {
                    return crop[1];
                }
            }
        }
        return cropName;
    }

    /**
     * The crop's PDF relative to AgriApp/PDFs/, in the folder CopyAssetsService fills for the
     * language.
     */
    public static String getFileName(boolean isTelugu, int cropKey) {
        return getDetailCropName(isTelugu, ENGLISH[cropKey]);
    }

    public static String getDetailCropName(boolean isTelugu, String cropName) {
        return (isTelugu ? "Telugu/" : "English/") + cropName + ".pdf";
    }
}
