package com.brabevel.yyfilepickerlibrary.core;

import android.app.Activity;
import android.content.Intent;

/** Builds and starts the picking screen (FilePickerActivity); the picks come back to the activity's onActivityResult. */
public class FilePicker {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_FOLDER_SELECT = "extra_folder_select";
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_FILE_TYPES = "fileTypes";
    static final String EXTRA_CAPTURE = "capture";
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_FOLDER = "isFolder";
    static final int MODE_BROWSER = 0;
    static final int MODE_MIME_TYPE = 1;
    static final int MODE_MEDIA = 2;
    static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    private final Activity mActivity;
    private final Intent mIntent;
    private int mRequestCode;

    private FilePicker(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, FilePickerActivity.class);
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    /** Walk the folders of the storage. */
    public FilePicker chooseForBrowser() {
        mIntent.putExtra(EXTRA_MODE, MODE_BROWSER);
        return this;
    }

    /** All files of the types found under the storage. */
    public FilePicker chooseForMimeType() {
        mIntent.putExtra(EXTRA_MODE, MODE_MIME_TYPE);
        return this;
    }

    /** All pictures found under the storage, in a grid. */
    public FilePicker chooseMedia() {
        mIntent.putExtra(EXTRA_MODE, MODE_MEDIA).putExtra(EXTRA_FILE_TYPES, IMAGE_TYPES);
        return this;
    }

    public FilePicker setMaxCount(int maxCount) {
        mIntent.putExtra(EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePicker setFileTypes(String... fileTypes) {
        mIntent.putExtra(EXTRA_FILE_TYPES, fileTypes);
        return this;
    }

    public FilePicker requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** Offer taking a picture with the camera. */
    public FilePicker enabledCapture(boolean enabled) {
        mIntent.putExtra(EXTRA_CAPTURE, enabled);
        return this;
    }

    public FilePicker setTheme(int theme) {
        mIntent.putExtra(EXTRA_THEME, theme);
        return this;
    }

    /** Pick a folder instead of files. */
    public FilePicker isFolder(boolean isFolder) {
        mIntent.putExtra(EXTRA_FOLDER, isFolder);
        return this;
    }

    public void start() {
        mActivity.startActivityForResult(mIntent, mRequestCode);
    }
}
