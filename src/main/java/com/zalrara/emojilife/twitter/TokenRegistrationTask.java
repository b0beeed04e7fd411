/*
 * An AsyncTask whose background step passes params[0] as the sender project ID to an external call
 * and returns the resulting string. Back on the UI thread, the result goes to another external
 * call. A null result then reports reportTokenSent(false) to the service; otherwise
 * sentTokenToServer is stored as true.
 */
package com.zalrara.emojilife.twitter;

import android.os.AsyncTask;

import java.io.IOException;

class TokenRegistrationTask extends AsyncTask<String, Integer, String> {
    final RegistrationIntentService service;

    TokenRegistrationTask(RegistrationIntentService service) {
        this.service = service;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchToken(params);
    }

    protected String fetchToken(String... params) {
        // At least one parameter is required; calling with none throws
        // ArrayIndexOutOfBoundsException.
        String senderProjectID = params[0];
        String token = null;
        try {
            token = com.smartcross.app.b_2.a(senderProjectID);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return token;
    }

    @Override
    protected void onPostExecute(String token) {
        handleToken(token);
    }

    protected void handleToken(String token) {
        com.smartcross.app.d.a(token);

        if (token == null) {
            service.reportTokenSent(false);
        } else {
            service.sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        }
    }
}
