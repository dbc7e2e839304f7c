/*
 * Runs a four-option multiple-choice quiz screen, with banner ads above and below it. On creation
 * it reads the quiz type, slice bounds and page number from the intent, then decrypts the stored
 * question data from the database. It picks one question list from the resulting JSON, shuffles it
 * and rebuilds it as a JSON array that drives every later screen update. The Next, Prev and Finish
 * listeners each save the current choice with setAnswer before moving or scoring. The result
 * dialog can restart the quiz, close the screen or replay it in review mode, which colours wrong
 * and right options.
 */
package com.tordarix.mp_patwari_exam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.Utility.CommonFunction;
import com.tordarix.mp_patwari_exam.cryptography.AESEnDecryption;
import com.tordarix.mp_patwari_exam.db.SqlLiteDbHelper;
import com.tordarix.mp_patwari_exam.model.TestPojo;
import com.tordarix.mp_patwari_exam.preference.PreferenceConnector;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all quiz state in instance fields shared by the listeners, showQuestion and
 * showResultDialog; questions, selectedAnswers and correctAnswers stay index-aligned once setData
 * has built them.
 */
public class Quiz_Activity extends AppCompatActivity {
    private String TAG = "Quiz_Activity";
    private Gson gson;
    private TextView question_Text;
    RelativeLayout signalView;
    FrameLayout bottomAdContainer,topAdContainer;
    Dialog loadingDialog = null;
    TextView questionLabel = null;
    RadioButton optionA = null;
    RadioButton optionB = null;
    RadioButton optionC = null;
    RadioButton optionD = null;
    RadioGroup answerGroup = null;
    Button placeholderButton = null;
    /**
     * Option choices per question are kept in selectedAnswers, not here.
     */
    int selectedIndex = -1;
    private AdView Top_Ad,Bottom_Ad;
    Activity activity;
    /**
     * Current position in questions; listeners update it before calling showQuestion, which reads
     * it to enable or disable the navigation buttons.
     */
    int questionIndex = 0;
    int pendingCount = 0;
    /**
     * Start (inclusive) and end (exclusive) positions of the slice taken from the GK and Computer
     * question lists; Reasoning and Maths ignore them.
     */
    private int FROM;
    private int TO;
    /**
     * Chosen option per question as 0 to 3, or -1 when none has been saved; sized and filled in
     * setData.
     */
    int selectedAnswers[] = null;
    /**
     * Correct option per question as 1 to 4, filled lazily by showQuestion; -1 means not yet
     * parsed.
     */
    int correctAnswers[] = null;
    /**
     * When true, Next and Prev redraw questions with right and wrong colouring instead of plain
     * selectors.
     */
    boolean reviewMode = false;
    Button nextButton = null;
    Button prevButton;
    SqlLiteDbHelper dbHelper;
    /**
     * Static, so the cipher database opened here is reachable through the class; setData reassigns
     * it and onDestroy closes it.
     */
    public static SQLiteDatabase database;
    Toolbar toolbar;
    /**
     * Shuffled question objects built by setData, each holding Question, CorrectAnswer (a 1-based
     * string) and a four-entry Answers array.
     */
    JSONArray questions = null;
    /**
     * Suffix of the JSON key for Reasoning and Maths pages; for example "3" selects the object
     * named "Reasoning3".
     */
    String pageNumber = "";
    Animation blinkAnimation,bounceAnimation,moveLeftRightAnimation,moveRightLeftAnimation;
    TextView hintText;
    private String actionFor = "";
    private View.OnClickListener finishListener = new View.OnClickListener() {
        public void onClick(View v) {
            showResultDialog(activity);
        }
    };

    /**
     * Saves the choice on the current question before moving, so it is restored when the user
     * comes back; the index is clamped to the last question.
     */
    private View.OnClickListener nextListener = new View.OnClickListener() {
        public void onClick(View v) {
            setAnswer();
            questionIndex++;
            if (questionIndex >= questions.length())
                questionIndex = questions.length() - 1;
            showQuestion(questionIndex, reviewMode);
        }
    };


    /**
     * Mirror of nextListener; the index is clamped at zero so showQuestion never reads a negative
     * position.
     */
    private View.OnClickListener prevListener = new View.OnClickListener() {
        public void onClick(View v) {
            setAnswer();
            questionIndex--;

            if (questionIndex < 0)
                questionIndex = 0;
            showQuestion(questionIndex, reviewMode);
        }
    };

    /**
     * Applies a global request configuration before initializing the ads SDK. It then creates two
     * banner views with the same unit id and attaches them to the containers found in onCreate.
     */
    private void LoadAds() {
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTagForUnderAgeOfConsent(
                                RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build();
        // Set before initialize so the under-age tag and maximum content rating apply to every
        // request made afterwards.
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("ad initialize-", "onInitializationComplete");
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
     * Both banners get the same size, derived from the activity by CommonFunction; the size has to
     * be set on an AdView before loadAd is called.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest_Top = new AdRequest.Builder().build();
        AdRequest adRequest_Bottom = new AdRequest.Builder().build();
        // Get the ad size with screen width.
        AdSize adSize = new CommonFunction().getAdSize(activity);
        // Set the adaptive ad size to the ad view.
        Top_Ad.setAdSize(adSize);
        Bottom_Ad.setAdSize(adSize);
        // Start loading the ad in the background.
        Top_Ad.loadAd(adRequest_Top);
        Bottom_Ad.loadAd(adRequest_Bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Records the checked radio button of the current question as 0 to 3. When nothing is checked,
     * the stored value is left unchanged, so an earlier answer or -1 survives.
     */
    private void setAnswer() {
        if (optionA.isChecked())
            selectedAnswers[questionIndex] = 0;
        if (optionB.isChecked())
            selectedAnswers[questionIndex] = 1;
        if (optionC.isChecked())
            selectedAnswers[questionIndex] = 2;
        if (optionD.isChecked())
            selectedAnswers[questionIndex] = 3;

        Log.e("----selected", Arrays.toString(selectedAnswers));
        Log.e("----correctAns", Arrays.toString(correctAnswers));
    }

    /**
     * Starts the blink animation on the given option one second later, on the thread that created
     * the Handler. Here that is the UI thread, because showQuestion runs from onCreate and click
     * listeners.
     */
    private void setBlink(final RadioButton optionRadio) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                optionRadio.startAnimation(blinkAnimation);
            }
        }, 1000);
    }

    /**
     * Shows the quiz title followed by the one-based position; for example, on the third of 20
     * questions the toolbar reads the title, five spaces, then "3/20".
     */
    private void setScoreTitle() {
        String scoreText = AppConstants.getTitle(actionFor,activity) + "     " ;
        scoreText = scoreText + (questionIndex + 1) + "/" + questions.length();
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(scoreText);
    }

    /**
     * Reopens the database helper and initializes the cipher database with the key stored in
     * preferences. It reads the key and IV from the database, decrypts the chapter data, and
     * builds questions from it. It also wires the buttons and shows question zero. When the
     * decrypted text is empty nothing is built, and questions stays null.
     */
    private void setData() {
        try {
            String dbKey = PreferenceConnector.readString(activity, "AKBEDYbcd", "");
            dbHelper.close();
            dbHelper = new SqlLiteDbHelper(activity);
            dbHelper.openDataBase();

            database = CommonFunction.InitializeSQLCipher(activity, database, dbKey);


            ArrayList<String> keyAndIVcode = dbHelper.Get_IvrKey(activity);
            String keyCode = keyAndIVcode.get(0);
            String ivrCode = keyAndIVcode.get(1);
            String encryptedData = dbHelper.Get_ChapterDetail(activity);
            String decryptedData = AESEnDecryption.decryptStrAndFromBase64(ivrCode, keyCode, encryptedData);

            // Each quiz type reads a different path in the decrypted JSON. GK and Computer hold a
            // flat Quiz array, while Reasoning and Maths nest one object per page under Quiz.
            if (!decryptedData.equals("")) {
                JSONObject mainJson = new JSONObject(decryptedData);
                JSONArray dataArray = null;
                if (actionFor.equalsIgnoreCase(AppConstants.GK_QUIZ)) {
                    dataArray = mainJson.getJSONObject("GK").getJSONArray("Quiz");
                } else if (actionFor.equalsIgnoreCase(AppConstants.REASONING_QUIZ)) {
                    dataArray = mainJson.getJSONObject("Reasoning").getJSONObject("Quiz").getJSONObject("Reasoning" + pageNumber).getJSONArray("data");
                } else if (actionFor.equalsIgnoreCase(AppConstants.MATHS_QUIZ)) {
                    dataArray = mainJson.getJSONObject("Maths").getJSONObject("Quiz").getJSONObject("Maths" + pageNumber).getJSONArray("data");
                } else if (actionFor.equalsIgnoreCase(AppConstants.COMPUTER_QUIZ)) {
                    dataArray = mainJson.getJSONObject("Computor").getJSONArray("Quiz");
                }
                // The TypeToken carries the generic List<TestPojo> type, so Gson can deserialize
                // the array text into TestPojo objects.
                Type listType = new TypeToken<List<TestPojo>>() {}.getType();
                List<TestPojo> pageQuestions = new ArrayList<>();
                List<TestPojo> allDataArray = gson.fromJson(dataArray + "", listType);

                // Only GK and Computer are cut down to positions FROM to TO-1; for example, FROM
                // 20 and TO 40 keep 20 questions, positions 20 to 39.
                if(actionFor.equalsIgnoreCase(AppConstants.GK_QUIZ) ||
                        actionFor.equalsIgnoreCase(AppConstants.COMPUTER_QUIZ)){
                    for (int i = 0; i < allDataArray.size(); i++) {
                        if (i >= FROM && i < TO) {
                            pageQuestions.add(allDataArray.get(i));
                        }
                    }
                }else {
                    pageQuestions.addAll(allDataArray);
                }

                // The order is shuffled once per load; Retake keeps this order and only clears the
                // answers.
                Collections.shuffle(pageQuestions);
                JSONArray questionsArray = new JSONArray();
                JSONObject questionObject;
                // Converts each question into the JSON shape that showQuestion reads, storing the
                // answer letter as a number string through getCorrectAnswerNumber. If building one
                // entry throws, that question is left out, so questions can be shorter than
                // pageQuestions.
                for (int k = 0; k < pageQuestions.size(); k++) {
                    try {
                        questionObject = new JSONObject();
                        questionObject.put("Question", pageQuestions.get(k).getQuestion().trim());
                        questionObject.put("CorrectAnswer", getCorrectAnswerNumber(pageQuestions.get(k).getCorrectAnswer().trim()));

                        JSONArray answerArray = new JSONArray();
                        JSONObject answerObject1 = new JSONObject();
                        answerObject1.put("Answer", pageQuestions.get(k).getA().trim());
                        JSONObject answerObject2 = new JSONObject();
                        answerObject2.put("Answer", pageQuestions.get(k).getB().trim());
                        JSONObject answerObject3 = new JSONObject();
                        answerObject3.put("Answer", pageQuestions.get(k).getC().trim());
                        JSONObject answerObject4 = new JSONObject();
                        answerObject4.put("Answer", pageQuestions.get(k).getD().trim());

                        answerArray.put(answerObject1);
                        answerArray.put(answerObject2);
                        answerArray.put(answerObject3);
                        answerArray.put(answerObject4);

                        questionObject.put("Answers", answerArray);

                        questionsArray.put(questionObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                questions = questionsArray;

                // The layout stays invisible until the first question has been drawn; if wiring or
                // drawing throws, it is never made visible.
                TableLayout layout = findViewById(R.id.quizLayout);
                layout.setVisibility(View.INVISIBLE);

                try {
                    questionLabel = findViewById(R.id.question);
                    optionA = findViewById(R.id.a0);
                    optionB = findViewById(R.id.a1);
                    optionC = findViewById(R.id.a2);
                    optionD = findViewById(R.id.a3);
                    answerGroup = findViewById(R.id.answers);
                    Button finishButton = findViewById(R.id.finish);

                    finishButton.setOnClickListener(finishListener);
                    prevButton = findViewById(R.id.Prev);
                    prevButton.setOnClickListener(prevListener);
                    nextButton = findViewById(R.id.Next);
                    nextButton.setOnClickListener(nextListener);

                    // Both arrays are sized from questions after conversion, so they match its
                    // length even when entries were skipped.
                    selectedAnswers = new int[questions.length()];
                    Arrays.fill(selectedAnswers, -1);
                    correctAnswers = new int[questions.length()];
                    Arrays.fill(correctAnswers, -1);
                    showQuestion(0, reviewMode);
                    layout.setVisibility(View.VISIBLE);
                } catch (Exception e1) {
                    Log.e("", e1.getMessage().toString(), e1.getCause());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The questionIndex parameter chooses what is drawn, while the enable checks below read the
     * field this.questionIndex. Each caller sets the field to the same value before calling.
     */
    private void showQuestion(int questionIndex, boolean review) {

        try {
            JSONObject json = questions.getJSONObject(questionIndex);
            String question = json.getString("Question");

            // The correct answer is parsed only the first time a question is shown; afterwards the
            // cached value is reused. A letter other than A to D was stored as an empty string,
            // and parseInt rejects it; that exception is caught below and logged.
            if (correctAnswers[questionIndex] == -1) {
                String correctAnswerstr = json.getString("CorrectAnswer");
                int ansindex = Integer.parseInt(correctAnswerstr);
                correctAnswers[questionIndex] = ansindex;

            }

            questionLabel.setText(question.toCharArray(), 0, question.length());
            // Clears the previous question's check before the saved choice for this question is
            // restored below.
            answerGroup.check(-1);
            optionA.setTextColor(Color.WHITE);
            optionB.setTextColor(Color.WHITE);
            optionC.setTextColor(Color.WHITE);
            optionD.setTextColor(Color.WHITE);

            JSONArray answerArray = json.getJSONArray("Answers");

            String optionA1 = answerArray.getJSONObject(0).getString("Answer");
            optionA.setText(optionA1.toCharArray(), 0, optionA1.length());

            String optionB1 = answerArray.getJSONObject(1).getString("Answer");
            optionB.setText(optionB1.toCharArray(), 0, optionB1.length());

            String optionC1 = answerArray.getJSONObject(2).getString("Answer");
            optionC.setText(optionC1.toCharArray(), 0, optionC1.length());

            String optionD1 = answerArray.getJSONObject(3).getString("Answer");
            optionD.setText(optionD1.toCharArray(), 0, optionD1.length());

            // Options slide in from alternating sides: A and C use one direction, B and D the
            // other.
            questionLabel.startAnimation(bounceAnimation);
            optionA.startAnimation(moveLeftRightAnimation);
            optionB.startAnimation(moveRightLeftAnimation);
            optionC.startAnimation(moveLeftRightAnimation);
            optionD.startAnimation(moveRightLeftAnimation);

            Log.e("", "" + selectedAnswers[questionIndex]);
            // Restores the saved choice by mapping 0 to 3 onto the four radio button ids; -1
            // leaves the group unchecked.
            if (selectedAnswers[questionIndex] == 0)
                answerGroup.check(R.id.a0);
            if (selectedAnswers[questionIndex] == 1)
                answerGroup.check(R.id.a1);
            if (selectedAnswers[questionIndex] == 2)
                answerGroup.check(R.id.a2);
            if (selectedAnswers[questionIndex] == 3)
                answerGroup.check(R.id.a3);



            setScoreTitle();
            // At the ends one button is disabled, and in between both are enabled; with a single
            // question both Next and Prev end up disabled.
            if (this.questionIndex == questions.length() - 1)
                nextButton.setEnabled(false);
            if (this.questionIndex == 0)
                prevButton.setEnabled(false);
            if (this.questionIndex > 0)
                prevButton.setEnabled(true);
            if (this.questionIndex < questions.length() - 1)
                nextButton.setEnabled(true);

            // Plain selectors are reset on every draw so that review colours from a previous
            // question never carry over.
            optionA.setBackgroundResource(R.drawable.rbtn_selector);
            optionB.setBackgroundResource(R.drawable.rbtn_selector);
            optionC.setBackgroundResource(R.drawable.rbtn_selector);
            optionD.setBackgroundResource(R.drawable.rbtn_selector);

            // The user's pick is marked wrong first, then the correct option is marked right. A
            // correct pick therefore ends up green: for example, selected 2 and correct 3 both
            // refer to option C, and the right drawable is applied last.
            if (review) {
                Log.e("review", "" + selectedAnswers[questionIndex] + correctAnswers[questionIndex]);
                optionA.setBackgroundResource(R.drawable.rbtn_selector_review);
                optionB.setBackgroundResource(R.drawable.rbtn_selector_review);
                optionC.setBackgroundResource(R.drawable.rbtn_selector_review);
                optionD.setBackgroundResource(R.drawable.rbtn_selector_review);

                if (selectedAnswers[questionIndex] == 0)
                    optionA.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                if (selectedAnswers[questionIndex] == 1)
                    optionB.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                if (selectedAnswers[questionIndex] == 2)
                    optionC.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                if (selectedAnswers[questionIndex] == 3)
                    optionD.setBackgroundResource(R.drawable.rbtn_selector_wrong);

                // correct answers are stored 1-based, selected answers 0-based
                if (correctAnswers[questionIndex] == 1) {
                    optionA.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(optionA);
                }
                if (correctAnswers[questionIndex] == 2) {
                    optionB.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(optionB);
                }
                if (correctAnswers[questionIndex] == 3) {
                    optionC.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(optionC);
                }
                if (correctAnswers[questionIndex] == 4) {
                    optionD.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(optionD);
                }
            }

        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }

    }



    /**
     * The toolbar home arrow closes the screen; other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Saves the current choice, then counts matches where the 1-based correct answer equals the
     * 0-based choice plus one. Unanswered entries hold -1, giving 0, which never matches. It then
     * shows the score and three actions in a borderless dialog.
     */
    public void showResultDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quiz_result_dialog);

        setAnswer();
        int result = 0;
        for (int i = 0; i < correctAnswers.length; i++)
            if (correctAnswers[i] != -1 && correctAnswers[i] == selectedAnswers[i] + 1)
                result++;

        ((TextView) dialog.findViewById(R.id.Score))
                .setText(result + " out of " + questions.length());

        // The button fields are final because the anonymous listeners below capture the dialog and
        // these views.
        final Button retake = dialog.findViewById(R.id.Retake);
        final Button quit = dialog.findViewById(R.id.Quit);
        final Button review = dialog.findViewById(R.id.Review);

        // Resets to the first question in normal mode with no choices and hides the review legend.
        retake.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Arrays.fill(selectedAnswers, -1);
                signalView.setVisibility(View.GONE);
                reviewMode = false;
                questionIndex = 0;
                showQuestion(0, false);
            }
        });
        // Leaves review mode and closes the activity, which triggers onDestroy cleanup.
        quit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                signalView.setVisibility(View.GONE);
                reviewMode = false;
                finish();
            }
        });
        // Moves the field index back to zero before redrawing, so Next and Prev continue from the
        // first question with review colouring kept on.
        review.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                signalView.setVisibility(View.VISIBLE);
                reviewMode = true;
                questionIndex = 0;
                showQuestion(0, true);
            }
        });

        dialog.show();

    }

    /**
     * Releases both banners and closes the helper and the cipher database. All four are created in
     * onCreate or setData, so they must exist by now.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Top_Ad.destroy();
        Bottom_Ad.destroy();
        dbHelper.close();
        if (database != null)
            database.close();
    }

    /**
     * The order of steps matters. Views and ad containers are found before LoadAds, and the
     * animations are loaded before setData, because showQuestion starts them. The intent extras
     * are also read before setData runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the quiz is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.question);

        activity = this;
        dbHelper = new SqlLiteDbHelper(activity);
        dbHelper.openDataBase();
        gson = new Gson();
        loadingDialog = AppConstants.GetDialog("Loading please wait...",activity);
        topAdContainer = findViewById(R.id.topAddView_lout);
        bottomAdContainer = findViewById(R.id.bottomAddView_lout);
        signalView = findViewById(R.id.signalview);
        question_Text =  findViewById(R.id.question);
        hintText = findViewById(R.id.hint_tview);
        hintText.setSelected(true);
        // The ad containers and activity are assigned above, which LoadAds depends on.
        LoadAds();
        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        moveLeftRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_left_right);
        moveRightLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_left);
        toolbar = findViewById(R.id.toolbar);
        // When present, the toolbar shows the home arrow that onOptionsItemSelected handles.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // actionFor, FROM and TO must be read before setData, which uses them to choose and slice
        // the questions.
        Bundle extras = getIntent().getExtras();
        actionFor = extras.getString(AppConstants.ACTION_FOR);
        FROM = extras.getInt(AppConstants.FROM);
        TO = extras.getInt(AppConstants.TO);

        // Applies the bundled font to every view under the quiz root, including the option buttons
        // that setData fills later.
        Typeface custom_fonts = Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf");
        CommonFunction.setFont(findViewById(R.id.quiz_root), custom_fonts);
        // The page number is read only for the four quiz types; for any other action it stays an
        // empty string.
        if (actionFor.equalsIgnoreCase(AppConstants.GK_QUIZ) ||
                actionFor.equalsIgnoreCase(AppConstants.REASONING_QUIZ) ||
                actionFor.equalsIgnoreCase(AppConstants.MATHS_QUIZ) ||
                actionFor.equalsIgnoreCase(AppConstants.COMPUTER_QUIZ)) {
            pageNumber = extras.getString("Page_Number");
        }

        setData();

    }

    /**
     * Maps an answer letter to a 1-based number string regardless of case, for example "c" to "3".
     * Any other input gives an empty string.
     */
    public String getCorrectAnswerNumber(String s) {
        if (s.equalsIgnoreCase("A")) {
            return "1";
        } else if (s.equalsIgnoreCase("B")) {
            return "2";
        } else if (s.equalsIgnoreCase("C")) {
            return "3";
        } else if (s.equalsIgnoreCase("D")) {
            return "4";
        }
        return "";
    }
}
