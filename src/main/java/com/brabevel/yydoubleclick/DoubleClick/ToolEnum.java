/*
 * Defines the fixed catalogue of actions a user can pick. Each constant carries its group, a
 * display name, an optional description, a drawable icon, several flags and an optional app
 * restriction. Constants are listed in blocks by group, and values() returns them in declaration
 * order, so that block order is the order any iteration sees. Every attribute is set once by the
 * constructor and read through getters. The matching setters change the single shared constant, so
 * a change is visible to every caller in the process.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import com.brabevel.yydoubleclick.R;

/**
 * Each constant passes ten arguments in constructor order: group, name, remark, icon, isAs, isVip,
 * AndroidOS, hasDetail, limitAPPName, limitPackName. An empty remark or empty limit strings mean
 * that attribute is absent for the entry; no listed constant passes null.
 */
public enum ToolEnum {

    //    应用操作
    APP_OPEN(ToolGroupEnum.APP, "打开APP", "", R.drawable.iv_app_open,
            false, false, 26, false, "", ""),
    //快捷操作
    TOOL_CUT_FULL(ToolGroupEnum.TOOL, "全屏截图", "", R.drawable.cut_full,
            false, false, 26, false, "", ""),
    TOOL_CUT_RECT(ToolGroupEnum.TOOL, "区域截图", "", R.drawable.cut_rect,
            false, false, 26, false, "", ""),

    /**
     * The last two arguments name an app and its package, and they are either both empty or both
     * set. This is the first constant to set them; thirteen do in all, spread over the TOOL,
     * Quicker and Zxing groups.
     */
    TOOL_WX_FU(ToolGroupEnum.TOOL, "微信付款码", "", R.drawable.wx_pay,
            false, false, 26, false, "微信", "com.tencent.mm"),
    TOOL_WX_CODE(ToolGroupEnum.TOOL, "微信个人二维码", "", R.drawable.wx_zxing_code,
            false, false, 26, false, "微信", "com.tencent.mm"),
    TOOL_WX_VIDEO(ToolGroupEnum.TOOL, "微信视频拨号", "", R.drawable.wx_video_icon,
            false, false, 26, false, "微信", "com.tencent.mm"),
    TOOL_WX_AUDIO(ToolGroupEnum.TOOL, "微信语音拨号", "", R.drawable.wx_voice_icon,
            false, false, 26, false, "微信", "com.tencent.mm"),

    /**
     * Unlike the four entries above, these two leave both limit strings empty.
     */
    TOOL_ZFB_SHOU(ToolGroupEnum.TOOL, "支付宝收钱", "", R.drawable.zfb_shou,
            false, false, 26, false, "", ""),
    TOOL_ZFB_FU(ToolGroupEnum.TOOL, "支付宝付钱", "", R.drawable.zfb_fu,
            false, false, 26, false, "", ""),
    /**
     * Besides Doc, TOOL_CALL is the only entry in the TOOL group with a non-empty remark.
     */
    Doc(ToolGroupEnum.TOOL, "文档扫描", "快速扫描文档，可自动校正，生成PDF", R.drawable.tbg_doc,
            false, false, 26, false, "", ""),
    TOOL_Mo(ToolGroupEnum.TOOL, "图片打码", "", R.drawable.t_ma,
            false, false, 26, false, "", ""),
    TOOL_Water(ToolGroupEnum.TOOL, "图片加水印", "", R.drawable.t_water,
            false, false, 26, false, "", ""),
    /**
     * hasDetail (the eighth argument) first turns true here. It is true for twelve constants: the
     * last five TOOL entries, the three Quick_ entries, and SYSTEM_WIFI, SYSTEM_BLUE,
     * SYSTEM_VOLUME_NUM and SYSTEM_SCREEN_NUM.
     */
    TOOL_ShowImg(ToolGroupEnum.TOOL, "显示某张图片", "", R.drawable.simg,
            false, false, 26, true, "", ""),
    TOOL_QQ(ToolGroupEnum.TOOL, "指定qq聊天", "", R.drawable.sqq,
            false, false, 26, true, "", ""),
    TOOL_URL_SCHEME(ToolGroupEnum.TOOL, "打开URL Scheme", "", R.drawable.squicker,
            false, false, 26, true, "", ""),
    TOOL_WEB(ToolGroupEnum.TOOL, "打开网页", "", R.drawable.sweb,
            false, false, 26, true, "", ""),
    TOOL_CALL(ToolGroupEnum.TOOL, "一键拨号", "可配置常用号码，一键即可拨号", R.drawable.scall,
            false, false, 26, true, "", ""),

    //极速分享
    JDBuy(ToolGroupEnum.Quicker, "京东拍照购", "拍照后，直接打开京东APP搜索商品信息（需要安装京东app）", R.drawable.tbg_jd,
            false, false, 26, false, "", ""),
    TBBuy(ToolGroupEnum.Quicker, "淘宝拍立淘", "拍照后，直接打开淘宝APP搜索商品信息（需要安装淘宝app）", R.drawable.tbg_tb,
            false, false, 26, false, "", ""),
    WxSend(ToolGroupEnum.Quicker, "微信收藏", "拍照后，直接将图片添加到微信收藏", R.drawable.wx_love,
            false, false, 26, false, "微信", "com.tencent.mm"),
    Quick_Input(ToolGroupEnum.Quicker, "极速输入", "可弹出输入框，点确定后可分享给其他APP，如：快速添加内容到笔记", R.drawable.t_qucik_input,
            false, false, 26, true, "", ""),
    Quick_Img(ToolGroupEnum.Quicker, "极速图片", "可快速截图，然后将图片分享到其他APP，如：分享到到朋友圈", R.drawable.t_qucik_img,
            false, false, 26, true, "", ""),
    Quick_Search_Input(ToolGroupEnum.Quicker, "极速搜索(输入)", "手动输入文字，然后快速搜索，支持配置多个搜索引擎，如：百度搜索、豆瓣搜索",
            R.drawable.t_search_input,
            false, false, 26, true, "", ""),

    //    扫描识别
    WxZxing(ToolGroupEnum.Zxing, "微信扫一扫", "快速打开微信扫一扫", R.drawable.iv_xing_wx,
            false, false, 26, false, "微信", "com.tencent.mm"),
    ZfbZxing(ToolGroupEnum.Zxing, "支付宝扫一扫", "快速打开支付宝扫一扫", R.drawable.xing_zfb,
            false, false, 26, false, "支付宝", "com.eg.android.AlipayGphone"),
    JDZxing(ToolGroupEnum.Zxing, "京东扫一扫", "快速打开京东扫一扫", R.drawable.iv_xing_jd,
            false, false, 26, false, "京东", "com.jingdong.app.mall"),
    MtZxing(ToolGroupEnum.Zxing, "美团扫一扫", "快速打开美团扫一扫", R.drawable.xing_mt,
            false, false, 26, false, "美团", "com.sankuai.meituan"),
    TbZxing(ToolGroupEnum.Zxing, "淘宝扫一扫", "快速打开淘宝扫一扫", R.drawable.iv_xing_taobao,
            false, false, 26, false, "淘宝", "com.taobao.taobao"),
    BBZxing(ToolGroupEnum.Zxing, "B站扫一扫", "快速打开B站扫一扫", R.drawable.iv_xing_bb,
            false, false, 26, false, "哔哩哔哩", "v.danmaku.bili"),
    FSZxing(ToolGroupEnum.Zxing, "飞书扫一扫", "快速打开飞书扫一扫", R.drawable.iv_xing_fs,
            false, false, 26, false, "飞书", "com.ss.android.lark"),
    YsfZxing(ToolGroupEnum.Zxing, "云闪付扫一扫", "快速打开云闪付扫一扫", R.drawable.iv_xing_ysf,
            false, false, 26, false, "云闪付", "com.unionpay"),
    /**
     * The last two Zxing entries have no limit app, unlike the eight before them.
     */
    Zxing_SAO(ToolGroupEnum.Zxing, "通用二维码扫描", "通过扫描识别二维码内容，支持分享和复制，", R.drawable.zac_zxing,
            false, false, 26, false, "", ""),
    Zxing_CUT(ToolGroupEnum.Zxing, "截图识别二维码", "通过屏幕截图识别二维码内容，支持分享和复制", R.drawable.zxingcut,
            false, false, 26, false, "", ""),

    //     系统相关
    SYSTEM_IMG(ToolGroupEnum.SYSTEM, "打开相册", "", R.drawable.sst_img,
            false, false, 26, false, "", ""),
    SYSTEM_CAMERA(ToolGroupEnum.SYSTEM, "打开相机", "", R.drawable.sst_camera,
            false, false, 26, false, "", ""),
    SYSTEM_RECORD(ToolGroupEnum.SYSTEM, "打开录音", "", R.drawable.sst_record,
            false, false, 26, false, "", ""),
    SYSTEM_DATE(ToolGroupEnum.SYSTEM, "打开日历", "", R.drawable.sst_date,
            false, false, 26, false, "", ""),
    SYSTEM_CLOCK(ToolGroupEnum.SYSTEM, "打开闹钟", "", R.drawable.sst_clock,
            false, false, 26, false, "", ""),
    SYSTEM_WIFI(ToolGroupEnum.SYSTEM, "wifi控制", "", R.drawable.sst_wifi,
            false, false, 26, true, "", ""),
    SYSTEM_BLUE(ToolGroupEnum.SYSTEM, "蓝牙控制", "", R.drawable.sst_blue,
            false, false, 26, true, "", ""),

    SYSTEM_VOLUME_NUM(ToolGroupEnum.SYSTEM, "音量大小", "", R.drawable.sst_volume,
            false, false, 26, true, "", ""),
    SYSTEM_SCREEN_NUM(ToolGroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.sst_ligth,
            false, false, 26, true, "", ""),
    SYSTEM_LIGHT(ToolGroupEnum.SYSTEM, "手电控制", "", R.drawable.sst_led,
            false, false, 26, false, "", ""),
    SYSTEM_MODEL_QUEIT(ToolGroupEnum.SYSTEM, "静音模式", "", R.drawable.sst_queit,
            false, false, 26, false, "", ""),
    SYSTEM_MODEL_VIBRARY(ToolGroupEnum.SYSTEM, "振动模式", "", R.drawable.sst_vibrate,
            false, false, 26, false, "", ""),
    SYSTEM_MODEL_STANDER(ToolGroupEnum.SYSTEM, "标准模式", "", R.drawable.sst_standard,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_SETTING(ToolGroupEnum.SYSTEM, "进入系统设置", "", R.drawable.sst_setting,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_WIFI(ToolGroupEnum.SYSTEM, "进入wifi管理页面", "", R.drawable.sst_set_wifi,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_FLY(ToolGroupEnum.SYSTEM, "进入飞行模式设置", "", R.drawable.sst_fly,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_DEV(ToolGroupEnum.SYSTEM, "进入开发者模式", "", R.drawable.sst_dev,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_TF(ToolGroupEnum.SYSTEM, "进入存储管理", "", R.drawable.sst_save,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_APP(ToolGroupEnum.SYSTEM, "进入应用管理", "", R.drawable.sst_app,
            false, false, 26, false, "", ""),
    SYSTEM_GOTO_AS(ToolGroupEnum.SYSTEM, "进入无障碍设置", "", R.drawable.sst_as,
            false, false, 26, false, "", ""),

    //    as
    Action_lock(ToolGroupEnum.AS, "模拟锁屏", "", R.drawable.key_lock,
            true, false, 26, false, "", ""),
    /**
     * isAs (the fifth argument) is true for this block of six AS entries and for no other
     * constant. So filtering on the flag and filtering on groupType == AS select the same set, as
     * long as the list keeps that pattern.
     */
    Action_back(ToolGroupEnum.AS, "模拟Back键", "", R.drawable.key_back,
            true, false, 26, false, "", ""),
    Action_home(ToolGroupEnum.AS, "模拟Home键", "", R.drawable.key_home,
            true, false, 26, false, "", ""),
    Action_recent(ToolGroupEnum.AS, "模拟Menu键", "", R.drawable.key_menu,
            true, false, 26, false, "", ""),
    Action_shortcut_sys(ToolGroupEnum.AS, "调用系统截图", "", R.drawable.key_shortcut,
            true, false, 26, false, "", ""),
    Action_power(ToolGroupEnum.AS, "模拟长按电源", "", R.drawable.key_power,
            true, false, 26, false, "", "");


    /**
     * The fields hold the constructor arguments unchanged. None is final, which is what lets the
     * setters below alter a constant after the class loads.
     */
    private ToolGroupEnum groupType;
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean isAs;
    /**
     * False for every listed constant.
     */
    private boolean isVip;
    /**
     * Holds 26 for every listed constant.
     */
    private int AndroidOS;
    private boolean hasDetail;
    private String limitAPPName;//限制的应用名字
    /**
     * Set together with limitAPPName: both are empty or both are non-empty in every constant.
     */
    private String limitPackName;//限制的应用包名

    /**
     * Enum constructors are implicitly private, so these values come only from the constant list
     * above; the arguments are stored without checks.
     */
    ToolEnum(ToolGroupEnum groupType, String actionName, String actionRemark,
             int actionImg, boolean isAs, boolean isVip, int androidOS, boolean hasDetail
            , String limitAPPName, String limitPackName) {
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        // The field and the parameter differ only in case, so no this. qualifier is needed here.
        // The other assignments need it because their names match exactly.
        AndroidOS = androidOS;
        this.hasDetail = hasDetail;
        this.limitAPPName = limitAPPName;
        this.limitPackName = limitPackName;
    }

    public ToolGroupEnum getGroupType() {
        return groupType;
    }

    /**
     * Each setter mutates the one shared instance of a constant, so a change made anywhere affects
     * every later read in the process. Nothing here stores the change; when the class loads again,
     * the listed arguments apply.
     */
    public void setGroupType(ToolGroupEnum groupType) {
        this.groupType = groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    /**
     * Returns the fifth constructor argument. The boolean getters keep the is prefix, while their
     * setters drop it (setAs, setVip).
     */
    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    /**
     * For a listed constant with no restriction this is an empty string rather than null, unless a
     * setter has stored null.
     */
    public String getLimitAPPName() {
        return limitAPPName;
    }

    public void setLimitAPPName(String limitAPPName) {
        this.limitAPPName = limitAPPName;
    }

    public String getLimitPackName() {
        return limitPackName;
    }

    public void setLimitPackName(String limitPackName) {
        this.limitPackName = limitPackName;
    }
}
