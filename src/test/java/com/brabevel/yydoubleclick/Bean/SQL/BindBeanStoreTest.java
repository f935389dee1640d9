package com.brabevel.yydoubleclick.Bean.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.Tool.Search.SearchEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindBeanStoreTest {
    private SQLiteDatabase db;
    private BindBeanDao dao;

    @Before
    public void open() {
        // as BindBeanSqlUtil.initDbHelp opens it
        db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "BindBean-db", null).getWritableDatabase();
        dao = new DaoMaster(db).newSession().getBindBeanDao();
    }

    @After
    public void close() {
        db.close();
    }

    private BindBean bean(String bindID, String name, ValueBean valueBean) {
        return new BindBean(null, bindID, name, "icon", "TOOL_WEB", 0, "2026-12-10 20:00:00", 1, "1.0", valueBean);
    }

    private BindBean byBindID(String bindID) {
        List<BindBean> list = dao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Test
    public void addFindReplaceDeleteAndSort() {
        dao.insertOrReplace(bean("b", "second", null));
        dao.insertOrReplace(bean("a", "first", null));
        dao.insertOrReplace(bean("c", "third", null));
        List<BindBean> all = dao.queryBuilder().orderAsc(BindBeanDao.Properties.Id).build().list();
        assertEquals(Arrays.asList("b", "a", "c"), Arrays.asList(all.get(0).getBindID(), all.get(1).getBindID(), all.get(2).getBindID()));

        BindBean a = byBindID("a");
        a.setBindName("renamed");
        dao.insertOrReplace(a);
        dao.detachAll();
        assertEquals("renamed", byBindID("a").getBindName());
        assertEquals(3, dao.count());

        dao.delete(byBindID("b"));
        assertEquals(null, byBindID("b"));
        assertEquals(2, dao.queryBuilder().list().size());
    }

    @Test
    public void valueBeanColumnRoundTrip() {
        ValueBean valueBean = new ValueBean();
        valueBean.setOpen(true);
        valueBean.setProgress(70);
        valueBean.setPackName("com.tencent.mm");
        valueBean.setActivityName("com.tencent.mm.ui.tools.ShareImgUI");
        List<UrlBean> urls = new ArrayList<>();
        urls.add(new UrlBean(SearchEnum.BAIDU, true, 0));
        urls.add(new UrlBean(SearchEnum.BY, false, 1));
        valueBean.setUrlBeanList(urls);
        dao.insertOrReplace(bean("v", "search", valueBean));
        dao.insertOrReplace(bean("n", "none", null));
        dao.detachAll();

        try (Cursor c = db.rawQuery("SELECT M_VALUE_BEAN FROM BIND_BEAN WHERE BIND_ID='v'", null)) {
            c.moveToFirst();
            assertTrue(c.getString(0).contains("\"BAIDU\""));
        }
        ValueBean read = byBindID("v").getMValueBean();
        assertTrue(read.isOpen());
        assertEquals(70, read.getProgress());
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", read.getActivityName());
        assertEquals(SearchEnum.BY, read.getUrlBeanList().get(1).getSearchEnum());
        assertFalse(read.getUrlBeanList().get(1).isEnable());
        assertEquals("com.tencent.mm/com.tencent.mm.ui.tools.ShareImgUI", read.getRemark());
        assertEquals(null, byBindID("n").getMValueBean());
    }
}
