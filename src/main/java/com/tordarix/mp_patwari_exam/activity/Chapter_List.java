/*
 * Shows a list of numbered chapters for one subject, chosen by the ACTION_FOR extra, and opens the
 * matching quiz or single-question screen when a row is tapped. onCreate opens the encrypted
 * database, decrypts the chapter detail text, loads the Hindi topic pairs from the embedded JSON
 * and starts the banner and interstitial ads. It then calls InitView, which reads the extras and
 * fills chapterList through prepareChapterData. A tap runs through RecyclerTouchListener, then the
 * ClickListener, then ShowAd, which may show the shared static interstitial first. It ends in
 * QuizIntent or SingleActivity_Intent, which pass a 30-wide FROM/TO question range.
 */
package com.tordarix.mp_patwari_exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.Utility.CommonFunction;
import com.tordarix.mp_patwari_exam.adapter.ChapterList_Adapter;
import com.tordarix.mp_patwari_exam.cryptography.AESEnDecryption;
import com.tordarix.mp_patwari_exam.db.SqlLiteDbHelper;
import com.tordarix.mp_patwari_exam.model.Chapter_DTO;
import com.tordarix.mp_patwari_exam.model.PaperQuestionDTO;
import com.tordarix.mp_patwari_exam.preference.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class Chapter_List  extends AppCompatActivity {
    /**
     * Rows shown by the adapter. The adapter holds this same list object, so rows are appended
     * here and never replaced.
     */
    private List<Chapter_DTO> chapterList;
    private int NUMBER_OF_ITEM;
    /**
     * Subject key from the launching intent. It picks which rows prepareChapterData builds and
     * which screen a tap opens.
     */
    private String actionFor="";
    private ChapterList_Adapter mAdapter;
    SqlLiteDbHelper dbHelper;
    private Activity mcontext;
    Toolbar toolbar;
    Bundle extras;
    RecyclerView recyclerView;
    private static String TAG = "Chapter_List";
    private AdView Top_Ad;
    private AdView Bottom_Ad;
    FrameLayout topAdContainer;
    FrameLayout bottomAdContainer;
    /**
     * Static, so the interstitial loaded here stays reachable across instances. It is null while
     * nothing is loaded, after a load fails and once an ad has been shown.
     */
    public static InterstitialAd mInterstitialAd;
    Dialog dialog = null;
    /**
     * Ordered pairs of a Hindi display title and a file name suffix. prepare_hindi_topics splits
     * them into displayNames and fileNames, so list order equals the order here.
     */
    String hindiTopicsJson = "[\n" +
            "  {\n" +
            "    \"DisplayName\": \"हिन्दी वर्णमाला\",\n" +
            "    \"FileName\": \"hindivarnmaala\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"शब्द विचार\",\n" +
            "    \"FileName\": \"shabdvichar\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"संज्ञा\",\n" +
            "    \"FileName\": \"sangya\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"सर्वनाम\",\n" +
            "    \"FileName\": \"sarvnaam\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"विशेषण\",\n" +
            "    \"FileName\": \"visheshan\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"अव्यय\",\n" +
            "    \"FileName\": \"avyay\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"क्रिया\",\n" +
            "    \"FileName\": \"kriya\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"विराम चिन्ह\",\n" +
            "    \"FileName\": \"viraamchinh\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"लिंग\",\n" +
            "    \"FileName\": \"ling\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"वचन\",\n" +
            "    \"FileName\": \"vachan\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"उपसर्ग\",\n" +
            "    \"FileName\": \"upsarg\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"प्रत्यय\",\n" +
            "    \"FileName\": \"pratyay\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"संधि\",\n" +
            "    \"FileName\": \"sandhi\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"समास\",\n" +
            "    \"FileName\": \"samaas\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"काल\",\n" +
            "    \"FileName\": \"kaal\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"पर्यायवाची\",\n" +
            "    \"FileName\": \"pryayvachi\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"विलोम शब्द\",\n" +
            "    \"FileName\": \"vilomshabd\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"अनेक शब्दों के एक शब्द\",\n" +
            "    \"FileName\": \"anekkeekshabd\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"मुहावरे\",\n" +
            "    \"FileName\": \"muhaware\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"लोकोक्तियाँ\",\n" +
            "    \"FileName\": \"lokoktiya\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"रस\",\n" +
            "    \"FileName\": \"ras\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"छन्द\",\n" +
            "    \"FileName\": \"chand\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"DisplayName\": \"अलंकार\",\n" +
            "    \"FileName\": \"alankaar\"\n" +
            "  }\n" +
            "]";
    /**
     * Parallel lists: entry i of displayNames and entry i of fileNames come from the same JSON
     * object.
     */
    ArrayList<String> displayNames;
    ArrayList<String> fileNames;

    Typeface typeface;
    /**
     * Static SQLCipher handle opened in onCreate with the stored password and closed in onDestroy.
     */
    static public SQLiteDatabase database;
    /**
     * Decrypted chapter detail JSON. Only the important topics branch of prepareChapterData reads
     * it.
     */
    String  decryptedData = "";


    /**
     * Wires the list to its adapter and tap handler, reads the launch extras, sets the title, then
     * fills the rows.
     */
    private void InitView() {
        mAdapter = new ChapterList_Adapter(mcontext, chapterList);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager rcLayoutManager = new LinearLayoutManager(mcontext);
        recyclerView.setLayoutManager(rcLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Taps are caught by the custom touch listener rather than by click listeners on the row
        // views.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(mcontext, recyclerView, new ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                // With no network the tap only shows an alert, and ShowAd is not called, so
                // adCounter does not advance.
                if (CommonFunction.isNetworkAvailable(mcontext)) {
                    // position is the adapter position of the touched child, so it indexes
                    // chapterList directly.
                    Chapter_DTO dto = chapterList.get(position);
                    if(actionFor.equalsIgnoreCase(AppConstants.GK_QUIZ)) {
                       // Rows built with isSingleAnswer true go to the single-question path with
                       // their Chapter_DTO. Others go to the paged quiz, where only the index
                       // matters, so null is passed instead of the row.
                       if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.GK_QUIZ,position);
                       }else{
                           ShowAd("Quiz",null, AppConstants.GK_QUIZ,position);
                       }
                    }else if(actionFor.equalsIgnoreCase(AppConstants.GK_ONELINER)){
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.GK_ONELINER,position);
                        }else{
                            ShowAd("Quiz",null, AppConstants.GK_ONELINER,position);
                        }
                    }else if(actionFor.equalsIgnoreCase(AppConstants.REASONING_QUIZ)){
                       if(dto.isSingleAnswer()){
                           ShowAd("Single",dto,AppConstants.REASONING_QUIZ,position);
                       }else{
                           ShowAd("Quiz",null, AppConstants.REASONING_QUIZ,position);
                       }

                    }else if(actionFor.equalsIgnoreCase(AppConstants.MATHS_QUIZ)){
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.MATHS_QUIZ,position);
                        }else{
                            ShowAd("Quiz",null, AppConstants.MATHS_QUIZ,position);
                        }

                    }else if(actionFor.equalsIgnoreCase(AppConstants.IMPORTANT_TOPICS_QUIZ)){
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.IMPORTANT_TOPICS_QUIZ,position);
                        }else{
                            ShowAd("Quiz",null, AppConstants.IMPORTANT_TOPICS_QUIZ,position);
                        }

                    }else if(actionFor.equalsIgnoreCase(AppConstants.HINDI_QUIZ)){
                        // prepareChapterData builds every Hindi row with isSingleAnswer true, so
                        // only the Single path applies here.
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.HINDI_QUIZ,position);
                        }

                    }else if(actionFor.equalsIgnoreCase(AppConstants.PANCHAYATIRAJ_QUIZ)){
                        // Every Panchayati Raj row is also built with isSingleAnswer true.
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.PANCHAYATIRAJ_QUIZ,position);
                        }

                    }
                    else if(actionFor.equalsIgnoreCase(AppConstants.COMPUTER_QUIZ)){
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.COMPUTER_QUIZ,position);
                        }else{
                            ShowAd("Quiz",null, AppConstants.COMPUTER_QUIZ,position);
                        }

                    }else if(actionFor.equalsIgnoreCase(AppConstants.COMPUTER_ONELINER)){
                        if(dto.isSingleAnswer()){
                            ShowAd("Single",dto,AppConstants.COMPUTER_ONELINER,position);
                        }else{
                            ShowAd("Quiz",null, AppConstants.COMPUTER_ONELINER,position);
                        }
                    }
                }else {
                    CommonFunction.networkAlert(mcontext);
                }
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Extras must be present: a missing bundle throws NullPointerException. actionFor has to
        // be read before prepareChapterData, which branches on it.
        extras = getIntent().getExtras();
        actionFor=extras.getString(AppConstants.ACTION_FOR);
        NUMBER_OF_ITEM=extras.getInt(AppConstants.NUMBER_OF_ITEM);
        getSupportActionBar().setTitle(AppConstants.getTitle(actionFor,mcontext));
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(AppConstants.getTitle(actionFor,mcontext));
        mTitle.setTypeface(typeface);

        prepareChapterData();
    }
    /**
     * Sets the request configuration before initializing the SDK, so it covers every request made
     * after it. It then creates two banners with the same unit ID, puts them in their containers
     * and loads them.
     */
    private void LoadAds() {
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("ad initialize-",
                        "onInitializationComplete");
            }
        });
        Top_Ad = new AdView(this);
        Top_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        Bottom_Ad = new AdView(this);
        Bottom_Ad.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        topAdContainer.addView(Top_Ad);
        bottomAdContainer.addView(Bottom_Ad);
        loadBanner();
    }
    /**
     * Opens the paged quiz. For index 2, Page_Number is "3", FROM is 60 and TO is 90, so each row
     * covers 30 questions.
     */
    private void QuizIntent(String actionFor,int index) {
        Intent chooseTestIntent = new Intent(mcontext, Quiz_Activity.class);
        chooseTestIntent.putExtra(AppConstants.ACTION_FOR, actionFor);
        chooseTestIntent.putExtra("Page_Number", "" + (index + 1));
        chooseTestIntent.putExtra(AppConstants.FROM, index*30);
        chooseTestIntent.putExtra(AppConstants.TO, (index + 1)*30);
        startActivity(chooseTestIntent);
    }
    /**
     * The Hindi branch takes the title from displayNames at the same index. This only works
     * because chapterList and displayNames are filled in the same order.
     */
    private  void SingleActivity_Intent(Chapter_DTO dto,String action,int index){
        // Both branches pass the row's file path, the subject key and the same 30-wide FROM/TO
        // range as QuizIntent.
        Intent chooseTestIntent =null;
        if(action.equals(AppConstants.HINDI_QUIZ)){
            chooseTestIntent = new Intent(mcontext, AlankaarActivity.class);
            chooseTestIntent.putExtra(AppConstants.SINGLE_FILE_PATH, dto.getSingleFilePath());
            chooseTestIntent.putExtra(AppConstants.ACTION_FOR,action);
            String title = displayNames.get(index);
            chooseTestIntent.putExtra("title",title);
            chooseTestIntent.putExtra(AppConstants.FROM, index*30);
            chooseTestIntent.putExtra(AppConstants.TO, (index + 1)*30);
        }else{
            chooseTestIntent = new Intent(mcontext, SingleQuestion_Activity.class);
            chooseTestIntent.putExtra(AppConstants.SINGLE_FILE_PATH, dto.getSingleFilePath());
            chooseTestIntent.putExtra(AppConstants.ACTION_FOR,action);
            chooseTestIntent.putExtra(AppConstants.FROM, index*30);
            chooseTestIntent.putExtra(AppConstants.TO, (index + 1)*30);
            // Only the important topics screen gets the row's chapter name as its title.
            if(action.equals(AppConstants.IMPORTANT_TOPICS_QUIZ))
                chooseTestIntent.putExtra(AppConstants.TITLE, dto.getChapter_Name());
        }
        startActivity(chooseTestIntent);
    }
    /**
     * One adaptive size is computed from the context and applied to both banners, and it is set
     * before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequestTop = new AdRequest.Builder().build();
        AdRequest adRequestbottom = new AdRequest.Builder().build();
        AdSize adSize = new CommonFunction().getAdSize(mcontext);
        // Set the adaptive ad size to the ad view.
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);
        // Start loading the ad in the background.
        Top_Ad.loadAd(adRequestTop);
        Bottom_Ad.loadAd(adRequestbottom);
    }
    /**
     * Appends rows for the current actionFor and runs once, from InitView. For a key that no
     * branch matches, the list stays empty and the screen shows no rows.
     */
    private void prepareChapterData() {
        if(actionFor.equalsIgnoreCase(AppConstants.GK_QUIZ)) {
            // Builds 54 rows, labelled with the GK MCQ string and 1 to 54. They carry no file path
            // because the quiz screen picks questions by FROM/TO range.
            for (int i = 0; i < 54; i++) {
                String topicName = getResources().getString(R.string.gk_mcq) + " " + (i+1);
                chapterList.add(new Chapter_DTO(topicName,false,""));
            }

        }else if(actionFor.equalsIgnoreCase(AppConstants.GK_ONELINER)){
            // Oneliner rows are marked single-answer but carry no file path.
            // SingleQuestion_Activity gets their FROM/TO range instead.
            for(int i =0;i<73;i++){
                String topicName=getResources().getString(R.string.oneliner_gk_1)+" "+(i+1);
                chapterList.add(new Chapter_DTO(topicName,true,""));
            }
        }else if(actionFor.equalsIgnoreCase(AppConstants.REASONING_QUIZ)) {
            for (int i = 0; i < 18; i++) {
                String topicName = getResources().getString(R.string.reasoning_mcq) + " " + (i+1);
                chapterList.add(new Chapter_DTO(topicName,false,""));
            }

        }else if(actionFor.equalsIgnoreCase(AppConstants.MATHS_QUIZ)) {
            for (int i = 0; i < 20; i++) {
                String topicName = getResources().getString(R.string.maths_mcq) + " " + (i+1);
                chapterList.add(new Chapter_DTO(topicName,false,""));
            }

        }else if(actionFor.equalsIgnoreCase(AppConstants.IMPORTANT_TOPICS_QUIZ)) {

                // Walks decryptedData from ImportantQuestions to its IndexFile array. Each entry
                // is parsed with Gson into a PaperQuestionDTO, whose actual file name is appended
                // to the base path.
                try {
                        JSONObject jsonObject = new JSONObject(decryptedData);
                        jsonObject=jsonObject.getJSONObject("ImportantQuestions");
                        JSONArray indexFiles = jsonObject.getJSONArray("IndexFile");
                        for (int i = 0; i < indexFiles.length(); i++) {
                            Gson gson = new Gson();
                            PaperQuestionDTO paperQuestionDTO = gson.fromJson("" + indexFiles.get(i), PaperQuestionDTO.class);
                            String topicName = paperQuestionDTO.getFileDisplayName();
                            String filePath = AppConstants.ASKQUESTION_2017_BASE_PATH + paperQuestionDTO.getActualFileName();
                            chapterList.add(new Chapter_DTO(topicName, true, filePath));
                        }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


        }else if(actionFor.equalsIgnoreCase(AppConstants.HINDI_QUIZ)) {
            // Row i gets displayNames[i] as its label and HINDI_SINGLE_BASE_PATH plus fileNames[i]
            // as its path, for example the first entry's suffix "hindivarnmaala".
            for (int i = 0; i < displayNames.size(); i++) {
                String topicName = displayNames.get(i);
                String filePath = AppConstants.HINDI_SINGLE_BASE_PATH + fileNames.get(i);
                chapterList.add(new Chapter_DTO(topicName, true, filePath));
            }
        }else if(actionFor.equalsIgnoreCase(AppConstants.COMPUTER_QUIZ)) {
            for (int i = 0; i < 15; i++) {
                String topicName = getResources().getString(R.string.computer_mcq) + " " + (i+1);
                chapterList.add(new Chapter_DTO(topicName,false,""));
            }

        }else if(actionFor.equalsIgnoreCase(AppConstants.COMPUTER_ONELINER)) {
            for(int i =0;i<48;i++){
                String topicName=getResources().getString(R.string.computer_quiz_)+" "+(i+1);
                chapterList.add(new Chapter_DTO(topicName,true,""));
            }

        }else if(actionFor.equalsIgnoreCase(AppConstants.PANCHAYATIRAJ_QUIZ)) {
            // The row labelled 1 uses file suffix 1, and so on up to 17.
            for (int i = 0; i < 17; i++) {
                String topicName = getResources().getString(R.string.panchayatiraj) + " " + (i+1);
                String filePath = AppConstants.PANCHAYATIRAJ_SINGLE_BASE_PATH + (i+1);
                chapterList.add(new Chapter_DTO(topicName, true, filePath));
            }
        }
        // The adapter was given chapterList itself, so one notify after filling refreshes every
        // row.
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Fills displayNames and fileNames from hindiTopicsJson. Both lists get one add per object, so
     * they always keep equal lengths. If parsing fails, they keep the pairs read before the error.
     */
    private void prepare_hindi_topics(){
        try{
            JSONArray jsonArray = new JSONArray(hindiTopicsJson);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String displayName = jsonObject.getString("DisplayName");
                String fileName = jsonObject.getString("FileName");
                displayNames.add(displayName);
                fileNames.add(fileName);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * The order matters: the lists and typeface come before InitView, decryptedData before
     * prepareChapterData, and chapterList before the adapter is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.chapter_list);
        mcontext=this;
        dbHelper=new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        displayNames = new ArrayList<>();
        fileNames = new ArrayList<>();
        prepare_hindi_topics();
        // The font is loaded once and used for the layout here and for the toolbar title in
        // InitView.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf");
        CommonFunction.setFont(findViewById(R.id.chapter_root), typeface);
        recyclerView = findViewById(R.id.recycler_view);
        topAdContainer = findViewById(R.id.topAddView_lout);
        bottomAdContainer = findViewById(R.id.bottomAddView_lout);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The database password is read from preferences. An empty string is returned if it was
        // never stored.
        String passwordKey=PreferenceConnector.readString(mcontext,"AKBEDYbcd","");
        dbHelper.close();
        dbHelper=new SqlLiteDbHelper(mcontext);
        dbHelper.openDataBase();
        // Result is kept in the static database field so onDestroy can close it.
        database = CommonFunction.InitializeSQLCipher(mcontext,database,passwordKey);
        // Entries 1 and 0 of this list, in that order, are passed with the stored chapter detail
        // to the AES decrypt helper, which returns plain text from Base64.
        ArrayList<String> data=dbHelper.Get_IvrKey(mcontext);
        // decryptedData must be set before InitView, because prepareChapterData reads it for the
        // important topics list.
        decryptedData = AESEnDecryption.decryptStrAndFromBase64(data.get(1),data.get(0),dbHelper.Get_ChapterDetail(mcontext));
        // Starts loading an interstitial early so one may be ready by the first tap.
        requestNewInterstitial();
        LoadAds();
        // chapterList must exist before InitView, which hands this same list to the adapter and
        // then fills it in place.
        chapterList = new ArrayList<>();
        InitView();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Releases both banners, the helper and the static SQLCipher handle when the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Top_Ad.destroy();
        Bottom_Ad.destroy();
        dbHelper.close();
        database.close();
    }
    /**
     * Callback used by RecyclerTouchListener. Positions are those of the touched child view.
     */
    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }
    /**
     * The toolbar's home arrow closes this screen. The item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Detects taps and long presses over list rows with a GestureDetector. It never consumes
     * events, so scrolling still works.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press fires onLongClick only when a row lies under the pressed point.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Events over empty space skip the detector entirely. The detector only sees events
            // that land on a child.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves every event to the RecyclerView itself.
            return false;
        }
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Loads asynchronously. The static mInterstitialAd is only set when the load callback fires,
     * and is cleared to null on failure.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.FullSizeBannerID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Counts taps that reached ShowAd, starting at 0.
     */
    int adCounter = 0;
    /**
     * An ad is tried when adCounter is a multiple of 3, so taps 1, 4 and 7 qualify (counter 0, 3,
     * 6). When no ad is loaded, or for taps in between, the screen opens at once.
     */
    public void ShowAd(final String type,final Chapter_DTO dto,final String action, final int index){
        if (adCounter % 3 == 0 || adCounter == 0 ) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                // With an ad on screen, navigation waits for this callback: it happens on
                // dismissal or on a failure to show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // The failed ad is dropped and a new one requested, as after a dismissal.
                        mInterstitialAd = null;
                        requestNewInterstitial();
                        if(type.equals("Single")) {
                            SingleActivity_Intent(dto, action, index);
                        }else{
                            QuizIntent(action,index);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        requestNewInterstitial();
                        Log.d("TAG", "The ad was dismissed.");
                        if(type.equals("Single")) {
                            SingleActivity_Intent(dto, action, index);
                        }else{
                            QuizIntent(action,index);
                        }
                    }
                });
            } else {
                // No ad is ready, so another load starts and the chosen screen opens without
                // delay.
                requestNewInterstitial();
                if(type.equals("Single")) {
                    SingleActivity_Intent(dto, action, index);
                }else{
                    QuizIntent(action,index);
                }
            }
        }else{
            if(type.equals("Single")) {
                SingleActivity_Intent(dto, action, index);
            }else{
                QuizIntent(action,index);
            }
        }
        // Runs on every call, whether or not an ad was shown.
        adCounter++;
    }
}
