/*
 * Service with no start handling; onBind returns null, so clients cannot bind to it.
 */
package com.norvivik.smarthome.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class RTSPDownloadService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
