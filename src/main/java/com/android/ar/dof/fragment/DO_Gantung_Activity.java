/*
 * Downloads a JSON list of delivery rows from a configured server, keeps the raw reply in the
 * private preferences file "gglc", loads the rows into the local database, and shows them grouped
 * in a list with three totals. onCreate shows the stored update time and calls
 * updateContentRefreshDo, which starts DownloadDataDo when the table is empty; the sync button
 * also starts it. The task compares the new reply with the cached one, clears the table and sets a
 * same-data flag, then on the main thread saves the reply and calls extractDataDo, which inserts
 * the rows only when the flag says the data changed, and Perbarui refreshes date, list and totals.
 * The export button chains four spreadsheet exports and shares the four files, and tapping a row
 * stores its keys and opens the detail screen.
 */
package com.android.ar.dof.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.database.DBHelper;
import com.android.ar.dof.database.DBQueries;
import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.database.Date_DO;
import com.android.ar.dof.database.Do_gantung;
import com.android.ar.dof.database.Do_shp;
import com.android.ar.dof.database.Kunag;
import com.android.ar.dof.home_menu.Send1;
import com.android.ar.dof.model.Utils;
import com.android.ar.dof.navigation.AppVar;
import com.android.ar.dof.navigation.SQLiteToExcel;
import com.android.ar.dof.navigation.SQLiteToExcel1;
import com.android.ar.dof.navigation.SQLiteToExcel2;
import com.android.ar.dof.navigation.SQLiteToExcel3;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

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

/**
 * response_data and message are written on the download thread and read on the main thread, so
 * their values depend on the task's step order.
 */
public class DO_Gantung_Activity extends AppCompatActivity {

    /**
     * Read by every refresh path; the download task clears its table from the background thread.
     */
    private DatabaseHandler db;
    private ImageButton syn, send;
    private ListViewAdapter cAdapter;
    private ListView listview;
    /**
     * Set in onCreate; getSharedPrefereces and showCustomDialog dereference it, so neither may run
     * before onCreate.
     */
    private Context act;
    private TextView dateupdate, umur1, umur2, umur3;
    private ImageView menuBackButton;

    SQLiteToExcel sqliteToExcel;
    SQLiteToExcel1 sqliteToExcel1;
    SQLiteToExcel2 sqliteToExcel2;
    SQLiteToExcel3 sqliteToExcel3;
    DBHelper dbHelper;
    DBQueries dbQueries;

    /**
     * Sum1, Sum2 and Sum3 hold the latest totals from the database; they are written to
     * preferences as text and read back before they are shown.
     */
    int Sum1, Sum2;

    /**
     * Created with the activity on the main thread, so posted runnables run there; the background
     * step uses it to show dialogs.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private String response_data, message;
    private static final String LOG_TAG = "DO_Gantung_Activity";

    /**
     * Backing list of the adapter built in showListDo; each refresh clears and refills it.
     */
    private ArrayList<Do_shp> DO_list = new ArrayList<>();
    private ArrayList<Kunag> Kunag_list = new ArrayList<>();
    int Sum3 = 0;

    /**
     * Ends with a slash so export file names can be appended directly.
     */
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Backup/";

    /**
     * Reused for each share; cleared before it is filled.
     */
    ArrayList<Uri> uris = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstaceState) {

        super.onCreate(savedInstaceState);
        setContentView(R.layout.do_gantung_activity);
        act = this;
        db = new DatabaseHandler(this);
        // One dialog is reused across downloads. Being cancelable lets the back key dismiss it,
        // which runs the cancel listener set in onPreExecute; the task itself keeps running and
        // its result is still applied.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Downloading...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        syn = (ImageButton) findViewById(R.id.syn);
        send = (ImageButton) findViewById(R.id.btn_export);
        listview = (ListView) findViewById(R.id.list);
        dateupdate = (TextView) findViewById(R.id.dateupdate);
        umur1 = (TextView) findViewById(R.id.umur1);
        umur2 = (TextView) findViewById(R.id.umur2);
        umur3 = (TextView) findViewById(R.id.umur3);

        listview.setItemsCanFocus(false);

        syn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap runs a new download on a background thread; its result is applied in
                // onPostExecute.
                new DownloadDataDo().execute();
            }
        });

        // The backup folder must exist before the exports write into it; the mkdirs result is only
        // logged.
        File file = new File(directory_path);
        if (!file.exists()) {
            boolean mkdir = file.mkdirs();
            Log.v("File Created", String.valueOf(mkdir));
        }

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four exports are nested so that each starts only after the previous one
                // reports onCompleted. An error at any stage shows a snackbar and ends the chain,
                // so the later files are neither written nor shared.
                Utils.showSnackBar(view, "Tunggu ya..");
                sqliteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelper.DB_NAME, directory_path);
                sqliteToExcel.exportAllTablesDO("DO.xls", new SQLiteToExcel.ExportListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted(String filePath) {
                        sqliteToExcel1 = new SQLiteToExcel1(getApplicationContext(), DBHelper.DB_NAME, directory_path);
                        sqliteToExcel1.exportAllTablesINV("INV.xls", new SQLiteToExcel1.ExportListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onCompleted(String filePath1) {
                                sqliteToExcel2 = new SQLiteToExcel2(getApplicationContext(), DBHelper.DB_NAME, directory_path);
                                sqliteToExcel2.exportAllTablesTF("TF.xls", new SQLiteToExcel2.ExportListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onCompleted(String filePath2) {
                                        sqliteToExcel3 = new SQLiteToExcel3(getApplicationContext(), DBHelper.DB_NAME, directory_path);
                                        sqliteToExcel3.exportAllTablesAR("AR.xls", new SQLiteToExcel3.ExportListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onCompleted(String filePath3) {
                                                // These names must match the file names passed to
                                                // the four exports above, in directory_path, the
                                                // folder they are written to.
                                                String files[] = {
                                                        directory_path + "DO.xls",
                                                        directory_path + "INV.xls",
                                                        directory_path + "TF.xls",
                                                        directory_path + "AR.xls"
                                                };

                                                // Cleared so that repeated exports do not pile up
                                                // entries; after the loop it holds exactly four file
                                                // URIs.
                                                uris.clear();
                                                for (int i = 0; i < files.length; i++) {
                                                    String file = files[i];
                                                    Uri u1 = Uri.fromFile(new File(file));
                                                    uris.add(u1);
                                                }
                                                Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
                                                // ACTION_SEND_MULTIPLE with an EXTRA_STREAM list
                                                // attaches all four files; the chooser lets the user
                                                // pick the sending app.
                                                i.setType("vnd.android.cursor.dir/email");
                                                i.putExtra(Intent.EXTRA_SUBJECT, "Export Data G-Easy Mobile");
                                                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                                startActivity(Intent.createChooser(i, "Send email..."));
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                Utils.showSnackBar(view, e.getMessage());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Utils.showSnackBar(view, e.getMessage());
                                    }
                                });
                            }

                            @Override
                            public void onError(Exception e) {
                                Utils.showSnackBar(view, e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        Utils.showSnackBar(view, e.getMessage());
                    }
                });
            }
        });

        // The loop keeps only the last element, so the label shows the last row returned; with no
        // rows it shows the value of a fresh Date_DO that nothing here sets.
        ArrayList<Date_DO> date_do_list = db.getAllDateDO();
        Date_DO date_do = new Date_DO();

        for (Date_DO date : date_do_list) {
            date_do = date;
        }

        dateupdate.setText(date_do.getDate_time());

        // May start a download when the table has no rows.
        updateContentRefreshDo();
    }

    /**
     * Plays the bounce animation on the sync button; its View parameter is not read.
     */
    public void didTapButton(View view) {
        ImageButton myButton = (ImageButton) findViewById(R.id.syn);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myButton.startAnimation(myAnim);
    }

    /**
     * Holds the flag that extractDataDo compares with app_value_false; commit writes
     * synchronously, so the later read sees the new value.
     */
    public void saveAppDataDoSameData(String value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("ggl_table_do_same_data", value);
        e.commit();
    }

    /**
     * Keeps the whole raw reply; the next download compares its body against this string.
     */
    public void saveAppDataDo(String value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("ggl_table_do", value);
        e.commit();
    }

    /**
     * Both preference values must have been saved before this runs; DownloadDataDo saves the flag
     * in the background and the payload in onPostExecute just before calling here. A missing flag
     * would make the comparison below throw outside the try.
     */
    public void extractDataDo() {
        SharedPreferences sp = getSharedPrefereces();
        String ggl_table_do_same_data = sp.getString("ggl_table_do_same_data", null);
        String ggl_table_do = sp.getString("ggl_table_do", null);

        // When the flag equals app_value_true the reply matched the cache, the table was kept, and
        // no rows are inserted.
        if (ggl_table_do_same_data.equalsIgnoreCase(act.getApplicationContext().getResources().getString(R.string.app_value_false))) {
            try {
                JSONObject jsn = new JSONObject(ggl_table_do);
                // The reply must be a JSON object with an array under "do", each element an
                // object.
                JSONArray jsa_do = jsn.getJSONArray("do");

                for (int i = 0; i < jsa_do.length(); i++) {
                    JSONObject obj_do = jsa_do.getJSONObject(i);

                    // isNull is true both for an absent key and for JSON null, so either case
                    // becomes a Java null instead of a getString failure.
                    String id = obj_do.isNull("id") ? null : obj_do.getString("id");
                    String VBELN = obj_do.isNull("VBELN") ? null : obj_do.getString("VBELN");
                    String POSNR = obj_do.isNull("POSNR") ? null : obj_do.getString("POSNR");
                    String LFDAT = obj_do.isNull("LFDAT") ? null : obj_do.getString("LFDAT");
                    String WADAT_IST = obj_do.isNull("WADAT_IST") ? null : obj_do.getString("WADAT_IST");
                    String BLDAT = obj_do.isNull("BLDAT") ? null : obj_do.getString("BLDAT");
                    String VSTEL = obj_do.isNull("VSTEL") ? null : obj_do.getString("VSTEL");
                    String VTEXT = obj_do.isNull("VTEXT") ? null : obj_do.getString("VTEXT");
                    String KUNNR = obj_do.isNull("KUNNR") ? null : obj_do.getString("KUNNR");
                    String NAME = obj_do.isNull("NAME") ? null : obj_do.getString("NAME");
                    String KUNAG = obj_do.isNull("KUNAG") ? null : obj_do.getString("KUNAG");
                    String NAME1 = obj_do.isNull("NAME1") ? null : obj_do.getString("NAME1");
                    String MATNR = obj_do.isNull("MATNR") ? null : obj_do.getString("MATNR");
                    String ARKTX = obj_do.isNull("ARKTX") ? null : obj_do.getString("ARKTX");
                    String LFIMG = obj_do.isNull("LFIMG") ? null : obj_do.getString("LFIMG");
                    String MEINS = obj_do.isNull("MEINS") ? null : obj_do.getString("MEINS");
                    String SNAME = obj_do.isNull("SNAME") ? null : obj_do.getString("SNAME");
                    String STATS = obj_do.isNull("STATS") ? null : obj_do.getString("STATS");
                    String date_update = obj_do.isNull("date_update") ? null : obj_do.getString("date_update");

                    Log.d(LOG_TAG, "id:" + id);
                    Log.d(LOG_TAG, "VBELN:" + VBELN);

                    // Every row must carry a numeric id and a numeric LFIMG. A row without them
                    // is reported by the catch below like a JSONException. Rows already added
                    // before it stay in the table.
                    db.addDo(new Do_gantung(
                            Integer.parseInt(id),
                            VBELN,
                            POSNR,
                            LFDAT,
                            WADAT_IST,
                            BLDAT,
                            VSTEL,
                            VTEXT,
                            KUNNR,
                            NAME,
                            KUNAG,
                            NAME1,
                            MATNR,
                            ARKTX,
                            Double.parseDouble(LFIMG),
                            MEINS,
                            STATS,
                            date_update,
                            SNAME));
                }
            } catch (final JSONException | NumberFormatException | NullPointerException je) {
                // Because extractDataDo runs on the main thread, the posted dialog appears only
                // after Perbarui has already shown its own message.
                final String msg = je.toString();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCustomDialog(msg);
                    }
                });
            }
        }
        // Runs whether the rows were skipped, all inserted, or stopped by an error.
        Perbarui();
    }

    /**
     * Stored only in preferences; the on-screen date in Perbarui is read from the database
     * instead.
     */
    public void saveDateUpdate(String value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("date_update", value);
        e.commit();
    }

    /**
     * Saved together with vtext just before gotoDetailDO opens the detail screen.
     */
    public void saveVstel(String value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("vstel", value);
        e.commit();
    }

    public void saveVtext(String value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("vtext", value);
        e.commit();
    }

    /**
     * Stored as text; CalcUpd and Perbarui pass the read-back String to setText, whereas
     * TextView.setText(int) would look up a string resource.
     */
    public void saveSum1(int value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("sum1", String.valueOf(value));
        e.commit();
    }

    public void saveSum2(int value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("sum2", String.valueOf(value));
        e.commit();
    }

    public void saveSum3(int value) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor e = sp.edit();
        e.putString("sum3", String.valueOf(value));
        e.commit();
    }

    /**
     * Every preference of this screen lives in the private file "gglc"; reads through act, so it
     * needs onCreate to have run.
     */
    private SharedPreferences getSharedPrefereces() {
        return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
    }

    /**
     * The String result is always null; success or failure reaches onPostExecute through
     * response_data.
     */
    private class DownloadDataDo extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            // Replaces the "Downloading..." text set in onCreate on every run.
            progressDialog.setMessage(
                    getResources().getString(R.string.MSG_DLG_LABEL_SYNRONISASI_DATA));
            progressDialog.show();
            // The listener only shows a message; it does not stop the running task.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    final String msg_cancel = getResources().getString(R.string.MSG_DLG_LABEL_SYNRONISASI_DATA_CANCEL);
                    showCustomDialog(msg_cancel);
                }
            });
        }

        @Override
        protected String doInBackground(String... args) {
            response_data = null;

            // The base URL comes from preferences, with the given default when none is saved;
            // getDownloadData returns null on any failure.
            final HttpResponse response = getDownloadData(getSharedPrefereces().getString(AppVar.SHARED_PREFERENCES_URL_SERVER, "https://api.example/") + AppVar.CONFIG_APP_URL_DOWNLOAD_DO);

            // -1 marks "no response", so the branch below handles both a null response and any
            // status other than 200.
            int statusCode = -1;
            if (response != null) {
                statusCode = response.getStatusLine().getStatusCode();
            }

            if (statusCode != HttpStatus.SC_OK) {
                // On this path response_data stays null, so onPostExecute also queues its own
                // download-failed dialog after this one.
                message = act.getApplicationContext().getResources().getString(R.string.MSG_DLG_LABEL_URL_NOT_FOUND);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCustomDialog(message);
                    }
                });
            } else {
                try {
                    // Reads the whole body into memory; if this throws, response_data stays null
                    // and the task ends as a failed download.
                    response_data = EntityUtils.toString(response.getEntity());
                    SharedPreferences sp = getSharedPrefereces();
                    String sp_ggl_table_do = sp.getString("ggl_table_do", null);

                    // The reply is matched against the cache ignoring case. Same text: the flag
                    // becomes true and the table is kept. Different or no cache: the table is
                    // emptied here, before the reply is saved, and the flag becomes false so
                    // extractDataDo reloads it.
                    if (sp_ggl_table_do != null) { // sp ada data
                        if (sp_ggl_table_do.equalsIgnoreCase(response_data)) {
                            saveAppDataDoSameData(act.getApplicationContext().getResources().getString(R.string.app_value_true));
                        } else {                // data berbeda, hapus data lama di db sqlite
                            db.deleteTableDo();
                            saveAppDataDoSameData(act.getApplicationContext().getResources().getString(R.string.app_value_false));
                        }
                    } else { // sp tidak ada data
                        db.deleteTableDo();
                        saveAppDataDoSameData(act.getApplicationContext().getResources().getString(R.string.app_value_false));
                    }
                } catch (final ParseException pe) {
                    message = pe.toString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showCustomDialog(message);
                        }
                    });

                } catch (final IOException ie) {
                    message = ie.toString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showCustomDialog(message);
                        }
                    });
                }
            }
            // The caller ignores the return value.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // response_data is cleared at the start of each download, so it is null after a failed one.
            if (response_data != null) {
                // Saved first because extractDataDo reads the payload from preferences, not from
                // response_data.
                saveAppDataDo(response_data); // simpan dulu, extract data ke local db dan tampilkan
                extractDataDo();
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
     * Performs a blocking GET and returns the response, or null on any exception; an
     * UnsupportedEncodingException is dropped without logging.
     */
    public HttpResponse getDownloadData(String url) {
        HttpResponse response = null;

        // The permit-all policy lets network calls run on the calling thread; DownloadDataDo calls
        // this from its background step.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        try {
            HttpClient client = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            response = client.execute(httpGet);
        } catch (UnsupportedEncodingException unEncodEx) {

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Builds the list and the totals from the database. The empty check uses getCountDo while the
     * list uses getAllDO_shp, so the download trigger and the list visibility come from two
     * separate queries.
     */
    public void updateContentRefreshDo() {
        DO_list.clear();
        ArrayList<Do_shp> do_arr_list = db.getAllDO_shp();
        int num_rows = db.getCountDo();
        if (num_rows == 0) {
            // Runs asynchronously, so this pass still sees the empty table and hides the list
            // until Perbarui reloads it.
            new DownloadDataDo().execute();
        }
        if (do_arr_list.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            for (int i = 0; i < do_arr_list.size(); i++) {
                String vtext = do_arr_list.get(i).getVtext();
                String umur1 = do_arr_list.get(i).getUmur1();
                String umur2 = do_arr_list.get(i).getUmur2();
                String umur3 = do_arr_list.get(i).getUmur3();

                Do_shp do_shp = new Do_shp();
                do_shp.setVtext(vtext);
                do_shp.setUmur1(umur1);
                do_shp.setUmur2(umur2);
                do_shp.setUmur3(umur3);

                DO_list.add(do_shp);
            }

            // Totals are only refreshed when the grouped list has rows; with no rows the three
            // labels keep their previous text.
            CalcUpd();

        } else {
            listview.setVisibility(View.INVISIBLE);
        }
        // Clears and rebuilds DO_list again, now including vstel, so the entries built above are
        // replaced.
        showListDo();
    }

    public void CalcUpd() {
        Sum1 = db.getSum1();
        Sum2 = db.getSum2();
        Sum3 = db.getSum3();

        saveSum1(Sum1);
        saveSum2(Sum2);
        saveSum3(Sum3);

        SharedPreferences sp = getSharedPrefereces();
        String simpansum1 = sp.getString("sum1", null);
        String simpansum2 = sp.getString("sum2", null);
        String simpansum3 = sp.getString("sum3", null);

        umur1.setText(simpansum1);
        umur2.setText(simpansum2);
        umur3.setText(simpansum3);
    }

    /**
     * Rebuilds DO_list from the database, copying the station key, name and the three age values,
     * and installs a new adapter over it each time.
     */
    public void showListDo() {
        DO_list.clear();
        ArrayList<Do_shp> do_arr_list = db.getAllDO_shp();
        if (do_arr_list.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            for (int i = 0; i < do_arr_list.size(); i++) {

                String vstel = do_arr_list.get(i).getVstel();
                String vtext = do_arr_list.get(i).getVtext();
                String umur1 = do_arr_list.get(i).getUmur1();
                String umur2 = do_arr_list.get(i).getUmur2();
                String umur3 = do_arr_list.get(i).getUmur3();

                Do_shp do_shp = new Do_shp();
                do_shp.setVstel(vstel);
                do_shp.setVtext(vtext);
                do_shp.setUmur1(umur1);
                do_shp.setUmur2(umur2);
                do_shp.setUmur3(umur3);

                DO_list.add(do_shp);
            }
            // The adapter keeps a reference to DO_list itself, so later clears and refills change
            // what it shows.
            cAdapter = new ListViewAdapter(this, R.layout.list_item_do_gantung, DO_list);
            listview.setAdapter(cAdapter);
            cAdapter.notifyDataSetChanged();

        } else {
            listview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must run on the main thread; background code reaches it through handler. Dismisses the
     * progress dialog first so the message is not hidden behind it.
     */
    public void showCustomDialog(String msg) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
        if (progressDialog != null) progressDialog.dismiss();
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(act.getApplicationContext().getResources().getString(R.string.MSG_DLG_LABEL_OK),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int id) {
                                // Dismisses a newly created dialog, not the one shown; the shown
                                // dialog closes because AlertDialog buttons dismiss it by default.
                                AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.dismiss();
                            }
                        });
        AlertDialog dlg = alertDialogBuilder.create();
        dlg.show();
    }

    /**
     * Saves the current time, reloads the list, shows a confirmation and recomputes the three
     * totals. The pattern yields day, full month name, year and 12-hour time with an AM/PM marker,
     * in the device's default locale.
     */
    public void Perbarui() {
        Calendar calendar1 = Calendar.getInstance();
        SimpleDateFormat dateFormatter1 = new SimpleDateFormat("dd MMMM yyyy hh:mm a");
        saveDateUpdate(dateFormatter1.format(calendar1.getTime()));

        SharedPreferences sp = getSharedPrefereces();

        // As in onCreate, the label shows the last row from getAllDateDO, not the time just saved.
        ArrayList<Date_DO> date_do_list = db.getAllDateDO();
        Date_DO date_do = new Date_DO();

        for (Date_DO date : date_do_list) {
            date_do = date;
        }

        dateupdate.setText(date_do.getDate_time());
        progressDialog.dismiss();
        showListDo();
        // Shown even when extractDataDo skipped insertion or stopped on an error.
        showCustomDialog("Data berhasil diperbarui..");

        // Same steps as CalcUpd, but run here whether or not the list has rows.
        Sum1 = db.getSum1();
        Sum2 = db.getSum2();
        Sum3 = db.getSum3();

        saveSum1(Sum1);
        saveSum2(Sum2);
        saveSum3(Sum3);

        String simpansum1 = sp.getString("sum1", null);
        String simpansum2 = sp.getString("sum2", null);
        String simpansum3 = sp.getString("sum3", null);

        umur1.setText(simpansum1);
        umur2.setText(simpansum2);
        umur3.setText(simpansum3);
    }

    /**
     * Binds each grouped row's name and three age values to a recycled row view and saves a tapped
     * row's keys before opening the detail screen.
     */
    public class ListViewAdapter extends ArrayAdapter<Do_shp> {

        Activity activity;
        int layoutResourceId;
        Do_shp doData;
        ArrayList<Do_shp> data = new ArrayList<>();

        public ListViewAdapter(Activity act, int layoutResourceId, ArrayList<Do_shp> data) {
            super(act, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            activity = act;
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            UserHolder holder = null;
            // Inflates and caches the four text views only for a new row; a recycled row gets its
            // holder back from the tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new UserHolder();
                holder.list_vtext = (TextView) row.findViewById(R.id.vtext);
                holder.list_umur1 = (TextView) row.findViewById(R.id.umur1);
                holder.list_umur2 = (TextView) row.findViewById(R.id.umur2);
                holder.list_umur3 = (TextView) row.findViewById(R.id.umur3);
                row.setTag(holder);
            } else {
                holder = (UserHolder) row.getTag();
            }

            // doData is overwritten on every bind, so the click listener reads data.get(position)
            // instead.
            doData = data.get(position);
            holder.list_vtext.setText(doData.getVtext());
            holder.list_umur1.setText(doData.getUmur1());
            holder.list_umur2.setText(doData.getUmur2());
            holder.list_umur3.setText(doData.getUmur3());

            // Set on every bind so a recycled row always acts on its current position.
            row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // String.valueOf turns a null value into the text "null" rather than failing.
                    String vstel = String.valueOf(data.get(position).getVstel());
                    String vtext = String.valueOf(data.get(position).getVtext());
                    Log.d(LOG_TAG, "NILAI VSTEL:" + vstel);
                    saveVstel(vstel);
                    saveVtext(vtext);
                    gotoDetailDO();
                }
            });

            return row;
        }

        class UserHolder {
            TextView list_vtext, list_umur1, list_umur2, list_umur3;
        }
    }

    /**
     * Opens the Send1 screen on top of this one, which stays on the back stack.
     */
    public void gotoSend1() {
        Intent myIntent = new Intent(DO_Gantung_Activity.this, Send1.class);
        startActivity(myIntent);
    }

    /**
     * finish removes this screen from the back stack, so leaving the detail screen does not return
     * here.
     */
    public void gotoDetailDO() {
        Intent myIntent = new Intent(DO_Gantung_Activity.this, Detail_DO_Gantung_Activity.class);
        startActivity(myIntent);
        finish();
    }

}
