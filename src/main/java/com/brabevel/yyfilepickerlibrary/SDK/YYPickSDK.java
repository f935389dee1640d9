/*
 * Starts YYPickActivity for one kind of pick and stores the caller's listener in a static field,
 * which the activity calls back and then clears. getInstance must be called first because it
 * stores the Context that each chose method uses to build and start the Intent. There is one
 * shared instance, so each getInstance call replaces that Context. Every chose method sets a
 * listener, writes the request as Intent extras under the keys YYPickActivity reads, and starts it
 * in a new task.
 */
package com.brabevel.yyfilepickerlibrary.SDK;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class YYPickSDK {
    private static final YYPickSDK ourInstance = new YYPickSDK();
    private Context mContext;
    private Intent mIntent;
    /**
     * A new pick overwrites any listener still waiting, so the earlier caller never hears back.
     */
    public static OnPickListener mOnPickListener;
    public static OnFolderListener mOnFolderListener;

    public static YYPickSDK getInstance(Context context) {
        ourInstance.initContext(context);
        return ourInstance;
    }

    private void initContext(Context context) {
        mContext = context;
    }

    private YYPickSDK() {
    }


    /**
     * 选择一个指定类型的文件
     **/
    public void choseFile(String type, int num, boolean isFolder, OnPickListener listener) {
        mOnPickListener = listener;
        mIntent = new Intent(mContext, YYPickActivity.class);
        mIntent.putExtra("fileEndName", type);
        mIntent.putExtra("num", num);
        mIntent.putExtra("isFoldType", isFolder);
        mIntent.putExtra("PicEnum", PicEnum.file.toString());
        // Needed because mContext may not be an Activity, and Android refuses to start an activity
        // from another kind of Context without this flag.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * 选择一个指定类型的文件集合
     **/
    public void choseFileList(int num, boolean isFolder, OnPickListener listener, String... type) {
        mOnPickListener = listener;
        mIntent = new Intent(mContext, YYPickActivity.class);
        mIntent.putExtra("fileEndNames", type);
        mIntent.putExtra("num", num);
        mIntent.putExtra("isFoldType", isFolder);
        mIntent.putExtra("PicEnum", PicEnum.filelist.toString());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * 选择全部格式的文件集合
     **/
    public void choseFileListOfAllType(int num, boolean isFolder, OnPickListener listener) {
        mOnPickListener = listener;
        List<String> endNames = new ArrayList<>();
        // Collects every constant's extension in declaration order, for example "txt", "apk" and
        // so on through "html", with the gp constant contributing "3gp".
        for (FileTypeEnum type : FileTypeEnum.values()) {
            endNames.add(type.getEndName());
        }
        String[] endNameArray = new String[endNames.size()];
        endNameArray = endNames.toArray(endNameArray);
        mIntent = new Intent(mContext, YYPickActivity.class);
        mIntent.putExtra("num", num);
        mIntent.putExtra("fileEndNames", endNameArray);
        mIntent.putExtra("isFoldType", isFolder);
        mIntent.putExtra("PicEnum", PicEnum.filelist.toString());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * 选择多媒体文件
     **/
    public void choseMedia(int num, OnPickListener listener) {
        // No extensions are sent; YYPickActivity supplies its own fixed list for this mode.
        mOnPickListener = listener;
        mIntent = new Intent(mContext, YYPickActivity.class);
        mIntent.putExtra("num", num);
        mIntent.putExtra("PicEnum", PicEnum.media.toString());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * 选择图片
     **/
    public void chosePic(int num, OnPickListener listener) {
        mOnPickListener = listener;
        mIntent = new Intent(mContext, YYPickActivity.class);
        mIntent.putExtra("num", num);
        mIntent.putExtra("PicEnum", PicEnum.pic.toString());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * No count is sent because the activity always limits folder picks to one.
     */
    public void choseFolder(OnFolderListener folderListener) {
        mOnFolderListener = folderListener;
        mIntent = new Intent(mContext, YYPickActivity.class);
        mIntent.putExtra("PicEnum", PicEnum.folder.toString());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    public interface OnPickListener {
        /**
         * files is null on every failure, and on success it is a list that may be empty.
         */
        void result(boolean isSuccess, String msg, List<String> files);
    }

    public interface OnFolderListener {
        void result(boolean isSuccess, String msg, String folder);
    }

    /**
     * Each constant is sent by name and restored with valueOf in YYPickActivity, so the switch
     * there must handle any constant added here.
     */
    public enum PicEnum {
        file,
        filelist,
        media,
        pic,
        folder
    }
}
