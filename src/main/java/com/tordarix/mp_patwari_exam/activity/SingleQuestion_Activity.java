/*
 * Shows a scrolling list of numbered question and answer rows for the section in ACTION_FOR.
 * onCreate reads the extras and sets up the toolbar. setData then reads the database key from
 * preferences, opens the bundled database and the SQLCipher handle, decrypts the content JSON with
 * the stored key and IV, picks the array for the section and inflates one row per item. The helper
 * and the static database handle stay open until onDestroy closes them.
 */
package com.tordarix.mp_patwari_exam.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.Utility.AppConstants;
import com.tordarix.mp_patwari_exam.Utility.CommonFunction;
import com.tordarix.mp_patwari_exam.cryptography.AESEnDecryption;
import com.tordarix.mp_patwari_exam.db.SqlLiteDbHelper;
import com.tordarix.mp_patwari_exam.preference.PreferenceConnector;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the question and answer pairs of one row: a FROM..TO page of the GK or computer
 * one-liners, or the list stored under SINGLE_FILE_PATH for important topics and Panchayati Raj.
 */
public class SingleQuestion_Activity extends AppCompatActivity {
    Activity activity;
    SqlLiteDbHelper dbHelper;
    /**
     * Static, so it is shared across instances; it is passed to InitializeSQLCipher and replaced
     * by what that call returns.
     */
    public static SQLiteDatabase database;
    LinearLayout listLayout;
    private String actionFor = "";
    private String filePath;
    /**
     * FROM and TO come from getInt, so they are 0 when the extra is absent, and a one-liner slice
     * is then empty.
     */
    private int FROM;
    private int TO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_question);

        activity = this;
        listLayout = findViewById(R.id.single_question_list);
        Bundle extras = getIntent().getExtras();
        actionFor = extras.getString(AppConstants.ACTION_FOR);
        filePath = extras.getString(AppConstants.SINGLE_FILE_PATH);
        FROM = extras.getInt(AppConstants.FROM);
        TO = extras.getInt(AppConstants.TO);
        // Only important topics carry their own TITLE.
        String title = extras.getString(AppConstants.TITLE, AppConstants.getTitle(actionFor, activity));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/baskvl.ttf");
        CommonFunction.setFont(findViewById(R.id.single_root), typeface);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTypeface(typeface);
        mTitle.setText(title);
        setData();
    }

    /**
     * A row without items (a page past the content, a missing file, content that does not
     * decrypt) shows the data alert, whose OK finishes this screen.
     */
    private void setData() {
        JSONArray items = new JSONArray();
        try {
            // The launcher writes this key, which is why the tests always start MainActivity
            // before any content screen.
            String dbKey = PreferenceConnector.readString(activity, "AKBEDYbcd", "");
            dbHelper = new SqlLiteDbHelper(activity);
            dbHelper.openDataBase();
            database = CommonFunction.InitializeSQLCipher(activity, database, dbKey);
            // Get_IvrKey returns [key, iv], so get(1) is passed as the IV and get(0) as the key.
            // An empty list throws here, and the screen ends in the data alert.
            ArrayList<String> keyAndIv = dbHelper.Get_IvrKey(activity);
            String content = AESEnDecryption.decryptStrAndFromBase64(keyAndIv.get(1), keyAndIv.get(0), dbHelper.Get_ChapterDetail(activity));
            // A failed decryption returns "", which JSONObject rejects, so items stays empty.
            JSONObject mainJson = new JSONObject(content);
            if (actionFor.equalsIgnoreCase(AppConstants.GK_ONELINER)) {
                items = slice(mainJson.getJSONObject("GK").getJSONArray("OneLiner"));
            } else if (actionFor.equalsIgnoreCase(AppConstants.COMPUTER_ONELINER)) {
                items = slice(mainJson.getJSONObject("Computor").getJSONArray("OneLiner"));
            } else if (actionFor.equalsIgnoreCase(AppConstants.IMPORTANT_TOPICS_QUIZ)) {
                // filePath already carries the base path, e.g.
                // "ImportantQuestions/mp_national_parks", and is used whole as the key inside the
                // ImportantQuestions object.
                items = mainJson.getJSONObject("ImportantQuestions").getJSONArray(filePath);
            } else if (actionFor.equalsIgnoreCase(AppConstants.PANCHAYATIRAJ_QUIZ)) {
                items = mainJson.getJSONObject("PanchayatiRaj").getJSONArray(filePath);
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                View row = inflater.inflate(R.layout.single_question_row, listLayout, false);
                ((TextView) row.findViewById(R.id.single_question)).setText((i + 1) + ". " + item.getString("Question"));
                ((TextView) row.findViewById(R.id.single_answer)).setText(item.getString("Answer"));
                listLayout.addView(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked outside the try, so an unknown section and any failure before the first row both
        // end here.
        if (items.length() == 0) {
            CommonFunction.alert_dataloading(activity);
        }
    }

    /**
     * FROM is inclusive and TO exclusive, as in Quiz_Activity.
     */
    private JSONArray slice(JSONArray all) throws Exception {
        JSONArray page = new JSONArray();
        // Both bounds are checked: FROM 30 and TO 60 over 40 items give indexes 30 to 39, and a
        // FROM at or past the end gives an empty page.
        for (int i = FROM; i < TO && i < all.length(); i++) {
            page.put(all.get(i));
        }
        return page;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper's read-only handle first, then the shared SQLCipher handle.
        dbHelper.close();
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
