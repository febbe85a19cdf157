/*
 * Detects strong movement from the accelerometer and notifies bound listeners. The constructor
 * registers this object with the sensor manager at once. onSensorChanged throttles readings and
 * calls startShake when any axis exceeds a fixed limit. startShake applies a one-second guard,
 * then calls each bound listener in order. Unbinding any one listener also stops sensor events for
 * all of them.
 */
package com.telnevan.gaojijiao.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.telnevan.gaojijiao.base.BaseApplication;

import java.util.ArrayList;

/**
 * description：摇一摇感应工具类
 */

public class ShakeUtils implements SensorEventListener {
    private SensorManager mSensorManager;
    // 上次检测时间
    private long mLastUpdateTime = 0;
    // 上次摇动时间
    private long mLastShakeTime = 0;
    /**
     * The last accepted reading per axis, overwritten on every reading that passes the throttle.
     */
    private float mLastX = 0.0f;
    private float mLastY = 0.0f;
    private float mLastZ = 0.0f;
    /**
     * Sensor readings closer than 100 ms are skipped, and one shake notifies the listeners at most
     * once a second.
     */
    private static final int SHAKE_INTERVAL_MILLSECOND = 1000;
    private static final int MIN_SHAKE_INTERVAL = 100;
    private ArrayList<OnShakeListener> mOnShakeListeners = null;

    /**
     * Registration happens here, so creating an instance starts event delivery at the
     * SENSOR_DELAY_UI rate.
     */
    public ShakeUtils() {
        // 获取传感器管理器
        mSensorManager = (SensorManager) BaseApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        // 获取加速度传感器
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 注册传感器监听
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        mOnShakeListeners = new ArrayList<OnShakeListener>();
    }

    /**
     * 摇动回调接口
     ****/
    public interface OnShakeListener {
        // 摇动时回调
        public void onShake();
    }

    /**
     * 绑定摇一摇监听
     *
     * @param listener 监听方法
     ****/
    public void bindShakeListener(OnShakeListener listener) {
        if (null != listener) {
            mOnShakeListeners.add(listener);
        }
    }

    /**
     * 解绑摇一摇监听
     *
     * @param listener 监听方法
     ****/
    public void unBindShakeListener(OnShakeListener listener) {
        if (mOnShakeListeners != null) {
            mOnShakeListeners.remove(listener);
        }
        // Sensor events stop after any single unbind, even if other listeners are still bound.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (null == event) {
            return;
        }
        long curUpdateTime = System.currentTimeMillis();
        if (curUpdateTime - mLastUpdateTime < MIN_SHAKE_INTERVAL) {
            return;
        }
        // Events with fewer than three values are skipped without updating the last-reading time.
        if (event.values.length < 3) {
            return;
        }
        mLastUpdateTime = curUpdateTime;
        // 传感器信息改变时执行该方法
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        float deltaX = x - mLastX;
        float deltaY = y - mLastY;
        float deltaZ = z - mLastZ;

        mLastX = x;
        mLastY = y;
        mLastZ = z;

        // The test uses the raw reading on each axis, in m/s². Gravity alone is about 9.8, so a
        // phone lying still stays below 16, while a reading of 17 on any axis triggers.
        int shakeThreshold = 16;
        // 当任一轴上的加速度绝对值超过shakeThreshold时回调
        if (Math.abs(x) > shakeThreshold || Math.abs(y) > shakeThreshold || Math.abs(z) > shakeThreshold) {
            startShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 通知所有摇动监听
     *
     ****/
    private void startShake() {
        long curShakeTime = System.currentTimeMillis();
        // Shakes detected at 0 ms and 600 ms notify once, and a shake at 1000 ms notifies again.
        // Since mLastShakeTime starts at 0, the first shake passes.
        if (curShakeTime - mLastShakeTime < SHAKE_INTERVAL_MILLSECOND) {
            return;
        }
        mLastShakeTime = curShakeTime;
        if (mOnShakeListeners == null) {
            return;
        }
        for (int i = 0; i < mOnShakeListeners.size(); i++) {
            mOnShakeListeners.get(i).onShake();
        }
    }
}
