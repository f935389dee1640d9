package com.brabevel.yyfilepickerlibrary.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked file, as the picking screen hands it back. */
public class EssFile implements Parcelable {
    private final String mFilePath;

    public EssFile(String filePath) {
        mFilePath = filePath;
    }

    public String getAbsolutePath() {
        return mFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilePath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel source) {
            return new EssFile(source.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
