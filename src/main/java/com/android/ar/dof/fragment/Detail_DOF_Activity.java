/*
 * Shows the DOF stat rows stored in the local database for the "stat" value saved in shared
 * preferences, with a live search box and a formatted subtotal. onCreate reads the saved stat and
 * the last update date, fills the list through updateContentRefreshDo and showListDo, then calls
 * Perbarui for the subtotal. A TextWatcher on the search box repeats the query on each edit,
 * filtered when text is present and unfiltered when it is empty. DOF_stat_list is the list each
 * new ListViewAdapter is built over, so every refresh clears it, refills it and attaches a fresh
 * adapter. Both the back key and the back button leave for DOF_Activity.
 */
package com.android.ar.dof.fragment;

import android.app.Activity;
import android.app.AlertDialog;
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

public class Detail_DOF_Activity extends FragmentActivity {
	private static final String LOG_TAG = IconTextTabsActivity.class
			.getSimpleName();

	private ImageView menuBackButton;
	private AlertDialog dialog;
	private String response_data, message;
	private String subtotal;
	private TextView titlemenu;
	private TextView dateupdate;
	private TextView vtext;
	private TextView subtot;
	private LinearLayout searchlay;
	private LinearLayout headerlay;
	private EditText search;
	private ImageView searchbt;
	private ListView listview;
	private ProgressDialog progressDialog;
	private ListViewAdapter cAdapter;
	private DatabaseHandler db;
	private Context act;

	/**
	 * Backing list for every ListViewAdapter made here; the adapter keeps this same list, so
	 * clearing it empties the rows shown once the adapter is notified.
	 */
	private ArrayList<DOF_stat> DOF_stat_list = new ArrayList<DOF_stat>();

	private Handler handler = new Handler();
	/**
	 * Last total returned by getSumTOT, kept only until Perbarui saves it to preferences.
	 */
	private int Sum1 = 0;

	private ArrayList<Kunag> kunag_list = new ArrayList<Kunag>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_dof_activyty);

		act = this;
		db = new DatabaseHandler(Detail_DOF_Activity.this);

		listview = (ListView) findViewById(R.id.list_customer);
		listview.setItemsCanFocus(false);
		dateupdate = (TextView) findViewById(R.id.dateupdate);
		vtext = (TextView) findViewById(R.id.vtext);
		search = (EditText) findViewById(R.id.search);
		searchlay = (LinearLayout) findViewById(R.id.searchlay);
		headerlay = (LinearLayout) findViewById(R.id.headerlay);
		titlemenu = (TextView) findViewById(R.id.titleMenu);
		subtot = (TextView) findViewById(R.id.subtot);
		searchbt = (ImageView) findViewById(R.id.searchbt);
		// Starting state shows the title and search button and hides the search bar; the search
		// button swaps them, the header swaps them back.
		searchlay.setVisibility(View.INVISIBLE);
		titlemenu.setVisibility(View.VISIBLE);
		searchbt.setVisibility(View.VISIBLE);

		searchbt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				searchbt.setVisibility(View.INVISIBLE);
				titlemenu.setVisibility(View.INVISIBLE);
				searchlay.setVisibility(View.VISIBLE);
				search.requestFocus();

				// The keyboard is requested after focus moves to the search field, so typed text
				// goes into it.
				final InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputMgr.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
			}
		});

		headerlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the bar is hidden; the text stays in the search box, so the list and
				// subtotal stay filtered.
				searchlay.setVisibility(View.INVISIBLE);
				titlemenu.setVisibility(View.VISIBLE);
				searchbt.setVisibility(View.VISIBLE);
			}
		});

		// Null when "stat" was never saved; the same value goes to every query here and is shown
		// as the label text.
		final String stat = getSharedPrefereces().getString("stat", null);
		ArrayList<Date_DOF> datedof = db.getAllDateDOF();

		// keep the last stored update date
		Date_DOF date_dof = new Date_DOF();
		for (Date_DOF dateDOF : datedof) {
			date_dof = dateDOF;
		}

		db = new DatabaseHandler(Detail_DOF_Activity.this);

		// Shows the date of the last row returned by getAllDateDOF, or of a fresh Date_DOF when
		// there are none.
		dateupdate.setText(date_dof.getDate_time());
		vtext.setText(stat);

		menuBackButton = (ImageView) findViewById(R.id.menuBackButton);

		menuBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gotoDashboard();
			}
		});

		// updateContentRefreshDo fills DOF_stat_list, and showListDo then clears it, queries again
		// and attaches the adapter. Only the second pass reaches the ListView.
		updateContentRefreshDo();
		Perbarui(stat, "");

		//mulai aktifin search
		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs on every edit; clearing the box, say from "ab" to "", falls through to the
				// unfiltered query and the full list.
				if (s.toString().length() > 0) {

					DOF_stat_list.clear();

					String stat = getSharedPrefereces().getString("stat", null);
					ArrayList<DOF_stat> DOF_stats 
					= db.getAllDOF_StatBaseOnSearch(s.toString(), stat);

					// With no matches the list is hidden, told that it is empty, and the
					// subtotal follows the filter.
					if (DOF_stats.size() > 0) {
						listview.setVisibility(View.VISIBLE);
						for (int i = 0; i < DOF_stats.size(); i++) {
							String plnarea = DOF_stats.get(i).getPlnarea();
							String lotid = DOF_stats.get(i).getLotid();
							String penrow = DOF_stats.get(i).getPenrow();
							String dof = DOF_stats.get(i).getDof();
							String wof = DOF_stats.get(i).getWof();
							String head = DOF_stats.get(i).getHead();

							
							// Each result is copied field by field into a new DOF_stat before
							// joining the backing list.
							DOF_stat dof_stat = new DOF_stat();
							dof_stat.setPlnarea(plnarea);
							dof_stat.setLotid(lotid);
							dof_stat.setPenrow(penrow);
							dof_stat.setDof(dof);					
							dof_stat.setWof(wof);
							dof_stat.setHead(head);
							DOF_stat_list.add(dof_stat);
						}

						cAdapter = new ListViewAdapter(
								Detail_DOF_Activity.this,
								R.layout.list_item_detail_dof, DOF_stat_list);
						listview.setAdapter(cAdapter);
						cAdapter.notifyDataSetChanged();
						// The search text is passed on, so the subtotal follows the filter.
						Perbarui(stat, s.toString());
					} else {
						listview.setVisibility(View.INVISIBLE);
						// cAdapter is null until some earlier refresh found rows; otherwise it
						// still holds DOF_stat_list, cleared above, so the notify leaves it with
						// no rows.
						if (cAdapter != null) cAdapter.notifyDataSetChanged();
						Perbarui(stat, s.toString());
					}
				} else {
					DOF_stat_list.clear();

					String stat = getSharedPrefereces().getString("stat", null);
					ArrayList<DOF_stat> DOF_stats = db.getAllDOF_Stat(stat);

					if (DOF_stats.size() > 0) {
						listview.setVisibility(View.VISIBLE);

						for (int i = 0; i < DOF_stats.size(); i++) {
							String plnarea = DOF_stats.get(i).getPlnarea();
							String lotid = DOF_stats.get(i).getLotid();
							String penrow = DOF_stats.get(i).getPenrow();
							String dof = DOF_stats.get(i).getDof();
							String wof = DOF_stats.get(i).getWof();
							String head = DOF_stats.get(i).getHead();

							DOF_stat dof_stat = new DOF_stat();
							dof_stat.setPlnarea(plnarea);
							dof_stat.setLotid(lotid);
							dof_stat.setPenrow(penrow);
							dof_stat.setDof(dof);
							dof_stat.setWof(wof);
							dof_stat.setHead(head);

							DOF_stat_list.add(dof_stat);
						}

						cAdapter = new ListViewAdapter(
								Detail_DOF_Activity.this,
								R.layout.list_item_detail_dof, DOF_stat_list);
						listview.setAdapter(cAdapter);
						cAdapter.notifyDataSetChanged();
						Perbarui(stat, "");
					} else {
						// No Perbarui call in this branch, so the subtotal keeps its last value
						// when the full list is empty.
						listview.setVisibility(View.INVISIBLE);
					}

				}
			}
		});

	}

	/**
	 * 
	 * this method will fetch all DOF stat rows for the saved stat
	 * 
	 */

	public void updateContentRefreshDo() {
		final String stat = getSharedPrefereces().getString("stat", null);
		// Clearing first keeps rows from an earlier pass from being shown twice.
		DOF_stat_list.clear();

		ArrayList<DOF_stat> DOF_stats = db.getAllDOF_Stat(stat);

		if (DOF_stats.size() > 0) {
			listview.setVisibility(View.VISIBLE);

			for (int i = 0; i < DOF_stats.size(); i++) {
				String plnarea = DOF_stats.get(i).getPlnarea();
				String lotid = DOF_stats.get(i).getLotid();
				String penrow = DOF_stats.get(i).getPenrow();
				String dof = DOF_stats.get(i).getDof();
				String wof = DOF_stats.get(i).getWof();
				String head = DOF_stats.get(i).getHead();

				DOF_stat dof_stat = new DOF_stat();
				dof_stat.setPlnarea(plnarea);
				dof_stat.setLotid(lotid);
				dof_stat.setPenrow(penrow);
				dof_stat.setDof(dof);
				dof_stat.setWof(wof);
				dof_stat.setHead(head);

				DOF_stat_list.add(dof_stat);
			}

		} else {
			// With no rows the ListView is hidden, while any adapter it already has is left
			// attached.
			listview.setVisibility(View.INVISIBLE);
		}

		showListDo();
	}

	public void showListDo() {
		final String stat = getSharedPrefereces().getString("stat", null);

		DOF_stat_list.clear();

		ArrayList<DOF_stat> DOF_stats = db.getAllDOF_Stat(stat);

		if (DOF_stats.size() > 0) {
			listview.setVisibility(View.VISIBLE);

			for (int i = 0; i < DOF_stats.size(); i++) {
				String plnarea = DOF_stats.get(i).getPlnarea();
				String lotid = DOF_stats.get(i).getLotid();
				String penrow = DOF_stats.get(i).getPenrow();
				String dof = DOF_stats.get(i).getDof();
				String wof = DOF_stats.get(i).getWof();
				String head = DOF_stats.get(i).getHead();

				DOF_stat dof_stat = new DOF_stat();
				dof_stat.setPlnarea(plnarea);
				dof_stat.setLotid(lotid);
				dof_stat.setPenrow(penrow);
				dof_stat.setDof(dof);
				dof_stat.setWof(wof);
				dof_stat.setHead(head);

				DOF_stat_list.add(dof_stat);
			}

			// A new adapter over the refilled list replaces any earlier one, so the ListView shows
			// exactly this query's rows.
			cAdapter = new ListViewAdapter(this,
					R.layout.list_item_detail_dof, DOF_stat_list);
			listview.setAdapter(cAdapter);
			cAdapter.notifyDataSetChanged();
		} else {
			listview.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * All keys here share the private "gglc" file.
	 */
	private SharedPreferences getSharedPrefereces() {
		return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
	}

	public void saveKunag(String kunag) {
		// commit writes synchronously; its success flag is not checked.
		SharedPreferences.Editor editor = getSharedPrefereces().edit();
		editor.putString("kunag", kunag);
		editor.commit();
	}

	public void saveName12(String name12) {
		SharedPreferences.Editor editor = getSharedPrefereces().edit();
		editor.putString("name12", name12);
		editor.commit();
	}

	public void gotoDashboard() {
		// finish() removes this activity from the back stack, so returning from DOF_Activity does
		// not land here.
		Intent intent = new Intent(this, DOF_Activity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Refreshes the subtotal for the given stat. The total is saved to preferences under "sumtot"
	 * as a decimal string, read back, then formatted. An empty searchText is what the full list uses.
	 */
	public void Perbarui(String stat, String searchText) {
		SharedPreferences pref = getSharedPrefereces();

		// Example: getSumTOT returns 1234567, which is stored as "1234567" under "sumtot", read
		// back and formatted as "1,234,567" by afterTextChangeda.
		Sum1 = db.getSumTOT(stat, searchText);

		saveSumDOF1(Sum1);
		String sumtot = pref.getString("sumtot", null);

		afterTextChangeda(sumtot);
		// subtotal may still hold an earlier value when formatting failed; if it has never been
		// set, the label is cleared.
		subtot.setText(subtotal);
	}

	public void afterTextChangeda(String sum) {

		try {
			// "%,d" inserts the default locale's grouping separator, so 1500 becomes "1,500" in an
			// English locale.
			subtotal = String
					.format("%,d", Long.parseLong(sum.toString()));
		} catch (NumberFormatException nfe) {
		}
	}

	public void saveSumDOF1(int sumtot) {
		SharedPreferences.Editor editor = getSharedPrefereces().edit();
		editor.putString("sumtot", String.valueOf(sumtot));
		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and opens DOF_Activity instead of only closing this
		// screen; other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gotoDashboard();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Binds each DOF_stat to one row of list_item_detail_dof, filling six text fields.
	 */
	public class ListViewAdapter extends ArrayAdapter<DOF_stat> {

		Activity activity;
		int layoutResourceId;
		DOF_stat dofStatData;

		ArrayList<DOF_stat> data = new ArrayList<DOF_stat>();

		public ListViewAdapter(Activity act, int layoutResourceId,
				ArrayList<DOF_stat> data) {

			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			// The list is kept by reference and not copied, so getView reads the activity's
			// DOF_stat_list directly.
			this.data = data;

			notifyDataSetChanged();

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View row = convertView;
			UserHolder holder = null;

			// A new row is inflated and its six views looked up only when no recycled row is
			// given; recycled rows reuse the holder stored in their tag.
			if (row == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);
				row = inflater.inflate(layoutResourceId, parent, false);
				holder = new UserHolder();

				holder.list_plnarea = (TextView) row.findViewById(R.id.plnarea_);
				holder.list_lotid = (TextView) row.findViewById(R.id.lotid_);
				holder.list_penrow = (TextView) row
						.findViewById(R.id.penrow_);
				holder.list_dof = (TextView) row.findViewById(R.id.dof_);
				holder.list_wof = (TextView) row.findViewById(R.id.wof_);
				holder.list_head = (TextView) row.findViewById(R.id.head_);

				row.setTag(holder);

			} else {
				holder = (UserHolder) row.getTag();

			}

			// position comes from the ListView and must fall within data; the field is overwritten
			// on each call and holds only the last row bound.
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
		 * Caches the six TextViews of one row so recycled rows skip findViewById.
		 */
		class UserHolder {
			TextView list_lotid;
			TextView list_penrow;
			TextView list_dof;
			TextView list_wof;
			TextView list_head;
			
			TextView list_plnarea;

		}
	}
}
