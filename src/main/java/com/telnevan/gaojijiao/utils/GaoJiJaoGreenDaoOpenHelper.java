package com.telnevan.gaojijiao.utils;

import android.content.Context;

import com.telnevan.gaojijiao.green.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * GreenDAO helper whose upgrade only creates missing tables, so it keeps the data and can run on
 * every start (BaseApplication calls onUpgrade itself each time).
 */
public class GaoJiJaoGreenDaoOpenHelper extends DaoMaster.OpenHelper {

    public GaoJiJaoGreenDaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
