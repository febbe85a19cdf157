package com.telnevan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnevan.zkks";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zkks_";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "3.6";
  public static final String URL_GET_MAJORS = "https://app.example/zikaoks/major.json";
  public static final String URL_UPDATE = "https://app.example/zikaoks/android/zkks.json";
  public static final String licenseFileName = "idl-license.face-android";
  public static final String licenseID = "YOUR_FACE_LICENSE_ID";
}
