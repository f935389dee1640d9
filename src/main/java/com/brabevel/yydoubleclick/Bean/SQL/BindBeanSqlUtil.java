/*
 * Singleton access layer over BindBeanDao. initDbHelp opens the BindBean-db database and gets the
 * DAO from a new session. Only searchAll initializes it lazily; the other methods need initDbHelp
 * to have run first. add00 caps non-VIP users at 5 stored rows.
 */
package com.brabevel.yydoubleclick.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.wxapi.YYPaySDK;

import java.util.ArrayList;
import java.util.List;

public class BindBeanSqlUtil {
    private BindBeanDao mBindBeanDao;

    public static BindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BindBeanSqlUtil() {

    }

    private static final BindBeanSqlUtil ourInstance = new BindBeanSqlUtil();

    public void initDbHelp(Context context) {
        // 开启数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "BindBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mBindBeanDao = daoSession.getBindBeanDao();

    }

    /**
     * 添加数据，如果有重复则覆盖
     */
    public void add00(Context context, BindBean sqlBean) {
        // For non-VIP users the row count comes from searchAll. With 4 rows the insert runs; with
        // 5 the user gets the VIP prompt and nothing is saved, even if the bindID already exists.
        if (!YYPaySDK.getVip(MyApp.getContext())) {
            if (searchAll().size() < 5) {
                mBindBeanDao.insertOrReplace(sqlBean);
            } else {
                YYPaySDK.checkVIP(context, "非会员最多只能绑定5个动作哦！");
                return;
            }
        } else {
            mBindBeanDao.insertOrReplace(sqlBean);
        }

    }


    /**
     * 添加数据，如果有重复则覆盖
     */
    public void addList(List<BindBean> beanList) {
        mBindBeanDao.insertOrReplaceInTx(beanList);
    }

    /**
     * 删除数据根据id
     */
    public void delByID(String id) {
        // A null id becomes "" so that eq gets a non-null value. Because BIND_ID is unique, at
        // most one row matches and is deleted.
        id = id == null ? "" : id;

        List<BindBean> list = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(id)).list();
        if (list.size() > 0) {
            mBindBeanDao.delete(list.get(0));
        }

    }

    /**
     * 删除所有数据
     */
    public void delAll() {


        try {
            // Loads every row and deletes them in one transaction; any failure is only printed.
            List<BindBean> bindBeanList = mBindBeanDao.queryBuilder().build().list();

            mBindBeanDao.deleteInTx(bindBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询数据根据id
     */
    public BindBean searchByID(String id) {
        // Null or empty ids return null without running a query.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        List<BindBean> list = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(id)).list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }


    /**
     * 查询所有数据，按id排序
     */
    public List<BindBean> searchAll() {
        // The only method that opens the database itself if initDbHelp has not run.
        if (mBindBeanDao == null) {
            getInstance().initDbHelp(MyApp.getContext());
        }

        List<BindBean> list = mBindBeanDao.queryBuilder().orderAsc(BindBeanDao.Properties.Id).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


}
