/*
 * Shows a summary of DOF records kept in the local database through DatabaseHandler: a list of
 * per-status rows with G01, N01 and subtotal counts, three headline totals, and the time of the
 * last update. onCreate wires the views and then calls updateContentRefreshDo, which reads the
 * stored rows and starts a download through fetchDataFromApi when the table is empty. A download
 * queues an OkHttp call from the executor; on success extractDataDof replaces the stored DOF table
 * and Perbarui refreshes the date, list and totals on the UI thread. Taps store selection keys in
 * the "gglc" preferences, then start a detail activity and finish this one.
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
import android.view.animation.AccelerateDecelerateInterpolator;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DOF_Activity extends AppCompatActivity  {
    private static final String LOG_TAG = "DOF_Activity";
    private ImageButton syn;
    private TextView dateupdate;
    private TextView umur1,umur2,umur3;
    /**
     * Same object as this. getSharedPrefereces and showCustomDialog go through it, so it must be
     * set before either runs, which onCreate does before anything else.
     */
    private Context act;
    /**
     * One dialog is reused by every download. fetchDataFromApi sets its message before showing it,
     * the HTTP callbacks hide it, and showCustomDialog and Perbarui dismiss it.
     */
    private ProgressDialog progressDialog;
    private ImageView menuBackButton;

    private DatabaseHandler db;
    /**
     * Created while the activity is being constructed on the main thread, so it is bound to the
     * main looper and the runnables extractDataDof posts run on the UI thread.
     */
    private Handler handler = new Handler();
    private ListView listview;
    /**
     * Rows backing the list. updateContentRefreshDo and showListDo both clear and refill it, and
     * the adapter holds this same list object.
     */
    private ArrayList<Dof_summary> DOF_list = new ArrayList<>();
    private ArrayList<Kunag> Kunag_list = new ArrayList<>();

    private ListViewAdapter cAdapter;

    /**
     * Written by afterTextChanged, afterTextChanged1 and afterTextChanged2 for the row being
     * bound, and read back in the same getView call.
     */
    private String formattedG01;
    private String formattedN01;
    private String formattedSubtot;

    /**
     * Headline totals written by the afterTextChangeda helpers. They stay null until a parse
     * succeeds, and a later failed parse leaves the previous text in place.
     */
    private String formattedSum1;
    private String formattedSum2;
    private String formattedSum3;
    /**
     * Totals last read from the database by CalcUpd or Perbarui.
     */
    int Sum1, Sum2;
    int Sum3 = 0;
    private String message;
    /**
     * Backup folder under the external storage root; onCreate creates it when it is missing.
     */
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Backup/";
    ArrayList<Uri> uris = new ArrayList<Uri>();
    DBHelper dbHelper;
    DBQueries dbQueries;

    private String response_data;
    /**
     * Built in onCreate with a 10 second connect timeout and a 30 second read timeout.
     */
    private OkHttpClient client;
    private ExecutorService executorService;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dof_activity);

        act = this;

        db = new DatabaseHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Downloading...");
        // The back key can cancel the dialog but a touch outside cannot; a cancel runs the
        // listener that fetchDataFromApi installs.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        syn  = (ImageButton) findViewById(R.id.syn);

        listview = (ListView)findViewById( R.id.list );

        dateupdate  = (TextView) findViewById(R.id.dateupdate);

        umur1 = (TextView) findViewById(R.id.umur1);
        umur2 = (TextView) findViewById(R.id.umur2);
        umur3 = (TextView) findViewById(R.id.umur3);

        menuBackButton = (ImageView)findViewById(R.id.menuBackButton);


        menuBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDashboard();
            }
        });

        listview.setItemsCanFocus(false);
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Fixed pool of four threads, shut down with the screen. Each tap on the sync button queues
        // one more task.
        executorService = Executors.newFixedThreadPool(4);

        syn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fetchDataFromApi();
            }
        });

        // mkdirs also creates any missing parent folders; its result is only logged and does not
        // stop the screen from loading.
        File folder = new File(directory_path);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
            Log.v("File Created", String.valueOf(success));
        }

        // the last entry holds the latest update time
        ArrayList<Date_DOF> array_list = db.getAllDateDOF();
        // Fallback for when no date rows exist, so the label reads from a blank object rather than
        // a null reference.
        Date_DOF ud = new Date_DOF();
        for (Date_DOF check : array_list) {
            ud = check;
        }

        dateupdate.setText(ud.getDate_time());

        // umur1 and umur2 store a plant area key before opening the total-by-cell detail, while
        // umur3 stores nothing and opens the all-cells view. The 350 ms delay lets the 300 ms
        // scale-up of animateLayout play before this activity finishes.
        umur1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                savePlantArea("G01");
                animateLayout(view);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoDetailDObyCellTot();
                    }
                }, 350);


            }
        });

        umur2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                savePlantArea("N01");
                animateLayout(view);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoDetailDObyCellTot();
                    }
                }, 350);


            }
        });

        umur3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                animateLayout(view);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoDetailDObyCellAll();
                    }
                }, 350);


            }
        });

        // Fills the list and totals from the database; on a first run with an empty table this
        // also starts a download.
        updateContentRefreshDo();

    }

    /**
     * Plays the bounce animation on the sync button, which it looks up by id again instead of
     * using the syn field.
     */
    public void didTapButton(View button) {

        ImageButton syn = (ImageButton) findViewById(R.id.syn);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        syn.startAnimation(myAnim);

    }


    /**
     * Shows the progress dialog, then queues a task that builds the request URL and enqueues an
     * asynchronous OkHttp call, so the pool thread only builds and hands off the request. Both
     * callbacks run off the UI thread and switch back through runOnUiThread before touching the
     * dialog or views.
     */
    private void fetchDataFromApi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage(getResources().getString(R.string.MSG_DLG_LABEL_SYNRONISASI_DATA));
                        progressDialog.show();
                        // The listener only shows a message; the enqueued call keeps running and
                        // its callback still fires when it completes.
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                                final String message = getResources().getString(R.string.MSG_DLG_LABEL_SYNRONISASI_DATA_CANCEL);
                                showCustomDialog(message);
                            }
                        });

                    }
                });
            }
        });

        executorService.execute(new Runnable() {
            @Override
            public void run() {

                // Base URL from SHARED_PREFERENCES_URL_SERVER, or the default when none is saved,
                // joined to the download path by plain string concatenation.
                Request request = new Request.Builder()
                        .url(getSharedPrefereces().getString(AppVar.SHARED_PREFERENCES_URL_SERVER, "https://dof-api.example/") + AppVar.CONFIG_APP_URL_DOWNLOAD_DOF)
                        .build();

                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // handle connection errors here
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.hide();
                                showCustomDialog("Galat saat download, "+e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read in full on the OkHttp thread before switching threads;
                        // ResponseBody.string() consumes and closes the body, so it can be read
                        // only once.
                        if (response.isSuccessful()) {
                            final String responseData = response.body().string();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.hide();
                                    extractDataDof(responseData);
                                }
                            });

                        } else {
                            // No body is read on a non-2xx reply, so the response is closed here
                            // to release its connection.
                            response.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.hide();
                                    showCustomDialog("Server tidak merespond");
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executorService.shutdown();
    }


    /**
     * Expects a JSON object holding a "dof" array. The old table is deleted only after that array
     * is found, so a packet without it leaves the stored rows untouched. Perbarui runs whether or
     * not parsing succeeded. The error dialog is posted, so it is created after the success dialog
     * that Perbarui shows directly and appears on top of it.
     */
    public void extractDataDof(String input) {

        String message;
        try{
            JSONObject objRoot = new JSONObject(input);
            JSONArray dof = objRoot.getJSONArray("dof");
            db.deleteTableDof();
            db.addDOF_status(dof);
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            message = e.toString();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomDialog("Tidak dapat mengurai paket, info : " + message);
                }
            });
        }

        Perbarui();
    }


    /**
     * Each save method writes one key to the "gglc" preferences with commit, which returns only
     * after the write, so the value is stored before the next activity starts.
     */
    public void saveStat(String stat) {
        SharedPreferences prefs = getSharedPrefereces();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("stat", stat);
        editor.commit();
    }

    public void savePlantArea(String plant_area) {
        SharedPreferences prefs = getSharedPrefereces();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("plant_area", plant_area);
        editor.commit();
    }

    public void savePlantArea1(String plant_area1) {
        SharedPreferences prefs = getSharedPrefereces();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("plant_area1", plant_area1);
        editor.commit();
    }


    /**
     * Sums are stored as strings, so CalcUpd and Perbarui read them back with getString and parse
     * them again.
     */
    public void saveSumDOF1(int sum) {
        SharedPreferences prefs = getSharedPrefereces();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("sumDOF1", String.valueOf(sum));
        editor.commit();
    }

    public void saveSumDOF2(int sum) {
        SharedPreferences prefs = getSharedPrefereces();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("sumDOF2", String.valueOf(sum));
        editor.commit();
    }

    public void saveSumDOF3(int sum) {
        SharedPreferences prefs = getSharedPrefereces();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("sumDOF3", String.valueOf(sum));
        editor.commit();
    }




    /**
     * Every preference this screen uses lives in the private "gglc" file. It goes through act, so
     * onCreate must have run first.
     */
    private SharedPreferences getSharedPrefereces() {
        return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
    }


    SQLiteToExcel sqliteToExcel;
    SQLiteToExcel1 sqliteToExcel1;
    SQLiteToExcel2 sqliteToExcel2;
    SQLiteToExcel3 sqliteToExcel3;


    /**
     * Blocking GET with the Apache client. It sets the calling thread's StrictMode policy to
     * permitAll, so a network call on the main thread is not rejected. It returns null when the
     * request throws.
     */
    public HttpResponse getDownloadData(String url) {
        HttpResponse response = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        try {
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            response = client.execute(get);

        } catch (UnsupportedEncodingException e1) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Copies the stored rows into DOF_list and refreshes the totals, then showListDo clears and
     * reloads the same rows and sets the adapter. When the count is zero the download starts, but
     * this method carries on with whatever is stored; Perbarui refreshes the screen again once the
     * download succeeds.
     */
    public void updateContentRefreshDo() {
        String stat,g01,n01, subtot, color1;


        DOF_list.clear();
        ArrayList<Dof_summary> array_list = db.getAllDOf_summary();
        int count = db.getCountDof();
        if (count == 0){ // nothing stored yet, download from the server

            fetchDataFromApi();
        }
        if (array_list.size() > 0) {
            listview.setVisibility(View.VISIBLE);



            for (int i = 0; i < array_list.size(); i++) {



                stat = array_list.get(i).getStat();
                g01 = array_list.get(i).getG01();
                n01 = array_list.get(i).getN01();
                subtot = array_list.get(i).getSubtot();

                color1 = array_list.get(i).getColor1();



                // Only stat, G01, N01, subtotal and color are copied into the new row object.
                Dof_summary dof_summary = new Dof_summary();
                dof_summary.setStat(stat);
                dof_summary.setG01(g01);
                dof_summary.setN01(n01);
                dof_summary.setSubtot(subtot);
                dof_summary.setColor1(color1);



                DOF_list.add(dof_summary);


            }


            // Totals are recomputed only when rows exist; with an empty table the headline labels
            // keep the text they already had.
            CalcUpd();

        } else {
            listview.setVisibility(View.INVISIBLE);
        }
        showListDo();

    }



    /**
     * Reads the three sums from the database, saves them as strings, reads them back and formats
     * them for the headline labels. For example, Sum1 = 1234567 is stored as "1234567" and shown
     * as "1,234,567".
     */
    public void CalcUpd() {

        Sum1 = db.getSumDOF1();
        Sum2 = db.getSumDOF2();
        Sum3 = db.getSumDOF3();

        saveSumDOF1(Sum1);
        saveSumDOF2(Sum2);
        saveSumDOF3(Sum3);

        SharedPreferences lprefs = getSharedPrefereces();


        // The null default is never returned here, because all three keys were committed just
        // above.
        String SumDOF1 = lprefs.getString("sumDOF1", null);
        String SumDOF2 = lprefs.getString("sumDOF2", null);
        String SumDOF3 = lprefs.getString("sumDOF3", null);

        afterTextChangeda(SumDOF1);
        afterTextChangeda1(SumDOF2);
        afterTextChangeda2(SumDOF3);


        umur1.setText(formattedSum1);
        umur2.setText(formattedSum2);
        umur3.setText(formattedSum3);

    }

    /**
     * Reloads DOF_list from the database and builds a new adapter on every call. When there are no
     * rows it hides the list and keeps the old adapter.
     */
    public void showListDo() {



        String stat,g01,n01, subtot, color1;

        DOF_list.clear();
        ArrayList<Dof_summary> array_list = db.getAllDOf_summary();

        if (array_list.size() > 0) {

            listview.setVisibility(View.VISIBLE);

            for(int i = 0; i < array_list.size(); i++) {

                stat = array_list.get(i).getStat();
                g01 = array_list.get(i).getG01();
                n01 = array_list.get(i).getN01();
                subtot = array_list.get(i).getSubtot();

                color1 = array_list.get(i).getColor1();



                Dof_summary dof_summary = new Dof_summary();
                dof_summary.setStat(stat);
                dof_summary.setG01(g01);
                dof_summary.setN01(n01);
                dof_summary.setSubtot(subtot);
                dof_summary.setColor1(color1);


                DOF_list.add(dof_summary);

            }

            // The new adapter replaces the previous one and holds DOF_list by reference.
            cAdapter = new ListViewAdapter(this, R.layout.list_item_dof, DOF_list);
            listview.setAdapter(cAdapter);
            cAdapter.notifyDataSetChanged();

        } else {
            listview.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Scales the view up to 1.2 over 300 ms, then back to 1.0 over another 300 ms. Below API 16,
     * where withEndAction is unavailable, it does nothing.
     */
    private void animateLayout(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                        }
                    })
                    .start();
        }
    }

    /**
     * Binds each Dof_summary to a row. It holds DOF_list itself, so clearing DOF_list also empties
     * the adapter's data.
     */
    public class ListViewAdapter extends ArrayAdapter<Dof_summary> {
        Activity activity;
        int layoutResourceId;
        ArrayList<Dof_summary> data = new ArrayList<Dof_summary>();
        /**
         * Row currently being bound; it is overwritten by each getView call.
         */
        Dof_summary dofData;


        public ListViewAdapter(
                Activity act,
                int layoutResourceId,
                ArrayList<Dof_summary> data) {
            super(act, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.activity = act;
            this.data = data;
            notifyDataSetChanged();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View holder pattern: the five views are looked up once when a row is inflated, and a
            // recycled convertView gets them back from its tag.
            View row = convertView;
            UserHolder holder = null;
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new UserHolder();
                holder.list_vtext = (TextView)row.findViewById(R.id.vtext);
                holder.list_umur1 = (TextView)row.findViewById(R.id.umur1);
                holder.list_umur2 = (TextView)row.findViewById(R.id.umur2);
                // The third count cell is the view with id total.
                holder.list_umur3 = (TextView)row.findViewById(R.id.total);
                holder.list_lay = (LinearLayout) row.findViewById(R.id.list_layout);



                row.setTag(holder);
            } else {
                holder = (UserHolder) row.getTag();
            }
            // The formatted fields are shared by every row and by the activity. A value that fails
            // to parse is shown as it is.
            dofData = data.get(position);



            afterTextChanged(dofData.getG01());
            afterTextChanged1(dofData.getN01());
            afterTextChanged2(dofData.getSubtot());

            holder.list_vtext.setText(dofData.getStat());
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // an empty string, and nothing here catches it. Stored colors must therefore be forms
            // like "#RRGGBB", "#AARRGGBB" or a named color.
            holder.list_lay.setBackgroundColor(Color.parseColor(dofData.getColor1()));

            holder.list_umur1.setText(formattedG01);
            holder.list_umur2.setText(formattedN01);
            holder.list_umur3.setText(formattedSubtot);

            // Listeners are set again on every bind, so a recycled row does not keep the position
            // it was bound to before.
            holder.list_umur1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    animateLayout(view);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // position is fixed when the row is bound, and data is the same list
                            // as DOF_list, so the lookup reads the current contents of that list.
                            String stat = String.valueOf(data.get(position).getStat());
                            saveStat(stat);

                            savePlantArea("G01");

                            gotoDetailDObyCell();
                        }
                    }, 350);


                }
            });

            holder.list_umur2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    animateLayout(view);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String stat = String.valueOf(data.get(position).getStat());
                            saveStat(stat);

                            // The N01 cell writes "plant_area1" rather than "plant_area" and opens
                            // a different detail screen than the G01 cell does.
                            savePlantArea1("N01");


                            gotoDetailDObyCell1();


                        }
                    }, 350);
                }
            });



            // A tap elsewhere on the row stores only the stat and opens the general detail screen,
            // with no animation or delay.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String stat =String.valueOf(data.get(position).getStat());

                    Log.d(LOG_TAG, "NILAI VSTEL:" + stat);


                    saveStat(stat);

                    gotoDetailDO();
                }
            });

            return row;
        }



        /**
         * Caches the row's views so getView can skip findViewById on recycled rows.
         */
        class UserHolder {
            TextView list_vtext;
            TextView list_umur1;
            TextView list_umur2;
            TextView list_umur3;
            LinearLayout list_lay;

        }
    }
    /**
     * Dismisses the progress dialog first so the alert is not left behind it, then shows a
     * non-cancelable alert with a single OK button. It goes through act, so onCreate must have
     * run.
     */
    public void showCustomDialog(String message) {

        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);


        alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(act.getApplicationContext().getResources().getString(R.string.MSG_DLG_LABEL_OK),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                alertDialogBuilder.create().dismiss();
                            }
                        });
        alertDialogBuilder.create().show();
    }



    /**
     * Formats with digit grouping, e.g. "1234567" becomes "1,234,567". String.format without a
     * locale uses the default one, so the separator follows the device. Text that doesn't parse as
     * a long is kept as it is. A null input is not caught.
     */
    public void afterTextChanged(String result) {
        try{
            long number = Long.parseLong(result.toString());
            formattedG01 = String.format("%,d", number);

        } catch (NumberFormatException e){
            formattedG01 = result;

        }

    }
    public void afterTextChanged1(String result) {
        try{
            long number = Long.parseLong(result.toString());
            formattedN01 = String.format("%,d", number);

        } catch (NumberFormatException e){
            formattedN01 = result;

        }

    }



    public void afterTextChanged2(String result) {
        try{
            long number = Long.parseLong(result.toString());
            formattedSubtot = String.format("%,d", number);

        } catch (NumberFormatException e){
            formattedSubtot = result;

        }

    }


    /**
     * Unlike afterTextChanged, a failed parse leaves the field unchanged: "12x" keeps the previous
     * total, or null if there was none yet. The other two afterTextChangeda helpers behave the
     * same way for their own fields.
     */
    public void afterTextChangeda(String sum) {
        try{
            long number = Long.parseLong(sum.toString());
            formattedSum1 = String.format("%,d", number);

        } catch (NumberFormatException e){

        }

    }



    public void afterTextChangeda1(String sum) {
        try{
            long number = Long.parseLong(sum.toString());
            formattedSum2 = String.format("%,d", number);

        } catch (NumberFormatException e){

        }

    }

    public void afterTextChangeda2(String sum) {
        try{
            long number = Long.parseLong(sum.toString());
            formattedSum3 = String.format("%,d", number);

        } catch (NumberFormatException e){

        }

    }


    /**
     * Runs after a download has been handled. It shows the latest update time, dismisses the
     * progress dialog, reloads the list, shows the success message, and recomputes the totals the
     * same way CalcUpd does. It does not check the row count, so it never starts another download.
     */
    public  void Perbarui() {



        SharedPreferences lprefs = getSharedPrefereces();



        // The last entry returned is taken as the latest update, as in onCreate.
        ArrayList<Date_DOF> array_list = db.getAllDateDOF();
        Date_DOF ud = new Date_DOF();
        for (Date_DOF check : array_list) {
            ud = check;

        }
        dateupdate.setText(ud.getDate_time());

        progressDialog.dismiss();


        showListDo();

        showCustomDialog("Data berhasil diperbarui..");
        Sum1 = db.getSumDOF1();
        Sum2 = db.getSumDOF2();
        Sum3 = db.getSumDOF3();

        saveSumDOF1(Sum1);
        saveSumDOF2(Sum2);
        saveSumDOF3(Sum3);

        String SumDOF1 = lprefs.getString("sumDOF1", null);
        String SumDOF2 = lprefs.getString("sumDOF2", null);
        String SumDOF3 = lprefs.getString("sumDOF3", null);

        afterTextChangeda(SumDOF1);
        afterTextChangeda1(SumDOF2);
        afterTextChangeda2(SumDOF3);


        umur1.setText(formattedSum1);
        umur2.setText(formattedSum2);
        umur3.setText(formattedSum3);

    }

    /**
     * Each navigation method starts its target and finishes this activity, so this screen is not
     * left on the back stack. Only the selections saved in preferences carry over.
     */
    public void gotoDetailDO() {
        startActivity(new Intent(this, Detail_DOF_Activity.class));
        finish();
    }

    public void gotoDetailDObyCell() {
        startActivity(new Intent(this, Detail_DOF_ActivityCell.class));
        finish();
    }
    public void gotoDetailDObyCellTot() {
        startActivity(new Intent(this, Detail_DOF_ActivityCellTot.class));
        finish();
    }
    public void gotoDetailDObyCellAll() {
        startActivity(new Intent(this, Detail_DOF_ActivityCellAll.class));
        finish();
    }
    public void gotoDetailDObyCell1() {
        startActivity(new Intent(this, Detail_DOF_ActivityCell1.class));
        finish();
    }


    /**
     * The back key opens MainMenu and finishes this screen; returning true consumes the event so
     * the default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoDashboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void gotoDashboard() {

        startActivity(new Intent(this, MainMenu.class));
        finish();
    }


}
