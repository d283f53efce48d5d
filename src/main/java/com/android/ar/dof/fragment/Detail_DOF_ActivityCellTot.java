/*
 * Shows a list of DOF_stat rows for the plant area saved under "plant_area" in the "gglc"
 * preferences, together with the last stored update date and a formatted total. On create,
 * updateContentRefreshDo and showListDo load all rows for that area into DOF_stat_list and attach
 * a ListViewAdapter. Perbarui then asks DatabaseHandler for the total, saves it to preferences as
 * "sumtot", reads it back and formats it into the subtot view. Typing in the search box reloads
 * the rows and the total for the typed text, and clearing the box brings back the unfiltered rows.
 * Both the on-screen back button and the hardware back key return to DOF_Activity and close this
 * screen.
 */
package com.android.ar.dof.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.database.DOF_stat;
import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.database.Date_DOF;
import com.android.ar.dof.database.Kunag;
import com.android.ar.dof.home_menu.IconTextTabsActivity;

import java.util.ArrayList;

public class Detail_DOF_ActivityCellTot extends FragmentActivity {


    /**
     * The activity itself, set in onCreate; getSharedPrefereces reads preferences through it, so
     * no preference read can happen before onCreate assigns it.
     */
    private Context act;
    private DatabaseHandler db;
    private ProgressDialog progressDialog;
    private ImageView menuBackButton, searchbt;
    private ListView listview;
    private ListViewAdapter cAdapter;
    private Handler handler = new Handler();
    private TextView dateupdate, titlemenu, subtot;
    private EditText search;
    private LinearLayout searchlay, headerlay;
    /**
     * subtotal holds the formatted total shown in subtot; only afterTextChangeda assigns it, so it
     * stays null until the first successful parse.
     */
    private String response_data, message, subtotal;
    private static final String LOG_TAG = IconTextTabsActivity.class
            .getSimpleName();

    /**
     * Backing list for every ListViewAdapter built here; each reload clears it and refills it with
     * copies of the query rows rather than the query objects themselves.
     */
    private ArrayList<DOF_stat> DOF_stat_list = new ArrayList<DOF_stat>();

    private ArrayList<Kunag> kunag_list = new ArrayList<Kunag>();

    /**
     * Raw total from the latest getSumTOTCelltot call; Perbarui stores it in preferences before
     * formatting it.
     */
    private int Sum1 = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_dof_activytycell_tot);

        act = this;

        db = new DatabaseHandler(this);

        listview = (ListView) findViewById(R.id.list_customer);
        // Lets a row take focus as a whole instead of passing focus to its child views.
        listview.setItemsCanFocus(false);
        dateupdate = (TextView)  findViewById(R.id.dateupdate);
        search = (EditText) findViewById(R.id.search);
		searchlay = (LinearLayout) findViewById(R.id.searchlay);
		headerlay = (LinearLayout) findViewById(R.id.headerlay);
        titlemenu = (TextView)  findViewById(R.id.titleMenu);
        subtot = (TextView)  findViewById(R.id.subtot);
        searchbt = (ImageView) findViewById(R.id.searchbt);

        // At start the title and search button are shown and the search bar is hidden; the two
        // click listeners below swap between these two states.
        searchlay.setVisibility(View.INVISIBLE);

        titlemenu.setVisibility(View.VISIBLE);
        searchbt.setVisibility(View.VISIBLE);
        searchbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchbt.setVisibility(View.INVISIBLE);
                titlemenu.setVisibility(View.INVISIBLE);
                searchlay.setVisibility(View.VISIBLE);
                // Focus must reach the search box before showSoftInput, or the keyboard request
                // has no view to attach to.
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Tapping the header hides the search bar again, but the typed text and the current filter
        // stay as they are.
        headerlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchlay.setVisibility(View.INVISIBLE);
                titlemenu.setVisibility(View.VISIBLE);
                searchbt.setVisibility(View.VISIBLE);
            }
        });
        // The plant area is read once here for the first total; the search listener reads it again
        // on each change, so a value saved later in preferences is still picked up.
        final String plantCode = getSharedPrefereces().getString("plant_area", null);

        ArrayList<Date_DOF> date_dof = db.getAllDateDOF();
        Date_DOF dof = new Date_DOF();
        // Keep the last stored update date
        for (Date_DOF dateDOF : date_dof) {
            dof = dateDOF;
        }
        String date_do = dof.getDate_time();
        dateupdate.setText(date_do);

        // The on-screen back button follows the same path as the hardware back key in onKeyDown.
        menuBackButton = (ImageView) findViewById(R.id.menuBackButton);
        menuBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gotoDashboard();
            }
        });

        // Update content
        updateContentRefreshDo();
        // An empty search means the total covers the whole plant area, the same as when the search
        // box is cleared.
        Perbarui(plantCode, "");

        // Runs on every edit, so each keystroke issues a fresh database query and recomputes the
        // total for the whole current text.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-empty query filters the rows by the typed text, and the total is
                // recomputed with that text. With no match the list is hidden and told that it is
                // empty.
                if (charSequence.toString().length() > 0) {
                    // The list is cleared first, so when there is no match the adapter's shared
                    // list is empty and notifyDataSetChanged shows no rows.
                    DOF_stat_list.clear();
                    final String plantCode = getSharedPrefereces().getString("plant_area", null);
                    // getAllDOF_StatBaseOnSearchCelltot gets the full current text, not only the
                    // changed characters; for example, typing "a" and then "b" queries with "ab".
                    ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatBaseOnSearchCelltot(charSequence.toString(), plantCode);
                    if (DOF_stats.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        for (int j = 0; j < DOF_stats.size(); j++) {
                            String plnarea12 = DOF_stats.get(j).getPlnarea();
                            String lotid12 = DOF_stats.get(j).getLotid();
                            String penrow12 = DOF_stats.get(j).getPenrow();
                            String dof12 = DOF_stats.get(j).getDof();
                            String wof12 = DOF_stats.get(j).getWof();
                            String head12 = DOF_stats.get(j).getHead();

                            DOF_stat dof_stat = new DOF_stat();
                            dof_stat.setPlnarea(plnarea12);
                            dof_stat.setLotid(lotid12);
                            dof_stat.setPenrow(penrow12);
                            dof_stat.setDof(dof12);
                            dof_stat.setWof(wof12);
                            dof_stat.setHead(head12);
                            DOF_stat_list.add(dof_stat);
                        }
                        // Set The Adapter
                        cAdapter = new ListViewAdapter(Detail_DOF_ActivityCellTot.this, R.layout.list_item_detail_dof, DOF_stat_list);
                        listview.setAdapter(cAdapter);
                        // notify data changes to list adapater
                        cAdapter.notifyDataSetChanged();
                        // The total is recomputed with the same search text, so the subtotal
                        // matches the filtered rows.
                        Perbarui(plantCode, charSequence.toString());
                    } else {
                        listview.setVisibility(View.INVISIBLE);
                        if (cAdapter != null) cAdapter.notifyDataSetChanged();
                        Perbarui(plantCode, charSequence.toString());
                    }
                } else {
                    // An empty box, such as after deleting the last character, restores the
                    // unfiltered query used on create.
                    DOF_stat_list.clear();
                    final String plantCode = getSharedPrefereces().getString("plant_area", null);
                    ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatCelltot(plantCode);
                    if (DOF_stats.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        for (int j = 0; j < DOF_stats.size(); j++) {
                            String plnarea12 = DOF_stats.get(j).getPlnarea();
                            String lotid12 = DOF_stats.get(j).getLotid();
                            String penrow12 = DOF_stats.get(j).getPenrow();
                            String dof12 = DOF_stats.get(j).getDof();
                            String wof12 = DOF_stats.get(j).getWof();
                            String head12 = DOF_stats.get(j).getHead();

                            DOF_stat dof_stat = new DOF_stat();
                            dof_stat.setPlnarea(plnarea12);
                            dof_stat.setLotid(lotid12);
                            dof_stat.setPenrow(penrow12);
                            dof_stat.setDof(dof12);
                            dof_stat.setWof(wof12);
                            dof_stat.setHead(head12);
                            DOF_stat_list.add(dof_stat);
                        }
                        // Set The Adapter
                        cAdapter = new ListViewAdapter(Detail_DOF_ActivityCellTot.this, R.layout.list_item_detail_dof, DOF_stat_list);
                        listview.setAdapter(cAdapter);
                        // notify data changes to list adapater
                        cAdapter.notifyDataSetChanged();
                        Perbarui(plantCode, "");
                    } else {
                        // With no rows the total is not recomputed, so subtot keeps the value from
                        // the last query.
                        listview.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Reads the plant area's rows into DOF_stat_list and hides the list view when there are none;
     * the adapter itself is attached by showListDo, called at the end.
     */
    public void updateContentRefreshDo() {
        final String plantCode = getSharedPrefereces().getString("plant_area", null);

        DOF_stat_list.clear();
        ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatCelltot(plantCode);
        if (DOF_stats.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            for (int j = 0; j < DOF_stats.size(); j++) {
                String plnarea12 = DOF_stats.get(j).getPlnarea();
                String lotid12 = DOF_stats.get(j).getLotid();
                String penrow12 = DOF_stats.get(j).getPenrow();
                String dof12 = DOF_stats.get(j).getDof();
                String wof12 = DOF_stats.get(j).getWof();
                String head12 = DOF_stats.get(j).getHead();

                DOF_stat dof_stat = new DOF_stat();
                dof_stat.setPlnarea(plnarea12);
                dof_stat.setLotid(lotid12);
                dof_stat.setPenrow(penrow12);
                dof_stat.setDof(dof12);
                dof_stat.setWof(wof12);
                dof_stat.setHead(head12);
                DOF_stat_list.add(dof_stat);
            }
        } else {
            listview.setVisibility(View.INVISIBLE);
        }
        // showListDo clears DOF_stat_list and reloads it with the same query, so the list it
        // attaches is the one that is finally shown.
        showListDo();
    }

    /**
     * DOF_stat_list is the same list object the adapter holds, so it is cleared and refilled before a
     * new adapter is attached. When there are no rows, the old adapter is kept and only the list
     * view is hidden.
     */
    public void showListDo() {
        final String plantCode = getSharedPrefereces().getString("plant_area", null);

        DOF_stat_list.clear();
        ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatCelltot(plantCode);
        if (DOF_stats.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            for (int j = 0; j < DOF_stats.size(); j++) {
                String plnarea12 = DOF_stats.get(j).getPlnarea();
                String lotid12 = DOF_stats.get(j).getLotid();
                String penrow12 = DOF_stats.get(j).getPenrow();
                String dof12 = DOF_stats.get(j).getDof();
                String wof12 = DOF_stats.get(j).getWof();
                String head12 = DOF_stats.get(j).getHead();

                DOF_stat dof_stat = new DOF_stat();
                dof_stat.setPlnarea(plnarea12);
                dof_stat.setLotid(lotid12);
                dof_stat.setPenrow(penrow12);
                dof_stat.setDof(dof12);
                dof_stat.setWof(wof12);
                dof_stat.setHead(head12);
                DOF_stat_list.add(dof_stat);
            }
            // Set The Adapter
            cAdapter = new ListViewAdapter(this, R.layout.list_item_detail_dof, DOF_stat_list);
            listview.setAdapter(cAdapter);
            // notify data changes to list adapater
            cAdapter.notifyDataSetChanged();
        } else {
            listview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds each DOF_stat row to the six text views of list_item_detail_dof. data is the caller's
     * list object itself, so clearing or refilling DOF_stat_list changes what this adapter shows.
     */
    public class ListViewAdapter extends ArrayAdapter<DOF_stat> {
        // Store the context
        Activity activity;
        // Store the list of objects
        ArrayList<DOF_stat> data = new ArrayList<DOF_stat>();
        // Store the resource
        int layoutResourceId;
        // Store the current item
        DOF_stat dofStatData;

        public ListViewAdapter(Activity act, int layoutResourceId,
                               ArrayList<DOF_stat> data) {
            // Pass context, row layout resource id, and the list to the base class
            super(act, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.activity = act;
            // Keeps a reference to the caller's list rather than a copy; getView reads rows from
            // it by position.
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            UserHolder holder;
            LayoutInflater inflater = LayoutInflater.from(activity);

            // A recycled row already carries its UserHolder in its tag, so findViewById runs only
            // when a row is first inflated.
            if (row == null) {
                // Inflate the layout
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new UserHolder();

                holder.list_plnarea = (TextView) row.findViewById(R.id.plnarea_);
                holder.list_lotid = (TextView) row.findViewById(R.id.lotid_);
                holder.list_penrow = (TextView) row.findViewById(R.id.penrow_);
                holder.list_dof = (TextView) row.findViewById(R.id.dof_);
                holder.list_wof = (TextView) row.findViewById(R.id.wof_);
                holder.list_head = (TextView) row.findViewById(R.id.head_);

                // Store the holder with the view
                row.setTag(holder);
            } else {
                holder = (UserHolder) row.getTag();
            }

            // dofStatData is overwritten on every call and only holds the row being bound at that
            // moment.
            dofStatData = data.get(position);

            holder.list_plnarea.setText(dofStatData.getPlnarea());
            holder.list_lotid.setText(dofStatData.getLotid());
            holder.list_penrow.setText(dofStatData.getPenrow());
            holder.list_dof.setText(dofStatData.getDof());
            holder.list_wof.setText(dofStatData.getWof());
            holder.list_head.setText(dofStatData.getHead());

            return row;
        }

        /**
         * Caches the six TextViews of one row so a recycled row can be filled without looking them
         * up again.
         */
        class UserHolder {
            TextView
                    list_plnarea,
                    list_lotid,
                    list_penrow,
                    list_dof,
                    list_wof,
                    list_head;
        }
    }

    /**
     * Every key used here ("plant_area", "kunag", "name12", "sumtot") lives in the same private
     * "gglc" file, shared with any code that opens it by that name.
     */
    private SharedPreferences getSharedPrefereces() {
        return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
    }

    /**
     * Saves the given value under "kunag", using commit so the write finishes before the method
     * returns.
     */
    public void saveKunag(String kunag) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("kunag", kunag);
        editor.commit();
    }

    /**
     * Saves the given value under "name12" with a synchronous commit.
     */
    public void saveName12(String name12) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name12", name12);
        editor.commit();
    }

    /**
     * Starts DOF_Activity and finishes this activity, so going back from there does not return to
     * this screen.
     */
    public void gotoDashboard() {
        Intent intent = new Intent(this, DOF_Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Gets the total for the plant area and search text, where an empty text means no filter. It
     * passes the total through preferences as "sumtot" and shows the formatted value; for example,
     * 12500 is saved as "12500" and shown as "12,500" in a locale that groups digits with commas.
     */
    public void Perbarui(String plantCode, String searchText) {
        final SharedPreferences pref = getSharedPrefereces();

        Sum1 = db.getSumTOTCelltot(plantCode, searchText);
        saveSumDOF1(Sum1);

        // The value read back is the one saveSumDOF1 has just committed, so it matches Sum1 as a
        // string.
        String sumtot = pref.getString("sumtot", null);
        afterTextChangeda(sumtot);
        subtot.setText(subtotal);

    }

    /**
     * Parses sum as a long and formats it with the default locale's grouping separators into
     * subtotal. If parsing fails, subtotal keeps its previous value.
     */
    public void afterTextChangeda(String sum) {
        try{
            // "%,d" adds grouping every three digits; for example, "1234567" becomes "1,234,567"
            // in an English locale.
            subtotal = String.format("%,d", Long.parseLong(sum.toString()));

        }
        catch (NumberFormatException e) {

        }
    }

    /**
     * Stores the total as a decimal string, so readers of "sumtot" must parse it back into a
     * number.
     */
    public void saveSumDOF1(int sum) {
        SharedPreferences sp = getSharedPrefereces();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sumtot", String.valueOf(sum));
        editor.commit();
    }

    /**
     * The back key takes the same path as the on-screen back button and reports the event as
     * handled; every other key falls through to the default behavior.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                gotoDashboard();
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}
