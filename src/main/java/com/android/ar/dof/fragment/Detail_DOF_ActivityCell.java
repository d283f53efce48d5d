/*
 * Shows a list of DOF_stat rows and their subtotal for the "stat" and "plant_area" values kept in
 * the "gglc" preferences, with the last update date from the local database. onCreate loads the
 * full list and subtotal once. After that, a TextWatcher on the search field rebuilds the list on
 * every change: it uses the search query while text is present and the full query once the field
 * is empty. DOF_stat_list is shared by all loaders and by the adapter that wraps it, so each
 * rebuild clears it first. The back button and the back key both open DOF_Activity and finish this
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

public class Detail_DOF_ActivityCell extends FragmentActivity {

	/**
	 * LOG_TAG takes the simple name of IconTextTabsActivity, not of this class.
	 */
	private static final String LOG_TAG = IconTextTabsActivity.class
			.getSimpleName();

	private ImageView menuBackButton;
	private ProgressDialog progressDialog;
	private LinearLayout searchlay, headerlay;
	private DatabaseHandler db;
	private TextView titlemenu, subtot, dateupdate, vtext;
	private ListView listview;
	private ImageView searchbt;
	private EditText search;
	private ListViewAdapter cAdapter;
	private String message, subtotal, response_data;
	/**
	 * Holds the last value returned by getSumTOTCell and is overwritten on every Perbarui call.
	 */
	private int Sum1 = 0;
	private Context act;
	private Handler handler = new Handler();
	/**
	 * This single list is refilled by every loader and wrapped by every ListViewAdapter instance,
	 * so clearing it also empties whatever the list view currently shows.
	 */
	private ArrayList<DOF_stat> DOF_stat_list = new ArrayList<DOF_stat>();

	private ArrayList<Kunag> kunag_list = new ArrayList<Kunag>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_dof_activytycell);
		act = this;

		db = new DatabaseHandler(this);

		listview = (ListView) findViewById(R.id.list_customer);
		// With false, focus stays on the ListView itself rather than moving to views inside the
		// rows.
		listview.setItemsCanFocus(false);
		dateupdate = (TextView) findViewById(R.id.dateupdate);
		vtext = (TextView) findViewById(R.id.vtext);
		search = (EditText) findViewById(R.id.search);
		searchlay = (LinearLayout) findViewById(R.id.searchlay);
		headerlay = (LinearLayout) findViewById(R.id.headerlay);
		titlemenu = (TextView) findViewById(R.id.titleMenu);
		subtot = (TextView) findViewById(R.id.subtot);
		searchbt = (ImageView) findViewById(R.id.searchbt);
		// The search bar starts hidden behind the title; the search button and the header switch
		// between the two states.
		searchlay.setVisibility(View.INVISIBLE);
		titlemenu.setVisibility(View.VISIBLE);
		searchbt.setVisibility(View.VISIBLE);

		searchbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// swap the title for the search field and bring up the keyboard
				searchbt.setVisibility(View.INVISIBLE);
				titlemenu.setVisibility(View.INVISIBLE);
				searchlay.setVisibility(View.VISIBLE);
				search.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
			}

		});

		// Tapping the header hides the search bar but keeps its text, so the list stays filtered
		// by whatever was typed.
		headerlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchlay.setVisibility(View.INVISIBLE);
				titlemenu.setVisibility(View.VISIBLE);
				searchbt.setVisibility(View.VISIBLE);
			}

		});

		// Either key is null if it was never saved, and that null is passed unchanged to the
		// database queries and to vtext.
		SharedPreferences sharedPrefereces = getSharedPrefereces();
		String stat = sharedPrefereces.getString("stat", null);
		String plantarea = sharedPrefereces.getString("plant_area", null);

		// the last stored entry is the most recent update date
		ArrayList<Date_DOF> data = db.getAllDateDOF();
		// If no date rows exist, the loop never runs and this empty Date_DOF supplies the date
		// text.
		Date_DOF dateofupdate = new Date_DOF();
		for (Date_DOF dateDOF : data) {
			dateofupdate = dateDOF;
		}
		db = new DatabaseHandler(this);

		dateupdate.setText(dateofupdate.getDate_time());
		vtext.setText(stat);

		menuBackButton = (ImageView) findViewById(R.id.menuBackButton);
		menuBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoDashboard();
			}

		});

		// Shows the unfiltered list first, then the unfiltered subtotal with an empty search text.
		updateContentRefreshDo();
		Perbarui(stat, plantarea, "");

		// onTextChanged fires after every edit, so the database is queried once per keystroke.
		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Any non-empty text takes the search query; deleting the last character takes the
				// else branch, which restores the full list.
				if (s.toString().length() > 0) {

					// DOF_stat_list is the same list the adapter holds, so it is emptied before the
					// rebuild to avoid duplicate rows.
					DOF_stat_list.clear();

					SharedPreferences sharedPrefereces = getSharedPrefereces();
					String stat = sharedPrefereces.getString("stat", null);
					String planarea = sharedPrefereces.getString("plant_area",
							null);

					// The text is passed together with stat and plant area, so matches stay inside
					// the same stat and plant area as the full list.
					ArrayList<DOF_stat> data = db
							.getAllDOF_StatBaseOnSearchCell(s.toString(), stat,
									planarea);

					if (data.size() > 0) {
						listview.setVisibility(View.VISIBLE);
						// Each row is copied field by field into a new DOF_stat instead of adding
						// the returned object directly.
						for (int i = 0; i < data.size(); i++) {
							String plnarea = data.get(i).getPlnarea();
							String lotid = data.get(i).getLotid();
							String penrow = data.get(i).getPenrow();
							String dof = data.get(i).getDof();
							String wof = data.get(i).getWof();
							String head = data.get(i).getHead();

							DOF_stat dof_stat_data = new DOF_stat();
							dof_stat_data.setPlnarea(plnarea);
							dof_stat_data.setLotid(lotid);
							dof_stat_data.setPenrow(penrow);
							dof_stat_data.setDof(dof);
							dof_stat_data.setWof(wof);
							dof_stat_data.setHead(head);

							DOF_stat_list.add(dof_stat_data);
						}

						// A fresh adapter is built on each change, wrapping the DOF_stat_list that
						// was just refilled.
						cAdapter = new ListViewAdapter(
								Detail_DOF_ActivityCell.this,
								R.layout.list_item_detail_dof, DOF_stat_list);
						listview.setAdapter(cAdapter);
						cAdapter.notifyDataSetChanged();

						// The subtotal is filtered by the same text, so it matches the rows now
						// listed.
						Perbarui(stat, planarea, s.toString());

					} else {
						// When nothing matches, the list is hidden and told that it is empty,
						// and the subtotal follows the filter.
						listview.setVisibility(View.INVISIBLE);
						if (cAdapter != null) cAdapter.notifyDataSetChanged();
						Perbarui(stat, planarea, s.toString());
					}

				} else {
					// An empty field rebuilds the list from the same unfiltered query that
					// showListDo uses.
					DOF_stat_list.clear();

					SharedPreferences sharedPrefereces = getSharedPrefereces();
					String stat = sharedPrefereces.getString("stat", null);
					String planarea = sharedPrefereces.getString("plant_area",
							null);

					ArrayList<DOF_stat> data = db
							.getAllDOF_StatCell(stat, planarea);

					if (data.size() > 0) {
						listview.setVisibility(View.VISIBLE);
						for (int i = 0; i < data.size(); i++) {
							String plnarea = data.get(i).getPlnarea();
							String lotid = data.get(i).getLotid();
							String penrow = data.get(i).getPenrow();
							String dof = data.get(i).getDof();
							String wof = data.get(i).getWof();
							String head = data.get(i).getHead();

							DOF_stat dof_stat_data = new DOF_stat();
							dof_stat_data.setPlnarea(plnarea);
							dof_stat_data.setLotid(lotid);
							dof_stat_data.setPenrow(penrow);
							dof_stat_data.setDof(dof);
							dof_stat_data.setWof(wof);
							dof_stat_data.setHead(head);

							DOF_stat_list.add(dof_stat_data);
						}

						cAdapter = new ListViewAdapter(
								Detail_DOF_ActivityCell.this,
								R.layout.list_item_detail_dof, DOF_stat_list);
						listview.setAdapter(cAdapter);
						cAdapter.notifyDataSetChanged();

						Perbarui(stat, planarea, "");

					} else {
						// When the full query returns nothing, the list is hidden and Perbarui is
						// not called, so the subtotal keeps its last value.
						listview.setVisibility(View.INVISIBLE);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

	}

	/**
	 * Fills DOF_stat_list from the full query and then calls showListDo. That method clears the
	 * list and runs the same query again before attaching the adapter, so the shown rows come from
	 * the second query.
	 */
	public void updateContentRefreshDo() {

		SharedPreferences sharedPrefereces = getSharedPrefereces();
		String stat = sharedPrefereces.getString("stat", null);
		String planarea = sharedPrefereces.getString("plant_area", null);

		DOF_stat_list.clear();

		ArrayList<DOF_stat> data = db.getAllDOF_StatCell(stat, planarea);

		if (data.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for (int i = 0; i < data.size(); i++) {
				String plnarea = data.get(i).getPlnarea();
				String lotid = data.get(i).getLotid();
				String penrow = data.get(i).getPenrow();
				String dof = data.get(i).getDof();
				String wof = data.get(i).getWof();
				String head = data.get(i).getHead();

				DOF_stat dof_stat_data = new DOF_stat();
				dof_stat_data.setPlnarea(plnarea);
				dof_stat_data.setLotid(lotid);
				dof_stat_data.setPenrow(penrow);
				dof_stat_data.setDof(dof);
				dof_stat_data.setWof(wof);
				dof_stat_data.setHead(head);

				DOF_stat_list.add(dof_stat_data);
			}

		} else {
			listview.setVisibility(View.INVISIBLE);
		}
		showListDo();
	}

	/**
	 * Rebuilds DOF_stat_list from the full query and attaches a new adapter. With no rows it only
	 * hides the list, leaving any earlier adapter in place over the now empty list.
	 */
	public void showListDo() {

		SharedPreferences sharedPrefereces = getSharedPrefereces();
		String stat = sharedPrefereces.getString("stat", null);
		String planarea = sharedPrefereces.getString("plant_area", null);

		DOF_stat_list.clear();

		ArrayList<DOF_stat> data = db.getAllDOF_StatCell(stat, planarea);

		if (data.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for (int i = 0; i < data.size(); i++) {
				String plnarea = data.get(i).getPlnarea();
				String lotid = data.get(i).getLotid();
				String penrow = data.get(i).getPenrow();
				String dof = data.get(i).getDof();
				String wof = data.get(i).getWof();
				String head = data.get(i).getHead();

				DOF_stat dof_stat_data = new DOF_stat();
				dof_stat_data.setPlnarea(plnarea);
				dof_stat_data.setLotid(lotid);
				dof_stat_data.setPenrow(penrow);
				dof_stat_data.setDof(dof);
				dof_stat_data.setWof(wof);
				dof_stat_data.setHead(head);

				DOF_stat_list.add(dof_stat_data);
			}

			cAdapter = new ListViewAdapter(Detail_DOF_ActivityCell.this,
					R.layout.list_item_detail_dof, DOF_stat_list);
			listview.setAdapter(cAdapter);
			cAdapter.notifyDataSetChanged();

		} else {
			listview.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * All keys of this screen live in the private "gglc" preferences file.
	 */
	private SharedPreferences getSharedPrefereces() {
		// act is assigned in onCreate, so every preference helper here works only after onCreate
		// has set it.
		return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);

	}

	/**
	 * commit writes synchronously and returns a success flag, which is not checked here.
	 */
	public void saveKunag(String kunag) {
		SharedPreferences.Editor editor = getSharedPrefereces().edit();
		editor.putString("kunag", kunag);

		editor.commit();
	}

	public void saveName12(String name12) {
		SharedPreferences.Editor editor = getSharedPrefereces().edit();
		editor.putString("name12", name12);

		editor.commit();
	}

	/**
	 * Binds each DOF_stat to the six TextViews of list_item_detail_dof and recycles rows through a
	 * UserHolder stored in the row tag.
	 */
	public class ListViewAdapter extends ArrayAdapter<DOF_stat> {
		Activity activity;
		int layoutResourceId;
		DOF_stat dofStatData;

		ArrayList<DOF_stat> data = new ArrayList<DOF_stat>();

		/**
		 * The adapter keeps the caller's list, not a copy, so clearing or refilling DOF_stat_list
		 * changes what it shows.
		 */
		public ListViewAdapter(Activity act, int layoutResourceId,
				ArrayList<DOF_stat> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled convertView reuses its tagged holder, skipping the six findViewById
			// lookups; a row is inflated only when none is offered.
			View row = convertView;
			UserHolder holder = null;
			if (row == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);
				// Passing parent with attachToRoot false applies the row's layout params while
				// leaving it to the ListView to add the row.
				row = inflater.inflate(layoutResourceId, parent, false);
				holder = new UserHolder();

				holder.list_plnarea = (TextView) row
						.findViewById(R.id.plnarea_);

				holder.list_lotid = (TextView) row
						.findViewById(R.id.lotid_);

				holder.list_penrow = (TextView) row
						.findViewById(R.id.penrow_);

				holder.list_dof = (TextView) row
						.findViewById(R.id.dof_);

				holder.list_wof = (TextView) row
						.findViewById(R.id.wof_);

				holder.list_head = (TextView) row
						.findViewById(R.id.head_);

				row.setTag(holder);
			} else {
				holder = (UserHolder) row.getTag();
			}

			// position indexes the shared DOF_stat_list; dofStatData is reassigned on each call
			// and holds only the row last bound.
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
		 * Caches a row's six TextViews so binding can skip view lookups.
		 */
		class UserHolder {
			TextView list_plnarea, list_lotid, list_penrow, list_dof, list_wof,
					list_head;
		}

	}

	/**
	 * finish after startActivity removes this screen from the back stack, so pressing back in
	 * DOF_Activity does not return here.
	 */
	public void gotoDashboard() {

		Intent i = new Intent(Detail_DOF_ActivityCell.this,
				DOF_Activity.class);
		startActivity(i);
		finish();
	}

	/**
	 * Recomputes the subtotal for the stored stat and plant area, limited by the search text. An
	 * empty text is passed when no search is active. The sum is written to "sumtot" and read back
	 * as a string before it is formatted.
	 */
	public void Perbarui(final String stat, final String planarea, final String searchText) {

		SharedPreferences sharedPrefereces = getSharedPrefereces();

		// searchText narrows the sum; the empty string is the no-filter case used from onCreate
		// and from the cleared search field.
		Sum1 = db.getSumTOTCell(stat, planarea, searchText);

		// commit completes before getString runs, so the string read back is the one just written.
		saveSumDOF1(Sum1);
		String sumtot = sharedPrefereces.getString("sumtot", null);
		// afterTextChangeda sets the subtotal field as a side effect; if parsing fails, subtot
		// shows the previous subtotal, or null before any success.
		afterTextChangeda(sumtot);
		subtot.setText(subtotal);

	}

	public void afterTextChangeda(String text) {
		try {
			// For example, a sum of 1234567 is stored as "1234567" and formatted here as
			// "1,234,567"; %,d uses the default locale's grouping separator. A non-numeric string
			// is caught and leaves subtotal unchanged.
			subtotal = String.format("%,d", Long.parseLong(text.toString()));
		} catch (NumberFormatException e) {

		}
	}

	public void saveSumDOF1(int sum) {
		SharedPreferences.Editor editor = getSharedPrefereces().edit();
		// The int is stored as a decimal string, so a sum of 0 becomes "0".
		editor.putString("sumtot", String.valueOf(sum));

		editor.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish does not run and navigation
		// goes through gotoDashboard instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			gotoDashboard();

			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
}
