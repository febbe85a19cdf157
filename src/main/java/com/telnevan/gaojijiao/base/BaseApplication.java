/*
 * Application subclass that sets up process-wide services once at startup and then serves them to
 * the rest of the app through the static getInstance(). onCreate configures the shared OkGo HTTP
 * client first, because Fresco's image pipeline is built on that same OkHttpClient. It then opens
 * the greenDAO database, silences Logger, installs the crash handler, starts the face SDK outside
 * the JK flavor and connects two log channels to the web log uploader. Login state lives in
 * GaoJiJaoSharedPreferences under user_name, pass_word and token, and clearAccountInfo, reLogin
 * and reChooseSpecialized reset it and restart the UI.
 */
package com.telnevan.gaojijiao.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.com.belterio.hnzikao.kotlin.login.ZikaoLoginActivity;

import com.aliyun.apsaravideo.sophon.mqtt.LiveDataBus;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.blankj.utilcode.util.DeviceUtils;
import com.telnevan.gaojijiao.bean.User;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.green.DaoMaster;
import com.telnevan.gaojijiao.green.DaoSession;
import com.telnevan.gaojijiao.model.SchoolInfoModel;
import com.telnevan.gaojijiao.okhttp.ECookieStore;
import com.telnevan.gaojijiao.okhttp.EInterceptor;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.CrashHandler;
import com.telnevan.gaojijiao.utils.GaoJiJaoGreenDaoOpenHelper;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.face.FaceConfigBean;
import com.telnevan.kotlin.home.model.TabConfig;
import com.telnevan.kotlin.log.WebLogUtils;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;
import com.telnevan.kotlin.util.FlavorUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.rey.material.app.ThemeManager;

import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class BaseApplication extends MultiDexApplication {

    /**
     * Set in the constructor, which runs before onCreate, so getInstance() returns this object
     * even to code called during startup; onCreate assigns the same object again.
     */
    private static BaseApplication mBaseApplication;

    private static String GREEN_DB = "gk_green.db";

    private DaoSession daoSession;

    /**
     * In-memory flag only; it starts false in each new process and nothing here stores it.
     */
    private boolean hasPhoto = false;

    public FaceConfigBean faceConfigBean;

    /**
     * Static, so every caller in the process shares one value, and it is lost when the process
     * ends because nothing here persists it.
     */
    private static TabConfig myTabConfig;
    private SchoolInfo schoolInfo;

    public BaseApplication() {
        mBaseApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // OkGo
        initOkhttp();

        // Material
        initMaterial();

        //Fresco
        initFresco();

        // GreenDao 初始化
        initGreenDao();

        // Logger 初始化
        Logger.init().logLevel(LogLevel.NONE);

        // Handler 抓捕 Uncaught 全局异常
        CrashHandler crashHandler = CrashHandler.getInstance();
        // The handler is initialised with the application before it becomes the default, so from
        // here on uncaught exceptions on any thread without their own handler reach it.
        crashHandler.init(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        mBaseApplication = this;
        // The face SDK is started only outside the JK flavor, and its success or failure is only
        // logged, so nothing here waits for it to be ready.
        if (!FlavorUtils.Companion.isJK()) {
            FaceSDKManager.getInstance().initialize(this, "KCHZXKAOSHI0-face-android", "idl-license.face-android", new IInitCallback() {
                @Override
                public void initSuccess() {
                    Log.e("test","初始化成功");
                }

                @Override
                public void initFailure(int errCode, String errMsg) {
                    Log.e("test","初始化失败:"+errMsg);
                }
            });
        }
        initLog();

    }

    public static BaseApplication getInstance() {
        return mBaseApplication;
    }

    private void initFresco() {
        // Reuses OkGo's client, so initOkhttp must run before this; image requests then share that
        // client's timeouts, interceptor, cookie store and User-Agent header.
        OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient();
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this, okHttpClient)
                .build();
        Fresco.initialize(this, config);
    }

    public void initOkhttp() {
        // After this setup, every request made through OkGo gets 30 second connect, read and write
        // timeouts, no retries, no caching, the EInterceptor, the ECookieStore and the header from
        // getUserAgent.
        OkGo.init(this);
        OkGo.getInstance()
            .debug("OkGo", Level.WARNING, true)
            .setConnectTimeout(30000L) //全局的连接超时时间
            .setReadTimeOut(30000L) //全局的读取超时时间
            .addInterceptor(new EInterceptor())
            .setWriteTimeOut(30000L) //全局的写入超时时间
            .setCookieStore(new ECookieStore())
            .setRetryCount(0)             //全局超时重连次数
            .setCacheMode(CacheMode.NO_CACHE)    //全局统一缓存模式，不使用缓存
            .addCommonHeaders(new HttpHeaders("User-Agent", getUserAgent()));

    }

    /**
     * 就是一些设备信息，拼成一个字符串供后台接口识别
     *
     * @return ca 字符串
     */
    private String getUserAgent() {
        // Builds the form zkks/<version name>(Android <SDK version name> <manufacturer>-<model>),
        // with no space between the version name and the opening parenthesis.
        return "zkks/"
                + AppUtils.getVersionName()
                + "(Android "
                + DeviceUtils.getSDKVersionName()
                + " "
                + DeviceUtils.getManufacturer()
                + "-"
                + DeviceUtils.getModel()
                + ")";
    }

    /**
     * Material Dialogs
     */
    private void initMaterial() {
        ThemeManager.init(this, 2, 0, null);
    }


    /**
     * GreenDao 数据库框架
     */
    private void initGreenDao() {
        GaoJiJaoGreenDaoOpenHelper helper = new GaoJiJaoGreenDaoOpenHelper(this, GREEN_DB);
        // Getting the writable database creates it if needed, and onUpgrade is then called
        // directly from the stored version to DaoMaster.SCHEMA_VERSION, so the helper's upgrade
        // step runs on each launch, also when the two versions already match.
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.onUpgrade(db, db.getVersion(), DaoMaster.SCHEMA_VERSION);
        DaoMaster daoMaster = new DaoMaster(db);
        // daoSession stays null until this runs, so getDaoSession and getSchoolInfo only work
        // after onCreate.
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void hasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public boolean isHasPhoto() {
        return hasPhoto;
    }

    /**
     * @param config
     */
    public void saveConfig(TabConfig config) {
        myTabConfig = config;
    }

    public TabConfig getConfig() {
        return myTabConfig;
    }

    /**
     * 获取用户资料，只填入本地保存的用户名作为 id
     *
     * @return 用户信息
     */
    public User getUserData() {
        User user = new User();
        // Only id is filled, from the stored user_name; every other User field keeps its default
        // value.
        user.id = GaoJiJaoSharedPreferences.getValue("user_name");
        return user;
    }

    public SchoolInfo getSchoolInfo() {
        // A value passed to setSchoolInfo takes priority; otherwise the school in use is loaded
        // from the database on each call and is not kept in the field.
        if (schoolInfo == null) {
            return new SchoolInfoModel(daoSession.getSchoolInfoDao()).loadUsedSchoolInfo();
        }
        return schoolInfo;
    }

    public void setSchoolInfo(SchoolInfo schoolInfo) {
        this.schoolInfo = schoolInfo;
    }

    public void cancelOkGo() {
        // Running calls are cancelled first, then queued ones, on the shared client and whatever
        // their tag, so this also stops requests that other parts of the app started on that
        // client.
        for (Call call : OkGo.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
        for (Call call : OkGo.getInstance().getOkHttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }
    }

    /**
     * 用户是否登录,通过3个值判断
     * user_name,pass_word,token
     */
    public boolean isLogin() {
        // All three stored values must be non-empty, and TextUtils.isEmpty counts null as empty,
        // so a missing key means logged out; once clearAccountInfo removes the token, this returns
        // false.
        return !TextUtils.isEmpty(GaoJiJaoSharedPreferences.getValue("user_name")) && !TextUtils.isEmpty(GaoJiJaoSharedPreferences.getValue("pass_word")) && !TextUtils.isEmpty(GaoJiJaoSharedPreferences.getValue("token"));
    }

    public void reLogin(String message) {
        // In the JK flavor this does nothing at all: account data is kept and no screen opens.
        if (!FlavorUtils.Companion.isJK()) {
            clearAccountInfo();
            Intent intent = new Intent(BaseApplication.getInstance(), ZikaoLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //从 Application 启动需要新的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //清空任务栈中已有的activity
            intent.putExtra("message_key", message);
            BaseApplication.getInstance().startActivity(intent);
        }
    }
    public void reChooseSpecialized() {
            // Unlike reLogin, this runs in every flavor and passes no message; the NEW_TASK plus
            // CLEAR_TASK pair replaces the whole back stack with the chooser screen.
            clearAccountInfo();
            Intent intent = new Intent(BaseApplication.getInstance(), ChooseSpecializedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //从 Application 启动需要新的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); //清空任务栈中已有的activity
            BaseApplication.getInstance().startActivity(intent);
    }

    public void clearAccountInfo() {
        // Stored credentials are removed only when the save flag equals 0; any other value keeps
        // user_name and pass_word.
        if (GaoJiJaoSharedPreferences.getValueInt("save") == 0) {
            GaoJiJaoSharedPreferences.remove("user_name");
            GaoJiJaoSharedPreferences.remove("pass_word");
        }

        // The token and all cookies are removed in every case, which is enough to make isLogin
        // return false.
        GaoJiJaoSharedPreferences.remove("token");
        OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
    }

    public void initLog() {
        // Each value posted on either channel is sent as its toString() to the web log uploader;
        // because the owner is ProcessLifecycleOwner, values arrive only while the app is in the
        // foreground, and in the background LiveData keeps just the latest value until the app
        // returns.
        LiveDataBus.get().with("KEY_MQTT_LOG").observe(ProcessLifecycleOwner.get(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                WebLogUtils.Companion.getInstance().uploadAction(o.toString());
            }
        });
        LiveDataBus.get().with("KEY_LOG_ALI_RTC").observe(ProcessLifecycleOwner.get(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                WebLogUtils.Companion.getInstance().uploadAction(o.toString());
            }
        });
    }

    public void initPush() {
        String account = GaoJiJaoSharedPreferences.getValue("user_name");
        if (TextUtils.isEmpty(account)) {
        }
    }
}
