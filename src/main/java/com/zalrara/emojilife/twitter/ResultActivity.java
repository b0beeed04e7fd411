/*
 * Builds the results screen for a signed-in user from emoji statistics produced by
 * TwitterEmojiUtils. onCreate shows the shared interstitial, loads a banner, wires the share and
 * download buttons to listener classes and checks the stored session. It then fills a category pie
 * chart, a weekly line chart, a favourite-emoji pie chart, the top-emoji lists and a profile
 * header with a rating badge and a native ad. The setups read the emojiStats field and static data
 * in TwitterEmojiUtils (tweetEmojiCounts, categoryNames, emojiCountsByDay), so createStatistics
 * must run before them. combineImages, halfScale and saveImage turn bitmaps into one PNG file, and
 * runInBackground runs a ResultScreenshotRunnable on a new thread.
 */
package com.zalrara.emojilife.twitter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalrara.emojilife.emojilife.R;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ResultActivity extends AppCompatActivity
{
    /**
     * Statistics for the current user, built once in onCreate and read by every setup method.
     */
    EmojiStatistics emojiStats;
    LineChart lineChart;
    PieChart summaryChart;
    View container;
    Button downloadButton;
    Button shareButton;
    FloatingActionButton shareFab;
    AppCompatButton adButton;
    AppCompatTextView adTitle;
    AppCompatTextView adDesc;
    AppCompatImageView adImage;
    AppCompatImageView adIcon;
    NativeAd nativeAd;
    /**
     * Display density, read once when the class is first loaded, so the application instance must
     * already exist then. Used to turn dp into pixels.
     */
    private static final float density= EmojiApplication.getInstance().getResources().getDisplayMetrics().density;
    AdView bannerAd;
    /**
     * One listener for toolbar menu items, created with the activity and attached in setupViews.
     */
    private Toolbar.OnMenuItemClickListener menuItemListener=new ResultMenuListener(this);

    private int max(int a, int b)
    {
        return (a > b ? a : b);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        setTitle("");
        // Shows the interstitial loaded earlier through AdManager. If it hasn't loaded yet,
        // nothing appears and AdManager records the miss.
        AdManager.getInstance().showAd();
        bannerAd=findViewById(R.id.admob_banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new ResultBannerAdListener(this));
        // Built before any setup call, because all of them read emojiStats.
        emojiStats = TwitterEmojiUtils.createStatistics();
        container = findViewById(R.id.container);
        shareFab=findViewById(R.id.sharefab);
        shareButton=findViewById(R.id.shareThisPage);
        downloadButton=findViewById(R.id.download_banner);
        shareButton.setOnClickListener(new ResultShareLogClickListener(this));
        shareFab.setOnClickListener(new ResultShareClickListener(this));
        downloadButton.setOnClickListener(new ResultDownloadClickListener(this));
        // redirectToSignIn calls finish, but finish does not return from onCreate, so the charts
        // below are still built.
        if (!UserSession.restoreSession())
            redirectToSignIn();
        summaryChart=findViewById(R.id.chartSummary);
        lineChart = findViewById(R.id.line_chart);
        setupSummaryChart();
        setupLineChart();
        setupFavoriteChart();
        setupTweetCounts();
        setupViews();
    }

    /**
     * NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes any activities
     * above an existing ResultActivity in the task.
     */
    public static Intent createIntent(Context context)
    {
        Intent intent=new Intent(context,ResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Stacks bmp1 above bmp2 on an ARGB_8888 bitmap as wide as the wider image and as tall as both
     * together. For example, 720x400 and 600x300 give 720x700, with bmp2 drawn starting at y=400.
     * Returns null when bmp1 is null.
     */
    Bitmap combineImages(Bitmap bmp1, Bitmap bmp2)
    {
        int bmp1Width = 0;
        int bmp2Width = 0;
        int bmp1Height = 0;
        int bmp2Height = 0;
        Bitmap bmOverlay=null;
        if (null != bmp1)
        {
            bmp1Width = bmp1.getWidth();
            bmp2Width = bmp2.getWidth();
            bmp1Height = bmp1.getHeight();
            bmp2Height = bmp2.getHeight();
            bmOverlay = Bitmap.createBitmap(max(bmp1Width, bmp2Width),
                    bmp1Height + bmp2Height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            // The white fill shows in the strip beside the narrower image.
            canvas.drawColor(Color.WHITE); // DRAW onto canvas in white
                                           // background
            canvas.drawBitmap(bmp1, 0, 0, null);
            canvas.drawBitmap(bmp2, 0, bmp1Height, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return bmOverlay;
    }

    /**
     * Builds a three-line label: the count enlarged 1.7 times, a gray caption and an italic
     * holo-blue closing line. For "42" the text is "42\nTotal Emoji Used\nWay To Go!". The size
     * span covers 0 to 3, including the newline, the caption spans 3 to 20 (16 letters plus
     * newline) and the last spans run from 20 to the end.
     */
    private SpannableString buildCenterText(String totalCount)
    {
        String totalTxt="Total Emoji Used";
        SpannableString stringBuilder=new SpannableString(totalCount+'\n'+totalTxt+'\n'+"Way To Go!");
        int offset=0;
        int end=totalCount.length()+1;
        stringBuilder.setSpan(new RelativeSizeSpan(1.7f),0,end, 0);
        offset=end;
        end+=totalTxt.length()+1;
        stringBuilder.setSpan(new StyleSpan(Typeface.NORMAL),offset,end,0);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.GRAY),offset,end,0);
        offset=end;
        stringBuilder.setSpan(new StyleSpan(Typeface.ITALIC),offset,stringBuilder.length(),0);
        stringBuilder.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()),offset,stringBuilder.length(),0);
        return stringBuilder;
    }

    // returns the saved file, or null on failure
    File saveImage(Bitmap bmp)
    {
        File targetFile=null;
        FileOutputStream out=null;
        try
        {
            // Index 0 of getExternalFilesDirs is the primary app-specific external directory.
            File[] dirs = ContextCompat.getExternalFilesDirs(this, null);
            // The name is fixed, so each save overwrites the previous screenshot.
            targetFile=new File(dirs[0], "screenshot.png");
            out = new FileOutputStream(targetFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The finally block still runs after this return, so the stream is closed before the
            // file is handed back.
            return targetFile;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        } finally
        {
            // A failed close is only logged and does not change the value already returned.
            try
            {
                if (out != null)
                    out.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The snackbar attaches to container, so container must be set first. onCreate assigns it
     * before the session check.
     */
    private void redirectToSignIn()
    {
        Snackbar.make(container, this.getString(R.string.need2signin), Snackbar.LENGTH_LONG).show();
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    /**
     * Halves both dimensions with bilinear filtering, so a 1080x1920 bitmap becomes 540x960.
     */
    final Bitmap halfScale(Bitmap originalImage)
    {
        Matrix matrix=new Matrix();
        matrix.postScale(0.5f,0.5f);
        return Bitmap.createBitmap(originalImage,0,0,originalImage.getWidth(),originalImage.getHeight(),matrix,true);
    }

    private void setupViews()
    {
        LinearLayout kikaBanner = findViewById(R.id.kika_banner);
        AppBarLayout appBarLayout = findViewById(R.id.apptopbar);
        CoordinatorLayout.LayoutParams paramsTopBar = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // If the package named by the kika_package_name string is installed, its banner is hidden
        // and the top bar is resized. Otherwise the share button is hidden instead.
        if(TwitterEmojiUtils.isPackageInstalled(getString(R.string.kika_package_name)))
        {
            kikaBanner.setVisibility(View.GONE);
            // Converts 100dp to pixels rounded to the nearest whole number. At density 2.625 that
            // is 262.5 + 0.5, which truncates to 263.
            paramsTopBar.height = (int) (100 * density + 0.5f);
        }
        else
            shareFab.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(menuItemListener);
        CircleImageView avatarView = findViewById(R.id.icon);
        avatarView.setImageBitmap(emojiStats.getBitmap());
        TextView nameView = findViewById(R.id.twname);
        nameView.setText(UserSession.userName);
        TextView emojiRateView = findViewById(R.id.emoji_rate);
        Button emojiRateButton = findViewById(R.id.emoji_rate_button);
        // Picks one of five badges from the recent total. The bands are above 2000, 1001 to 2000,
        // 501 to 1000, 101 to 500, and 100 or less, zero included. For example, 1500 takes the
        // second branch and shows the emoji_fluent text.
        int totalEmojiUsedRecently=emojiStats.getHalfTotal();
        if (totalEmojiUsedRecently > 2000)
            emojiRateView.setText(EmojiCodec.decodeCodePoints("1F48E")+" "+this.getString(R.string.emoji_master));
        else if (1000 < totalEmojiUsedRecently && totalEmojiUsedRecently <= 2000)
            emojiRateView.setText(EmojiCodec.decodeCodePoints("1F31F")+" "+this.getString(R.string.emoji_fluent));
        else if (500 < totalEmojiUsedRecently && totalEmojiUsedRecently <= 1000)
            emojiRateView.setText(EmojiCodec.decodeCodePoints("1F3A9") + " "+this.getString(R.string.emoji_literate));
        else if (100 < totalEmojiUsedRecently && totalEmojiUsedRecently <= 500)
            emojiRateView.setText(EmojiCodec.decodeCodePoints("1F388")+" "+this.getString(R.string.emoji_novice));
        else
            emojiRateView.setText(EmojiCodec.decodeCodePoints("1F423")+" "+this.getString(R.string.emoji_newb));
        emojiRateButton.setOnClickListener(new ResultDetailClickListener(this));
        // The ad view fields are assigned before loadAd starts, and ResultNativeAdListener
        // receives this activity along with them.
        nativeAd=new NativeAd(this,this.getString(R.string.native_ad_id));
        adTitle = findViewById(R.id.ad_title);
        adDesc = findViewById(R.id.ad_desc);
        adImage = findViewById(R.id.ad_image);
        adButton = findViewById(R.id.ad_button);
        adIcon = findViewById(R.id.ad_icon);
        // Opaque white background for the call-to-action button.
        adButton.setBackgroundColor(0xffffffff);
        nativeAd.setAdListener(new ResultNativeAdListener(this));
        nativeAd.loadAd();
    }

    final void setupSummaryChart()
    {
        // Seven slice colors. With more categories than that, the chart library reuses them from
        // the start.
        int[] color = {
                Color.rgb(100, 248, 236),
                Color.rgb(112, 72, 223),
                Color.rgb(254, 212, 64),
                Color.rgb(252, 158, 58),
                Color.rgb(82, 159, 251),
                Color.rgb(58, 241, 184),
                Color.rgb(244, 37, 115)
        };
        summaryChart.setDescription("");
        summaryChart.setHoleRadius(58f);
        summaryChart.setTransparentCircleRadius(61f);
        summaryChart.setCenterTextSize(18f);
        // Slices show shares of the total rather than raw counts, which is why PercentFormatter is
        // applied below.
        summaryChart.setUsePercentValues(true);
        summaryChart.setCenterTextColor(Color.GREEN);
        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<String> xVals1 = new ArrayList<String>();
        int i = 0;
        int totalCount=0;
        // Sums each category's per-emoji counts. Every category adds to totalCount, but only
        // categories with a non-zero sum get a slice and a label. For example, sums 3, 0 and 5
        // give two slices and a center text of 8.
        for (; i < TwitterEmojiUtils.tweetEmojiCounts.size(); ++i)
        {
            int temp = 0;
            for (Map.Entry<String, Integer> entry : TwitterEmojiUtils.tweetEmojiCounts.get(i).entrySet())
                temp += entry.getValue();
            totalCount+=temp;
            if (temp != 0)
            {
                vals1.add(new Entry(temp, i));
                xVals1.add(TwitterEmojiUtils.categoryNames.get(i));
            }
        }
        if (vals1.size() == 1)// a single category is replaced by two padding entries
        {
           // The real count is dropped here but remains in the center text. The slices become 100
           // and 1, so the category shows as about 99 percent. Its label is copied so both slices
           // have one.
           vals1.remove(0);
           vals1.add(new Entry(100,1));
           vals1.add(new Entry(1,2));
           xVals1.add(xVals1.get(0));
        }
        summaryChart.setCenterText(buildCenterText(""+totalCount));
        PieDataSet dataSet = new PieDataSet(vals1, "");
        dataSet.setSliceSpace(2f);
        dataSet.setColors(color);
        PieData data = new PieData(xVals1, dataSet);
        summaryChart.setData(data);
        summaryChart.animateXY(900, 900);
        Legend legend = summaryChart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setTextColor(getResources().getColor(R.color.textColor));
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
    }

    final void setupLineChart()
    {
        lineChart.setDescription("");
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        //XAxis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);
        xAxis.setAvoidFirstLastClipping(true);
        //YAxis
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setLabelCount(3, false);
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawLabels(false);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        Map<Integer, Integer> emojiCountsByWeek = new HashMap<Integer, Integer>();
        // Twenty weekly boundary keys, oldest first. buckets[19] is today's key and buckets[0] is
        // the key from 19 weeks earlier.
        int[] buckets = new int[20];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        for (int buckIdx = 0; buckIdx < 20; ++buckIdx)
        {
            buckets[20 - buckIdx - 1] = EmojiStatistics.dateKey(calendar);
            // Adding -7 to DAY_OF_WEEK moves the date back exactly one week.
            calendar.add(Calendar.DAY_OF_WEEK, -7);
        }
        // Each day is added to the week ending at the first boundary that is at or after it, using
        // the half-open range (buckets[k], buckets[k+1]]. Days at or before buckets[0], or after
        // today's key, are dropped. Keys are compared as plain integers, so later dates must give
        // larger keys.
        for (Map.Entry<Integer, Integer> day : TwitterEmojiUtils.emojiCountsByDay.entrySet())
        {
            for (int buckIdx = 0; buckIdx < buckets.length - 1; ++buckIdx)
                if (buckets[buckIdx] < day.getKey() && day.getKey() <= buckets[buckIdx + 1])
                {
                    int countKey = buckets[buckIdx + 1];
                    int temp = day.getValue();
                    if (emojiCountsByWeek.containsKey(countKey))
                        temp += emojiCountsByWeek.get(countKey);
                    emojiCountsByWeek.put(countKey, temp);
                    break;
                }
        }
        // Weeks with no days get an explicit zero, so the line always has 19 points. buckets[0]
        // serves only as the lower bound.
        for (int buckIdx = 0; buckIdx < buckets.length - 1; ++buckIdx)
            if (!emojiCountsByWeek.containsKey(buckets[buckIdx + 1]))
                emojiCountsByWeek.put(buckets[buckIdx + 1], 0);
        List<Map.Entry<Integer, Integer>> entry = new ArrayList<Map.Entry<Integer, Integer>>
                (emojiCountsByWeek.entrySet());
        // HashMap order is unspecified, so the entries are sorted with EntryKeyComparator before
        // their list positions become x indices.
        Collections.sort(entry, new EntryKeyComparator(this));
        Random rnd = new Random(100);
        for (int cat = 0; cat < entry.size(); ++cat)
        {
            Map.Entry<Integer, Integer> item = entry.get(cat);
            // The position in the sorted list is the x index, and formatKey turns the week key
            // into the axis label.
            vals1.add(new Entry(item.getValue(), cat));
            xVals.add(EmojiStatistics.formatKey(item.getKey()));
        }
        //dataLine1
        LineDataSet d1 = new LineDataSet(vals1, "dataLine1");
        d1.setDrawCircles(false);
        d1.setDrawCubic(true);
        d1.setCubicIntensity(0.1f);
        d1.setDrawFilled(true);
        d1.setFillColor(Color.rgb(73, 176, 239));
        d1.setLineWidth(1f);
        d1.setColor(Color.RED);
        lineDataSets.add(d1);
        //data
        LineData data = new LineData(xVals, lineDataSets);
        lineChart.setData(data);
        lineChart.animateX(1500);
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    final void setupFavoriteChart()
    {
        int[] color2=new int[]
                {
                        Color.rgb(29, 161, 243),
                        Color.rgb(208, 223, 230)
                };
        TextView emojiNameView = findViewById(R.id.favoriteEmojiName);
        TextView emojiNumView = findViewById(R.id.favoriteEmojiNum);
        TextView percentdesc=findViewById(R.id.fav_percent);
        TextView detaildesc=findViewById(R.id.fav_num);
        PieChart percentChart = findViewById(R.id.chartSummaryforFavorite);
        Pair<String, Integer> topEmoji = emojiStats.getTopEmoji();
        emojiNameView.setText(topEmoji.first);
        emojiNumView.setText("You've used it " + topEmoji.second + " times.");
        percentChart.setDescription("");
        percentChart.setHoleRadius(66f);
        percentChart.setTransparentCircleRadius(68f);
        percentChart.setCenterTextSize(10f);
        percentChart.setUsePercentValues(false);
        percentChart.setCenterTextColor(Color.BLACK);
        Legend legend = percentChart.getLegend();
        legend.setEnabled(false);
        ArrayList<Entry> vals = new ArrayList<Entry>();
        ArrayList<String> pieEntryLables = new ArrayList<String>();
        // Two slices: the top emoji's count and the rest of the recent total. For example, 30 of
        // 120 gives slices of 30 and 90.
        vals.add(new Entry(topEmoji.second, 0));
        vals.add(new Entry(emojiStats.getHalfTotal() - topEmoji.second, 1));
        pieEntryLables.add("");
        pieEntryLables.add("");
        // A zero total yields 0, because dividing by it gives NaN or infinity and new BigDecimal
        // throws on either. For 30 of 120 the value is 25.
        BigDecimal x = new BigDecimal(emojiStats.getHalfTotal() == 0 ? 0 : ((double) topEmoji.second / (double) emojiStats.getHalfTotal()) * 100);
        // Rounded half-up to two places, then converted to float, so 33.333 shows as 33.33 and 25
        // shows as 25.0.
        percentChart.setCenterText(x.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "%");
        PieDataSet dataSet = new PieDataSet(vals, "");
        percentdesc.setText(x.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "% " + this.getString(R.string.favourite_view_word));
        detaildesc.setText("That's " + topEmoji.second + "/" + emojiStats.getHalfTotal() + " of your recent tweets");
        dataSet.setSliceSpace(2f);
        dataSet.setColors(color2);
        PieData data = new PieData(pieEntryLables, dataSet);
        data.setDrawValues(false);
        percentChart.setData(data);
        percentChart.animateXY(900, 900);
        Legend legend1 = percentChart.getLegend();
        legend1.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
    }

    final void setupTweetCounts()
    {
        TextView atweenemoji = findViewById(R.id.atweenemoji);
        atweenemoji.setText("" + emojiStats.getOriginalTweetCount());
        String[] resultsOfAnalysis = emojiStats.getTopTweetEmojis();
        // Each result goes to a view found by name: ottop1, ottop2 and so on. getIdentifier
        // returns 0 for an unknown name, so the layout needs one such view per array entry.
        for (int top = 0; top < resultsOfAnalysis.length; ++top)
        {
            int id = getResources()
                    .getIdentifier("ottop" + (top + 1), "id", getPackageName());
            TextView emojiText = findViewById(id);
            emojiText.setText(resultsOfAnalysis[top]);
            emojiText.setTextSize(25f);
            emojiText.setLineSpacing(20f, 1.2f);
        }
        TextView rtweenemoji = findViewById(R.id.rtweenemoji);
        rtweenemoji.setText("" + emojiStats.getRetweetsWithEmoji());
        String resultsOfRetweet[] = emojiStats.getTopRetweetEmojis();
        for (int top2 = 0; top2 < resultsOfRetweet.length; ++top2)
        {
            // Same lookup for retweets, using the names rttop1, rttop2 and so on.
            int id = getResources().getIdentifier("rttop" + (top2 + 1), "id", getPackageName());
            TextView emojiText = findViewById(id);
            emojiText.setTextSize(25f);
            emojiText.setLineSpacing(20f, 1.2f);
            emojiText.setText(resultsOfRetweet[top2]);
        }
    }

    final void runInBackground()
    {
        // Runs the screenshot work on a plain new thread that nothing here waits for.
        Thread th=new Thread(new ResultScreenshotRunnable(this));
        th.start();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back clears the stored session and closes the screen. The key is then reported as
        // handled, so the default back handling is skipped. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            UserSession.clearSession();
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

}
