/*
 * Receives push messages and passes each one with a usable time field to AdPushTask. Every message
 * is first recorded as a receive event and its ads payload is logged. The time string is then
 * parsed as a long, and a missing or malformed value ends handling without starting the task.
 */
package com.zalrara.emojilife.twitter;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class SCGcmListenerService  extends GcmListenerService {

    String className=getClass().getName();
    SharedPreferences prefs;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);

        com.smartcross.app.AdPushTask.recordEvent(0,"receive",this);
        String message = data.getString("ads");
        com.smartcross.app.SmartCrossLog.debug("GCM Message received is "+message);

        long time = 0;
        try {
            time = Long.parseLong(data.getString("time"));
            com.smartcross.app.SmartCrossLog.debug("GCM Message received id is "+time);
        } catch (Exception e){
            e.printStackTrace();
            com.smartcross.app.SmartCrossLog.error("time error"+e);
            return;
        }


        // The task gets the parsed time and the raw ads string, which may be null.
        new com.smartcross.app.AdPushTask(this).execute(time,message);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = SCGcmListenerService.this.getSharedPreferences("SmartCross", MODE_PRIVATE);
    }

}
