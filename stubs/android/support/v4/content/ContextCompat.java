// Stand-in for support-v4's ContextCompat (the served support-v4 r7 lacks it): hands on to the framework.
package android.support.v4.content;

import android.content.Context;

import java.io.File;

public class ContextCompat {
    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
