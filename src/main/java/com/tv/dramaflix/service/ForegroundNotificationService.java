/*
 * Service that refuses binding by returning null from onBind and leaves start handling to
 * Service's default onStartCommand.
 */
package com.tv.dramaflix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class ForegroundNotificationService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
