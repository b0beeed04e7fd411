/*
 * Builds one combined screenshot of the result screen and shares it. Each view is taken from its
 * drawing cache, halved by the activity and merged onto the image so far with combineImages. The
 * order is: overview, summary chart, Word1, emoji usage, line chart, Word2 to Word6, bottom bar.
 * The activity saves the result, which is then shared to Messenger if its app package is
 * installed, or otherwise through a system chooser.
 */
package com.zalrara.emojilife.twitter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.zalrara.emojilife.emojilife.R;

import java.util.ArrayList;
import java.util.List;

class ResultScreenshotRunnable implements Runnable {
    final ResultActivity activity;

    ResultScreenshotRunnable(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap1 = captureView(activity.findViewById(R.id.overview));
        Bitmap bitmap2 = captureView(activity.findViewById(R.id.chartSummary));
        // The first two captures seed the image, and each later capture is merged onto the running
        // result, so the order of these calls sets the layout of the final picture.
        Bitmap bitmap = activity.combineImages(bitmap1, bitmap2);

        bitmap1 = captureView(activity.findViewById(R.id.Word1));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.emoji_usage));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.line_chart));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.Word2));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.Word3));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.Word4));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.Word5));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.Word6));
        bitmap = activity.combineImages(bitmap, bitmap1);

        bitmap1 = captureView(activity.findViewById(R.id.kika_bar));
        bitmap = activity.combineImages(bitmap, bitmap1);

        Uri screenshotUri = Uri.fromFile(activity.saveImage(bitmap));
        // com.facebook.orca is the Messenger app package, checked before the Messenger share API
        // is called.
        if (TwitterEmojiUtils.isPackageInstalled("com.facebook.orca")) {
            com.facebook.messenger.ShareToMessengerParams shareParams = com.facebook.messenger.ShareToMessengerParams.newBuilder(screenshotUri, "image/png").build();
            com.facebook.messenger.MessengerUtils.shareToMessenger(activity, 1, shareParams);
        } else {
            List<Uri> imageUris = new ArrayList<Uri>();
            imageUris.add(screenshotUri);

            Intent share = new Intent();
            share.putExtra("Kdescription", "https://play.google.com/store/apps/details?id=com.qisiemoji.inputmethod");
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            share.setAction(Intent.ACTION_SEND);
            // The wildcard MIME type lets any app that accepts ACTION_SEND with a stream appear in
            // the chooser.
            share.setType("*/*");

            activity.startActivity(Intent.createChooser(share, activity.getResources().getText(R.string.send_to)));
        }
    }

    private Bitmap captureView(View view){
        // getDrawingCache only returns a bitmap of the view once caching is enabled and the cache
        // is built.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap b= view.getDrawingCache();

        return activity.halfScale(b);
    }
}
