/*
 * Maps each known file extension, written lowercase without a dot, to the mipmap resource id of
 * its icon, with many extensions sharing one icon. YYPickSDK collects every constant's extension
 * to build its all-types list.
 */
package com.brabevel.yyfilepickerlibrary.SDK;

import com.brabevel.yyfilepickerlibrary.R;

public enum FileTypeEnum {
    /**
     * The constant gp stores "3gp" because a Java name cannot start with a digit, so code that
     * needs the extension must call getEndName() rather than name().
     */
    txt("txt", R.mipmap.txt), apk("apk", R.mipmap.apk), doc("doc", R.mipmap.doc), docx("docx", R.mipmap.doc), exe("exe",
            R.mipmap.exe), gif("gif", R.mipmap.gif), jpg("jpg",
            R.mipmap.png), png("png", R.mipmap.png), jpeg("jpeg", R.mipmap.png), bmp("bmp",
            R.mipmap.png), mp3("mp3", R.mipmap.mp3), flac("flac",
            R.mipmap.mp3), ogg("ogg", R.mipmap.mp3), aac("aac", R.mipmap.mp3), wma("wma", R.mipmap.mp3), avi("avi",
            R.mipmap.avi), flv("flv", R.mipmap.flv), mp4("mp4",
            R.mipmap.movie), gp("3gp", R.mipmap.movie), aiv("aiv", R.mipmap.movie), rmvb("rmvb",
            R.mipmap.movie), vob("vob", R.mipmap.movie), mkv("mkv",
            R.mipmap.movie), mov("mov", R.mipmap.movie), mpg("mpg", R.mipmap.movie), pdf("pdf",
            R.mipmap.pdf), ppt("ppt", R.mipmap.ppt), pptx("pptx",
            R.mipmap.ppt), wav("wav", R.mipmap.wav), xls("xls", R.mipmap.xls), xlsx("xlsx",
            R.mipmap.xls), csv("csv", R.mipmap.xls), zip("zip", R.mipmap.zip), rar("rar",
            R.mipmap.zip), xml("xml", R.mipmap.html), htm("htm", R.mipmap.html), html("html", R.mipmap.html);

    private String endName;
    private int img;

    FileTypeEnum(String endName, int img) {
        this.endName = endName;
        this.img = img;
    }

    public String getEndName() {
        return endName;
    }

    /**
     * Each constant is a single shared instance, so this setter or setImg changes the value
     * everywhere in the process, including later all-types picks.
     */
    public void setEndName(String endName) {
        this.endName = endName;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
