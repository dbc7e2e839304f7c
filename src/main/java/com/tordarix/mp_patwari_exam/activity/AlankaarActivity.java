/*
 * Shows one topic built at runtime from encrypted JSON stored in the database. onCreate reads the
 * title and file path from the intent extras, sets the font and toolbar, and starts two banner
 * ads. setData then decrypts the chapter data using values from SqlLiteDbHelper and picks the
 * topic under "Hindi" keyed by the file path. It inflates a header view, one view per type, and
 * nested views per subtype. The helper and the static SQLCipher database are opened during
 * creation and closed in onDestroy.
 */
package com.tordarix.mp_patwari_exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.Utility.CommonFunction;
import com.tordarix.mp_patwari_exam.Utility.IntegerToRoman;
import com.tordarix.mp_patwari_exam.cryptography.AESEnDecryption;
import com.tordarix.mp_patwari_exam.db.SqlLiteDbHelper;
import com.tordarix.mp_patwari_exam.preference.PreferenceConnector;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlankaarActivity extends AppCompatActivity implements View.OnClickListener {
    Activity activity;
    private AdView Top_Ad, Bottom_Ad;
    /**
     * Static, so every instance of this activity shares it, and any instance's onDestroy closes
     * it.
     */
    public static SQLiteDatabase database;
    SqlLiteDbHelper dbHelper;
    private String title;
    private String IndexFilePath = "";
    private String filepath;
    Dialog loadingDialog = null;
    FrameLayout topAdLayout, bottomAdLayout;
    LinearLayout rootLayout;
private String TAG="AlankaarActivity";
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alankaar);

        activity = this;
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        loadingDialog = AppConstants.GetDialog("Loading please wait...", activity);
        topAdLayout = findViewById(R.id.topAddView_lout);
        bottomAdLayout = findViewById(R.id.bottomAddView_lout);
        rootLayout = findViewById(R.id.alankaar_dynamic_root);
        // The extras must carry "title" and the SINGLE_FILE_PATH key. getExtras returns null for
        // an intent with no extras, and bundle.getString would then throw.
        Bundle bundle = this.getIntent().getExtras();
        title = bundle.getString("title");
        filepath = bundle.getString(AppConstants.SINGLE_FILE_PATH);
        IndexFilePath = filepath + "_Index";
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf");
        // Runs before setData adds views, so the inflated topic views keep the fonts from their
        // own layouts.
        CommonFunction.setFont(findViewById(R.id.alankaar_root), typeface);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
            // The toolbar layout must contain toolbar_title, or setTypeface hits null.
            TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
            mTitle.setTypeface(typeface);
            mTitle.setText(title);
        }
        LoadAds();
        setData();
    }

    private void LoadAds() {
        // The configuration is set before initialize and before any ad request, so both banners
        // are requested under the under-age flag and the MA rating cap.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTagForUnderAgeOfConsent(
                                RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
                        )
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("ad initialize-", "onInitializationComplete");
            }
        });

        // Both banners use the same unit id and are created in code so their adaptive size can be
        // set before loadAd.
        Top_Ad = new AdView(this);
        Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bottom_Ad = new AdView(this);
        Bottom_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        topAdLayout.addView(Top_Ad);
        bottomAdLayout.addView(Bottom_Ad);
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adBottomRequest = new AdRequest.Builder().build();
        // Both banners get one size derived from the full screen width. setAdSize must come before
        // loadAd.
        AdSize adSize = new CommonFunction().getAdSize(this);
        // Set the adaptive ad size on the ad view.
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);
        // Start loading the ad in the background.
        Top_Ad.loadAd(adRequest);
        Bottom_Ad.loadAd(adBottomRequest);
    }

    /**
     * Every step shares one try. A missing JSON key, a failed decryption or a database error is
     * only logged, and the screen keeps whatever views were added before the failure.
     */
    private void setData() {
        try {
            // This is the password stored by Dialog_Constant.saveKey, with an empty default when
            // nothing was saved.
            String dbKey = PreferenceConnector.readString(activity, "AKBEDYbcd", "");
            dbHelper.close();
            dbHelper = new SqlLiteDbHelper(activity);
            dbHelper.openDataBase();
            database = CommonFunction.InitializeSQLCipher(activity, database, dbKey);
            // The list must hold at least two entries. Element 1 is passed as the first argument
            // and element 0 as the second.
            ArrayList<String> iv_key = dbHelper.Get_IvrKey(activity);

            String chapterDetail = dbHelper.Get_ChapterDetail(this);
            String decryptedData = AESEnDecryption.decryptStrAndFromBase64(iv_key.get(1), iv_key.get(0), chapterDetail);
            JSONObject contentJson = new JSONObject(decryptedData);
            // The file path taken from the intent is the key inside the "Hindi" object.
            JSONObject topicJson = contentJson.getJSONObject("Hindi").getJSONObject(filepath);

            LayoutInflater inflater = LayoutInflater.from(activity);
            View mainView = inflater.inflate(R.layout.main_header, null);
            LinearLayout rootexampleLayout = mainView.findViewById(R.id.root_example_lout);
            TextView rootExpTxt = mainView.findViewById(R.id.root_example);
            TextView mainDescription = mainView.findViewById(R.id.main_Description);
            TextView mainHeading = mainView.findViewById(R.id.main_header);
            mainHeading.setText(topicJson.getString("main_heading"));
            mainDescription.setText(topicJson.getString("main_defination"));
            rootExpTxt.setText(topicJson.getString("example"));
            // The example block is hidden when the string is empty. getString throws if the key is
            // absent, which ends the whole build through the catch.
            if (topicJson.getString("example").equals("")) {
                rootexampleLayout.setVisibility(View.GONE);
            } else {
                rootexampleLayout.setVisibility(View.VISIBLE);
            }
            rootLayout.addView(mainView);

            JSONArray typeArray = topicJson.getJSONArray("type");
            for (int i = 0; i < typeArray.length(); i++) {
                JSONObject typeObj = typeArray.getJSONObject(i);

                View subHeadingView = inflater.inflate(R.layout.sub_header, null);
                LinearLayout subHeadingRoot = subHeadingView.findViewById(R.id.sub_header2_root_lout);
                LinearLayout exampleLayout = subHeadingView.findViewById(R.id.main_example_lout);
                TextView subHeading = subHeadingView.findViewById(R.id.sub_header);
                TextView desTxt = subHeadingView.findViewById(R.id.sub_description);
                TextView expTxt = subHeadingView.findViewById(R.id.sub_example);
                // Types are numbered 1, 2, 3… in order. Subtypes restart at 1 inside each type and
                // are numbered through IntegerToRoman.number_toRoman(j + 1).
                subHeading.setText((i + 1) + ". " + typeObj.getString("heading"));
                desTxt.setText(typeObj.getString("defination"));
                expTxt.setText(typeObj.getString("example"));
                if (typeObj.getString("example").equals("")) {
                    exampleLayout.setVisibility(View.GONE);
                } else {
                    exampleLayout.setVisibility(View.VISIBLE);
                }

                JSONArray subTypeArray = typeObj.getJSONArray("subtype");
                for (int j = 0; j < subTypeArray.length(); j++) {
                    JSONObject subTypeObj = subTypeArray.getJSONObject(j);

                    // Inflated with a null parent, so the XML root's layout params are dropped and
                    // the parent container's defaults apply when the view is added.
                    View subTypeView = inflater.inflate(R.layout.sub_header2, null);

                    LinearLayout typeexampleLayout = subTypeView.findViewById(R.id.sub_example_lout);
                    TextView subTypeHeading = subTypeView.findViewById(R.id.sub_sub_header);
                    TextView subTypeDesTxt = subTypeView.findViewById(R.id.sub_sub_description);
                    TextView subTypeExpTxt = subTypeView.findViewById(R.id.sub_sub_example);
                    subTypeHeading.setText(IntegerToRoman.number_toRoman(j + 1) + ". " + subTypeObj.getString("heading"));
                    subTypeDesTxt.setText(subTypeObj.getString("defination"));
                    subTypeExpTxt.setText(subTypeObj.getString("example"));
                    if (subTypeObj.getString("example").equals("")) {
                        typeexampleLayout.setVisibility(View.GONE);
                    } else {
                        typeexampleLayout.setVisibility(View.VISIBLE);
                    }
                    // Subtype views go into the type view's own container. The type view joins
                    // rootLayout only after all its subtypes, so the screen follows the JSON
                    // order.
                    subHeadingRoot.addView(subTypeView);
                }

                rootLayout.addView(subHeadingView);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both AdViews always exist here because LoadAds runs unconditionally in onCreate.
        Top_Ad.destroy();
        Bottom_Ad.destroy();
        dbHelper.close();
        // The null check covers setData throwing before the database was assigned.
        if (database != null)
            database.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
