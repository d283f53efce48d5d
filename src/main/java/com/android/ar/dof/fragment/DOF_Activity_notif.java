/*
 * Shows a summary list of status rows stored in the local database, refreshes that data from a
 * server, and opens detail screens from the rows. On creation it shows the last stored update
 * time, binds the stored rows, and starts DownloadDataDof. That task fetches a JSON body, compares
 * it with the previous body kept in the private "gglc" preferences, and clears the table when the
 * two differ. onPostExecute then saves the body and calls extractDataDof, which inserts the "dof"
 * array only when the body changed; Perbarui then re-reads the date, the list and the three
 * totals. Taps on a row store the chosen status in preferences, start a detail activity and finish
 * this one.
 */
package com.android.ar.dof.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.database.DBHelper;
import com.android.ar.dof.database.DBQueries;
import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.database.Date_DOF;
import com.android.ar.dof.database.Dof_summary;
import com.android.ar.dof.database.Kunag;
import com.android.ar.dof.home_menu.MainMenu;
import com.android.ar.dof.navigation.AppVar;
import com.android.ar.dof.navigation.SQLiteToExcel;
import com.android.ar.dof.navigation.SQLiteToExcel1;
import com.android.ar.dof.navigation.SQLiteToExcel2;
import com.android.ar.dof.navigation.SQLiteToExcel3;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DOF_Activity_notif extends AppCompatActivity {

    /**
     * Created while the activity is built on the main thread, so it posts to the main looper.
     * Background code uses it to show dialogs on the UI thread.
     */
    private Handler handler = new Handler();
    private TextView dateupdate, umur1, umur2, umur3;
    private ImageView menuBackButton;
    private ImageButton syn;
    private ProgressDialog progressDialog;
    /**
     * Output fields of the afterTextChanged methods. Each call overwrites one field and its caller
     * reads the field straight away, so the call and the read must stay together on the UI thread.
     */
    private String message, g01Formatted, n01Formatted, subtotFormatted, umur1Value, umur2Value, umur3Value;
    private DatabaseHandler db;
    private Context act;
    /**
     * Written by doInBackground and read by onPostExecute. Null means no body was received.
     */
    private String response_data;
    private ListViewAdapter cAdapter;
    private ListView listview;
    /**
     * The adapter built in showListDo holds this same list, so clearing it also empties what the
     * bound adapter shows until the list is refilled.
     */
    private ArrayList<Dof_summary> DOF_list = new ArrayList<>();
    private ArrayList<Kunag> Kunag_list = new ArrayList<>();
    int Sum1, Sum2, Sum3 = 0;

    private static final String LOG_TAG = DOF_Activity_notif.class.getSimpleName();

    DBQueries dbQueries;
    DBHelper dbHelper;
    /**
     * Backup folder under the external storage root. onCreate creates it when it is missing.
     */
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Backup/";
    ArrayList<Uri> uris = new ArrayList<>();

    SQLiteToExcel sqliteToExcel;
    SQLiteToExcel1 sqliteToExcel1;
    SQLiteToExcel2 sqliteToExcel2;
    SQLiteToExcel3 sqliteToExcel3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dof_activity);
        act = this;

        // The handler must exist before the date and list reads below and before any download
        // result is stored.
        db = new DatabaseHandler(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Downloading...");
        // The back key cancels this dialog and fires the listener set in onPreExecute. A touch
        // outside the dialog does not cancel it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        syn = (ImageButton) findViewById(R.id.syn);
        listview = (ListView) findViewById(R.id.list);
        dateupdate = (TextView) findViewById(R.id.dateupdate);
        umur1 = (TextView) findViewById(R.id.umur1);
        umur2 = (TextView) findViewById(R.id.umur2);
        umur3 = (TextView) findViewById(R.id.umur3);

        menuBackButton = (ImageView) findViewById(R.id.menuBackButton);
        menuBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDashboard();
            }
        });

        listview.setItemsCanFocus(false);

        syn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new task, because an AsyncTask instance can be executed only
                // once.
                new DownloadDataDof().execute();

            }
        });
        File dir = new File(directory_path); //Creating the backup dir on external storage
        if (!dir.exists()) {
            // The result of mkdirs is only logged, so a failure here does not stop the screen from
            // opening.
            boolean b = dir.mkdirs();
            Log.v("File Created",String.valueOf(b));
        }

        // The loop keeps the last row returned. With no rows, the freshly constructed Date_DOF is
        // used.
        ArrayList<Date_DOF> date_dof = db.getAllDateDOF();
        Date_DOF dof = new Date_DOF();
        for (Date_DOF date_dof1 : date_dof){
            dof = date_dof1;
        }
        String datedof = dof.getDate_time();

        dateupdate.setText(datedof);
        // Shows the stored rows at once and also starts a download, so the screen syncs on every
        // creation.
        updateContentRefreshDo();
    }

    //run the animation on the button
    public void didTapButton(View button)
    {
        // Looks the button up again by id rather than using the syn field, then plays the bounce
        // animation on it.
        ImageButton syn = (ImageButton) findViewById(R.id.syn);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        syn.startAnimation(myAnim);
    }

    /**
     * Flag read by extractDataDof. It is app_value_true when the download matched the stored body
     * and false otherwise. commit writes synchronously, so the value is in place before the method
     * returns.
     */
    public void saveAppDataDofSameData(String value) {
        SharedPreferences appData = getSharedPrefereces();
        SharedPreferences.Editor editor = appData.edit();
        editor.putString(AppVar.SHARED_PREFERENCES_TABLE_DOF_SAME_DATA, value);
        editor.commit();
    }

    /**
     * Raw body of the last successful download. doInBackground compares the next body against it.
     */
    public void saveAppDataDof(String value) {
        SharedPreferences appData = getSharedPrefereces();
        SharedPreferences.Editor editor = appData.edit();
        editor.putString("ggl_table_dof", value);
        editor.commit();
    }

    /**
     * Called from onPostExecute only after that download's flag and body are saved, so both keys
     * hold values from the same download.
     */
    public void extractDataDof() {
        SharedPreferences pref = getSharedPrefereces();
        final String same_data = pref.getString(AppVar.SHARED_PREFERENCES_TABLE_DOF_SAME_DATA, null);

        final String response_data = pref.getString("ggl_table_dof", null);

        // Rows are inserted only when the body changed. In that case doInBackground has already
        // cleared the table, so the new array replaces the old rows. An unchanged body leaves the
        // table as it is.
        if (same_data.equalsIgnoreCase(act.getApplicationContext().getResources().getString(R.string.app_value_false))) {
            try {
                JSONObject Json = new JSONObject(response_data);
                JSONArray jsonArray = Json.getJSONArray("dof");

                db.addDOF_status(jsonArray);

            } catch (JSONException | NumberFormatException | NullPointerException e) {
                final String msg = e.toString();
                handler.post(new Runnable() {
                    @Override
                    public void run(){
                        showCustomDialog(msg);
                    }
                });
            }
        }
        Perbarui();
    }

    /**
     * Written just before a detail screen is opened from a row click.
     */
    public void saveStat(String value) {
        SharedPreferences pref = getSharedPrefereces();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("stat", value);
        editor.commit();
    }
    /**
     * G01 clicks store their area under "plant_area", while N01 clicks use the separate
     * "plant_area1" key.
     */
    public void savePlantArea(String value) {
        SharedPreferences pref = getSharedPrefereces();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("plant_area", value);
        editor.commit();
    }
    public void savePlantArea1(String value) {
        SharedPreferences pref = getSharedPrefereces();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("plant_area1", value);
        editor.commit();
    }

    /**
     * Stores the int as a decimal string. CalcUpd and Perbarui read it back and parse it again.
     */
    public void saveSumDOF1(int value) {
        SharedPreferences sumdof1 = getSharedPrefereces();
        SharedPreferences.Editor editor = sumdof1.edit();
        editor.putString("sumDOF1", String.valueOf(value));
        editor.commit();
    }

    public void saveSumDOF2(int value) {
        SharedPreferences sumdof2 = getSharedPrefereces();
        SharedPreferences.Editor editor = sumdof2.edit();
        editor.putString("sumDOF2", String.valueOf(value));
        editor.commit();
    }

    public void saveSumDOF3(int value) {
        SharedPreferences sumdof3 = getSharedPrefereces();
        SharedPreferences.Editor editor = sumdof3.edit();
        editor.putString("sumDOF3", String.valueOf(value));
        editor.commit();
    }


    /**
     * Every key lives in the private "gglc" file. act is set in onCreate, so this works only after
     * that point.
     */
    private SharedPreferences getSharedPrefereces() {
        return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
    }


    /**
     * Performs a blocking GET. The StrictMode policy permits everything on the calling thread,
     * which lifts the network-on-main-thread check. Any exception yields null, which the caller
     * turns into status -1.
     */
    public HttpResponse getDownloadData(String url) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        HttpResponse response = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet request = new HttpGet(url);
            response = httpClient.execute(request);
        } catch (UnsupportedEncodingException ignored) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Refreshes the screen from the database and starts a background download in the same call.
     */
    public void updateContentRefreshDo() {
        DOF_list.clear();

        ArrayList<Dof_summary> data = db.getAllDOf_summary();

        // The download runs asynchronously, so the code below shows the stored rows until Perbarui
        // refreshes them.
        DownloadDataDof downloadDataDof = new DownloadDataDof();
        downloadDataDof.execute();

        if (data.size() > 0) {
            listview.setVisibility(View.VISIBLE);

            for (int i = 0; i < data.size(); i++) {
                String stat = data.get(i).getStat();
                String g01 = data.get(i).getG01();
                String n01 = data.get(i).getN01();
                String subt = data.get(i).getSubtot();
                String color = data.get(i).getColor1();

                Dof_summary dof_summary = new Dof_summary();
                dof_summary.setStat(stat);
                dof_summary.setG01(g01);
                dof_summary.setN01(n01);
                dof_summary.setSubtot(subt);
                dof_summary.setColor1(color);

                DOF_list.add(dof_summary);
            }
            // Totals are recomputed only when rows exist. Otherwise the three labels keep whatever
            // text they had.
            CalcUpd();
        }else {
            listview.setVisibility(View.INVISIBLE);
        }
        // Clears DOF_list, rebuilds it from the database and binds a new adapter to it.
        showListDo();

    }

    /**
     * Reads the three sums from the database, saves them as strings, reads them back, formats them
     * and shows them. For example, a sum of 2500 is saved as "2500", which afterTextChangeda turns
     * into "2,500" on an English device before it is set on umur1.
     */
    public void CalcUpd(){
        /* hasil total */
        Sum1 = db.getSumDOF1();
        Sum2 = db.getSumDOF2();
        Sum3 = db.getSumDOF3();

        saveSumDOF1(Sum1);
        saveSumDOF2(Sum2);
        saveSumDOF3(Sum3);
        SharedPreferences pref1 = getSharedPrefereces();
        final String sumdof1 = pref1.getString("sumDOF1", null);
        final String sumdof2 = pref1.getString("sumDOF2", null);
        final String sumdof3 = pref1.getString("sumDOF3", null);

        // These strings were just saved, so they are not null here. A value that does not parse
        // would keep the previous label text, because the catch blocks are empty.
        afterTextChangeda(sumdof1);
        afterTextChangeda1(sumdof2);
        afterTextChangeda2(sumdof3);

        umur1.setText(umur1Value);
        umur2.setText(umur2Value);
        umur3.setText(umur3Value);
    }

    /**
     * Builds a new adapter on each call. The old adapter still holds DOF_list, which is cleared
     * here first.
     */
    public void showListDo() {
        DOF_list.clear();

        ArrayList<Dof_summary> data1 = db.getAllDOf_summary();

        if (data1.size() > 0) {
            listview.setVisibility(View.VISIBLE);

            for (int i = 0; i < data1.size(); i++) {
                String stat1 = data1.get(i).getStat();
                String g01 = data1.get(i).getG01();
                String n01 = data1.get(i).getN01();
                String subt = data1.get(i).getSubtot();
                String color = data1.get(i).getColor1();

                Dof_summary dof_summary = new Dof_summary();
                dof_summary.setStat(stat1);
                dof_summary.setG01(g01);
                dof_summary.setN01(n01);
                dof_summary.setSubtot(subt);
                dof_summary.setColor1(color);

                DOF_list.add(dof_summary);
            }
            // The adapter keeps a reference to DOF_list itself, not a copy of it.
            cAdapter = new ListViewAdapter(this, R.layout.list_item_dof, DOF_list);
            listview.setAdapter(cAdapter);
            cAdapter.notifyDataSetChanged();
        }else {
            listview.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Binds each summary row on the UI thread, using the activity's formatting methods and fields.
     */
    public class ListViewAdapter extends ArrayAdapter<Dof_summary> {
        Activity activity;
        int layoutResourceId;
        Dof_summary dofData;
        ArrayList<Dof_summary> data = new ArrayList<>();

        /**
         * super keeps the given list as the adapter's items, and this.data is that same list,
         * which the click listeners read.
         */
        public ListViewAdapter(Activity act, int layoutResourceId, ArrayList<Dof_summary> data) {
            super(act, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.activity = act;
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            UserHolder holder;
            // A new view is inflated and its children cached in a holder only when no recycled
            // view is passed in. A recycled view reuses the holder stored in its tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(layoutResourceId, parent, false);

                holder = new UserHolder();
                holder.list_vtext = (TextView) convertView.findViewById(R.id.vtext);
                holder.list_umur1 = (TextView) convertView.findViewById(R.id.umur1);
                holder.list_umur2 = (TextView) convertView.findViewById(R.id.umur2);
                // The third label is bound to R.id.total and shows the subtotal.
                holder.list_umur3 = (TextView) convertView.findViewById(R.id.total);
                holder.list_lay = (LinearLayout) convertView.findViewById(R.id.list_layout);
                convertView.setTag(holder);
            } else
                holder = (UserHolder) convertView.getTag();

            // The formatted strings are shared activity fields. A value that does not parse is
            // shown as it is.
            dofData = data.get(position);

            // The three calls must run before the setText calls below, which read the fields these
            // calls overwrite.
            afterTextChanged(dofData.getG01());
            afterTextChanged1(dofData.getN01());
            afterTextChanged2(dofData.getSubtot());

            holder.list_vtext.setText(dofData.getStat());
            holder.list_umur1.setText(g01Formatted);
            holder.list_umur2.setText(n01Formatted);
            holder.list_umur3.setText(subtotFormatted);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. It
            // accepts forms such as "#RRGGBB".
            holder.list_lay.setBackgroundColor(Color.parseColor(dofData.getColor1()));

            // Listeners are set again on each bind, so a recycled view acts on its current
            // position rather than its old one.
            holder.list_umur1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String stat = String.valueOf(data.get(position).getStat());

                    saveStat(stat);
                    // The G01 cell stores "plant_area" and opens Detail_DOF_ActivityCell. The N01
                    // cell below uses "plant_area1" and Detail_DOF_ActivityCell1.
                    savePlantArea("G01");
                    gotoDetailDObyCell();
                }
            });

            holder.list_umur2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String stat = String.valueOf(data.get(position).getStat());

                    saveStat(stat);
                    savePlantArea1("N01");
                    gotoDetailDObyCell1();
                }
            });

            // A tap anywhere else on the row saves only the status and opens the general detail
            // screen.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String stat1 = String.valueOf(data.get(position).getStat());

                    Log.d(LOG_TAG, "NILAI VSTEL:" + stat1);
                    saveStat(stat1);
                    gotoDetailDO();

                }
            });

            return convertView;
        }

        class UserHolder {
            TextView list_vtext;
            TextView list_umur1;
            TextView list_umur2;
            TextView list_umur3;
            LinearLayout list_lay;
        }
    }

    /**
     * The progress dialog is dismissed first so it does not sit over the message. The alert cannot
     * be cancelled, so its OK button is the way to close it; AlertDialog buttons close their
     * dialog after the listener runs.
     */
    public void showCustomDialog(String msg) {
        if (progressDialog != null)
            progressDialog.dismiss();

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
        alertDialogBuilder.setMessage(msg).setCancelable(false).
                setPositiveButton(act.getApplicationContext().getResources().getString(R.string.MSG_DLG_LABEL_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AlertDialog alert = alertDialogBuilder.create();
                        alert.dismiss();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();

        alert.show();
    }

    /**
     * Input must not be null. A string that does not parse as a long is kept as it is. "%,d"
     * groups with the default locale, so 1234567 becomes "1,234,567" on an English device.
     */
    public void afterTextChanged(String input) {
        try {
            g01Formatted = String.format("%,d", Long.parseLong(input.toString()));
        } catch (NumberFormatException ne) {
            g01Formatted=input;
        }

    }

    /**
     * Same as afterTextChanged, but writes n01Formatted.
     */
    public void afterTextChanged1(String input) {
        try {
            n01Formatted = String.format("%,d", Long.parseLong(input.toString()));
        } catch (NumberFormatException ne) {
            n01Formatted=input;
        }

    }
    /**
     * Same as afterTextChanged, but writes subtotFormatted.
     */
    public void afterTextChanged2(String input) {
        try {
            subtotFormatted = String.format("%,d", Long.parseLong(input.toString()));
        } catch (NumberFormatException ne) {
            subtotFormatted=input;
        }

    }

    /**
     * Unlike afterTextChanged, an input that does not parse leaves umur1Value unchanged, which is
     * null before the first success. A null input throws NullPointerException from toString. A
     * negative value keeps its sign, so "-5" becomes "-5".
     */
    public void afterTextChangeda(String input) {
        try {
            umur1Value = String.format("%,d", Long.parseLong(input.toString()));
        } catch (NumberFormatException ne) {
        }

    }

    /**
     * Same as afterTextChangeda, but writes umur2Value.
     */
    public void afterTextChangeda1(String input) {
        try {
            umur2Value = String.format("%,d", Long.parseLong(input.toString()));
        } catch (NumberFormatException ne) {
        }

    }
    /**
     * Same as afterTextChangeda, but writes umur3Value.
     */
    public void afterTextChangeda2(String input) {
        try {
            umur3Value = String.format("%,d", Long.parseLong(input.toString()));
        } catch (NumberFormatException ne) {
        }

    }


    /**
     * Runs after each successful download, whether or not the data changed. It reloads the latest
     * update time and the list, shows a fixed confirmation message, then recomputes the three
     * totals the same way CalcUpd does.
     */
    public void Perbarui(){
        ArrayList<Date_DOF> date_dof = db.getAllDateDOF();
        Date_DOF dof = new Date_DOF();
        for (Date_DOF date_dof1 : date_dof){
            dof = date_dof1;
        }
        String datedof = dof.getDate_time();

        dateupdate.setText(datedof);
        progressDialog.dismiss();
        showListDo();
        // Shown even when a JSON error dialog was posted from extractDataDof, so the user can see
        // both messages.
        showCustomDialog("Data berhasil diperbarui..");
        Sum1 = db.getSumDOF1();
        Sum2 = db.getSumDOF2();
        Sum3 = db.getSumDOF3();

        saveSumDOF1(Sum1);
        saveSumDOF2(Sum2);
        saveSumDOF3(Sum3);
        SharedPreferences pref1 = getSharedPrefereces();
        final String sumdof1 = pref1.getString("sumDOF1", null);
        final String sumdof2 = pref1.getString("sumDOF2", null);
        final String sumdof3 = pref1.getString("sumDOF3", null);

        afterTextChangeda(sumdof1);
        afterTextChangeda1(sumdof2);
        afterTextChangeda2(sumdof3);

        umur1.setText(umur1Value);
        umur2.setText(umur2Value);
        umur3.setText(umur3Value);
    }
    /**
     * Only the network read and the comparison with the stored body run off the UI thread. The
     * result reaches onPostExecute through the response_data field.
     */
    private class DownloadDataDof extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage(getResources().getString(R.string.MSG_DLG_LABEL_SYNRONISASI_DATA));
            progressDialog.show();
            // Cancelling only closes the progress dialog and shows a message. The task itself is
            // not cancelled, so onPostExecute still runs.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    String msg = getResources().getString(R.string.MSG_DLG_LABEL_SYNRONISASI_DATA_CANCEL);
                    showCustomDialog(msg);
                }
            });
        }

        @Override
        protected String doInBackground(String... params) {
            response_data = null;
            // The server base comes from preferences and falls back to the literal default when
            // none is saved. The download path is appended to it.
            HttpResponse response = getDownloadData(getSharedPrefereces().getString(AppVar.SHARED_PREFERENCES_URL_SERVER, "https://data.example/") + AppVar.CONFIG_APP_URL_DOWNLOAD_DOF);
            // Using -1 for a missing response sends network failures into the non-200 branch.
            int statusCode = (response != null ? response.getStatusLine().getStatusCode() : -1);

            // On any other status, response_data stays null, so onPostExecute also posts its
            // download-failed message after this one.
            if (statusCode != HttpStatus.SC_OK) {
                message = act.getApplicationContext().getResources().getString(R.string.MSG_DLG_LABEL_URL_NOT_FOUND);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCustomDialog(message);
                    }
                });
            } else {
                try {

                    response_data = EntityUtils.toString(response.getEntity());

                    String response_same = getSharedPrefereces().getString("ggl_table_dof", null);
                    if (response_same != null) {
                        // The comparison ignores case. An equal body sets the flag to true and
                        // keeps the table. A different body clears the table and sets it to false,
                        // so extractDataDof inserts the new rows.
                        if (response_same.equalsIgnoreCase(response_data))
                            saveAppDataDofSameData(act.getApplicationContext().getResources().getString(R.string.app_value_true));
                        else {
                            db.deleteTableDof();
                            saveAppDataDofSameData(act.getApplicationContext().getResources().getString(R.string.app_value_false));
                        }
                    } else {
                        db.deleteTableDof();
                        saveAppDataDofSameData(act.getApplicationContext().getResources().getString(R.string.app_value_false));
                    }

                } catch (ParseException p) {
                    message = p.toString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showCustomDialog(message);
                        }
                    });
                } catch (IOException io) {
                    message = io.toString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showCustomDialog(message);
                        }
                    });
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // response_data is cleared at the start of each download, so it is null after a failed one.
            if (response_data != null) {
                // The body is stored first, because extractDataDof reads it back from preferences
                // rather than from this field.
                saveAppDataDof(response_data);
                extractDataDof();

            } else {
                message = act.getApplicationContext().getResources().getString(R.string.MSG_DLG_LABEL_DOWNLOAD_FAILED);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCustomDialog(message);
                    }
                });
            }
        }
    }


    /**
     * Each of these navigation methods starts its target and finishes this activity, so this
     * screen leaves the back stack.
     */
    public void gotoDetailDO() {
        Intent intent = new Intent(this, Detail_DOF_Activity.class);
        startActivity(intent);
        finish();
    }
    public void gotoDetailDObyCell() {
        Intent intent = new Intent(this, Detail_DOF_ActivityCell.class);
        startActivity(intent);
        finish();
    }
    public void gotoDetailDObyCell1() {
        Intent intent = new Intent(this, Detail_DOF_ActivityCell1.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainMenu and consumes the event, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoDashboard();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void gotoDashboard() {
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }
}
