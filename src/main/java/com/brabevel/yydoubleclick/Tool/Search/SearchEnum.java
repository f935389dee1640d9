/*
 * Fixed table of search and lookup sites offered by the app. Each constant holds a display name, a
 * detail string that is empty for every constant, a drawable icon, and a URL template. In each
 * template a single %s is the slot for the search text. The public setters mutate the shared enum
 * constant itself, so a change is seen by every user of that constant for the rest of the process.
 */
package com.brabevel.yydoubleclick.Tool.Search;

import com.brabevel.yydoubleclick.R;

public enum SearchEnum {
    /**
     * Each url contains exactly one %s, where the query goes. Some templates place it in the path
     * rather than a query parameter, as with AQY's "q_%s".
     */
    BAIDU("百度", "", R.drawable.sicon_baidu, "https://m.baidu.com/s?word=%s"),
    BK("百度百科", "", R.drawable.sicon_baike, "https://baike.baidu.com/item/%s"),
    TT("头条搜索", "", R.drawable.sicon_toutiao, "https://m.toutiao.com/search/?keyword=%s"),

    Sogou("搜狗搜索", "", R.drawable.sicon_sougou, "http://www.sogou.com/web?query=%s"),
    S360("360搜索", "", R.drawable.sicon_360, "https://m.so.com/s?q=%s"),
    Mi("小米翻译", "", R.drawable.sicon_xiaomi, "https://translator.ai.xiaomi.com/?text=%s"),
    YouDao("有道翻译", "", R.drawable.sicon_youdao, "https://www.youdao.com/result?word=%s&lang=en"),
    ZHIHU("知乎", "", R.drawable.sicon_zhihu, "https://www.zhihu.com/search?type=content&q=%s"),
    JINDON("京东", "", R.drawable.sicon_jingdong, "https://search.jd.com/Search?keyword=%s&enc=utf-8"),
    KUAN("豆瓣", "", R.drawable.sicon_douban, "https://m.douban.com/search/?query=%s"),
    Gon("公众号搜索", "", R.drawable.sicon_gon, "https://weixin.sogou.com/weixinwap?query=%s"),
    AQY("爱奇艺搜索", "", R.drawable.sicon_aiqiyi, "https://so.iqiyi.com/so/q_%s"),
    TX("腾讯搜索", "", R.drawable.sicon_txvideo, "https://v.qq.com/x/search/?q=%s"),
    WKS1("百度文库搜索", "", R.drawable.sicon_wen, "https://wenku.baidu.com/search?word=%s"),
    ALICON("阿里icon", "", R.drawable.sicon_icon, "https://www.iconfont.cn/search/index?searchType=icon&q=%s"),
    BY("必应搜索", "", R.drawable.sicon_biyin, "https://cn.bing.com/search?q=%s"),
    KK("夸克搜索", "", R.drawable.sicon_kuake, "https://quark.sm.cn/s?q=%s"),
    JJ("掘金搜索", "", R.drawable.sicon_juejin, "https://juejin.cn/search?query=%s")
    ;

    private String name;
    private String detail;
    private int img;
    private String url;

    /**
     * Enum constructors run once per constant when the class loads, so these values are the
     * defaults that every later getter call starts from.
     */
    SearchEnum(String name, String detail, int img, String url) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    /**
     * Because enum constants are singletons, this setter and the others rename or repoint the
     * engine everywhere in the app, not just for one caller.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
