package com.evravan.sensorviewer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
