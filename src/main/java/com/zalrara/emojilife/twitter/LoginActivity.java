package com.zalrara.emojilife.twitter;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.zalrara.emojilife.emojilife.R;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    static final String TAG = "LoginActivity";
    static final String[] credentials = {"emojifan:hello", "kika:world"};
    PasswordCheckTask passwordCheckTask;
    AutoCompleteTextView userNameField;
    EditText passwordField;
    View loginFormView;
    View progressView;
    TextView resultView;
    TwitterSession session;
    TwitterAuthToken authToken;
    long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        userNameField = findViewById(R.id.login_user_name);
        passwordField = findViewById(R.id.login_password);
        loginFormView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
        resultView = findViewById(R.id.login_result);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        findViewById(R.id.login_sign_in).setOnClickListener(new LoginClickListener(this));
        ((TwitterLoginButton) findViewById(R.id.login_twitter)).setCallback(new LoginSessionCallback(this));
        findViewById(R.id.login_timeline).setOnClickListener(new TimelineClickListener(this));
        if (mayReadContacts()) {
            suggestPhoneNumbers();
        }
    }

    private boolean mayReadContacts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        Snackbar.make(userNameField, getString(R.string.login_contacts_rationale), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(android.R.string.ok), new ContactsPermissionClickListener(this)).show();
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            suggestPhoneNumbers();
        }
    }

    private void suggestPhoneNumbers() {
        List<String> numbers = new ArrayList<>();
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, PhoneQuery.PROJECTION, null, null, Phone.IS_PRIMARY + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
            cursor.close();
        }
        userNameField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, numbers));
    }

    void attemptLogin() {
        if (passwordCheckTask != null) {
            return;
        }
        passwordField.setError(null);
        setInProgress(this, true);
        passwordCheckTask = new PasswordCheckTask(this, userNameField.getText().toString(), passwordField.getText().toString());
        passwordCheckTask.execute((Void) null);
    }

    static void setInProgress(LoginActivity activity, boolean show) {
        int duration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        activity.loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        activity.loginFormView.animate().setDuration(duration).alpha(show ? 0 : 1).setListener(new HideViewAnimatorListener(activity, show));
        activity.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.progressView.animate().setDuration(duration).alpha(show ? 1 : 0).setListener(new ShowViewAnimatorListener(activity, show));
    }
}
