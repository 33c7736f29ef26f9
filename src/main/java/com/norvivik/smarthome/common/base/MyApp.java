/*
 * Sets global pull-to-refresh header and footer defaults when the class loads; on creation stores
 * itself in the static app field and initialises shared preferences, Global, multidex, the
 * database helper and crash handler. getDbs needs initDb to have run first, as myDbHelper is null
 * until then. The current user is cached in a field and mirrored in shared preferences under the
 * userdata key.
 */
package com.norvivik.smarthome.common.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDex;

import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.util.CrashHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyApp extends Application {
    public UserInfo userInfo;
    public static MyDbHelper myDbHelper;
    public static Application app;
    static {
        //全局设置默认的 项目式样
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applied to the refresh layout itself, so each layout using the default header
                // gets these primary colours.
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);//设置主题颜色
                return new ClassicsHeader(context);
            }
        });
//全局设置默认的项目脚式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }
    public static SQLiteDatabase getDbs() {
        return myDbHelper.getWritableDatabase();

    }
    public static void initDb() {
        myDbHelper = new MyDbHelper(app.getApplicationContext());

    }

    /**
     * Repeats the onCreate setup on a caller-supplied Application and returns it as a Context.
     */
    public static Context setInstance(Application app) {
        MyApp.app = app;
        SharedPreUtil.init(app);
        Global.init(app);
        MultiDex.install(app);
        initDb();
        CrashHandler.getInstance().init(app);

        return app;

    }
    public static void setXbMsg(String key, String value) {
        SharedPreUtil.saveString(app, key, value);

    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede initDb, which reads the application context through this field.
        app = this;
        SharedPreUtil.init(this);
        Global.init(this);

        MultiDex.install(this);
        initDb();
        CrashHandler.getInstance().init(this);
    }

    /**
     * Loads the saved user from shared preferences only while the field is null; returns null if
     * nothing is stored.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            Object o = SharedPreUtil.getObj(this, "userdata");
            if (o != null) {
                userInfo = (UserInfo) o;
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            new UserInfo().setDatas(userInfo.getDatas());
        }
        // A null user clears the field but keeps the stored copy, so the next getUserInfo reloads
        // the previously saved user.
        if (userInfo != null) {
            SharedPreUtil.setObj(this, "userdata", userInfo);
        }
    }
}
