// Stand-in for Google Cloud Messaging's GcmListenerService (SDK not served): a Service whose subclasses take
// push messages in onMessageReceived.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {
        Log.d("GcmListenerService", "message from " + from);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
