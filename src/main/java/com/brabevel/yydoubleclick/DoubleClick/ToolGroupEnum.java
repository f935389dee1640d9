/*
 * Lists the groups that ToolEnum entries belong to, each with a display name and a drawable icon.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import com.brabevel.yydoubleclick.R;

/*
 * 分组类型
 * */
public enum ToolGroupEnum {

    /**
     * TOOL, Zxing and Quicker share one icon, so the icon alone cannot tell these three groups
     * apart. AS reuses the icon of ToolEnum.SYSTEM_GOTO_AS.
     */
    TOOL("效率工具", R.drawable.sk_group_tool),
    Zxing("常用扫码", R.drawable.sk_group_tool),
    Quicker("极速分享", R.drawable.sk_group_tool),
    SYSTEM("系统相关", R.drawable.sk_group_setting),
    APP("应用程序", R.drawable.sk_group_app),
    AS("无障碍相关", R.drawable.sst_as);


    private String groupName;
    private int groupImg;

    ToolGroupEnum(String groupName, int groupImg) {
        this.groupName = groupName;
        this.groupImg = groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(int groupImg) {
        this.groupImg = groupImg;
    }

}
