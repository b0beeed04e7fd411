package com.zalrara.emojilife.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toolbar;

import com.zalrara.emojilife.emojilife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoEmojiActivityTest {
    @Test
    public void nativeAdOpensItsLinkAndMenuLogsOut() throws Exception {
        UserSession.saveUser("quiet", 7, "token", "secret");
        NoEmojiActivity activity = Robolectric.buildActivity(NoEmojiActivity.class).setup().get();
        ResultActivityTest.idle();
        assertEquals(activity.nativeAd.getAdTitle(), activity.adTitle.getText().toString());
        activity.findViewById(R.id.ad_view).performClick();
        assertEquals(activity.nativeAd.getAdChoicesLinkUrl(), ResultActivityTest.nextStarted(activity).getDataString());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.Logout, 0);
        assertEquals(MainActivity.class.getName(),
                ResultActivityTest.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", UserSession.userName);
    }
}
