/*
 * Checks a username and password off the main thread for a LoginActivity. doInBackground waits two
 * seconds, then looks the user up in LoginActivity.credentials, whose entries have the form
 * user:password. On completion or cancellation the activity's passwordCheckTask is cleared and its
 * progress state is turned off. Only a rejected check marks the password field with an error.
 */
package com.zalrara.emojilife.twitter;

import android.os.AsyncTask;

import com.zalrara.emojilife.emojilife.R;

public class PasswordCheckTask extends AsyncTask<Void, Void, Boolean>
{
    final LoginActivity activity;
    private final String username;
    private final String password;

    PasswordCheckTask(LoginActivity activity, String username, String password)
    {
        this.activity=activity;
        this.username=username;
        this.password=password;
    }

    protected Boolean checkCredentials(Void... params)
    {
        try
        {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // An interrupted wait counts as a rejection, so the user sees the incorrect-password
            // error.
            return false;
        }
        for (String cred : LoginActivity.credentials)
        {
            String[] pieces = cred.split(":");
            // The first entry whose user part matches decides the result. With entries a:1 and
            // a:2, password 2 for user a is rejected.
            if (pieces[0].equals(username))
                return pieces[1].equals(password);
        }
        //no information about user, accept by default
        return true;
    }

    protected void onLoginResult(Boolean result)
    {
        activity.passwordCheckTask = null;
        LoginActivity.setInProgress(activity,false);
        if (result)
            activity.finish();
        else
        {
            activity.passwordField.setError(activity.getString(R.string.error_incorrect_password));
            activity.passwordField.requestFocus();
        }
    }

    @Override
    protected Boolean doInBackground(Void[] params)
    {
        return checkCredentials(params);
    }

    @Override
    protected void onCancelled()
    {
        activity.passwordCheckTask = null;
        LoginActivity.setInProgress(activity,false);
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        onLoginResult(result);
    }
}
