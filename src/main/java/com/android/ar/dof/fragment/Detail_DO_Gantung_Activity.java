/*
 * Lists rows from the local database that match the stored "vstel" preference, and shows the last
 * stored update date and the stored "vtext" label. onCreate wires the views and then fills the
 * shared Kunag_list through updateContentRefreshDo, which hands off to showListDo to attach an
 * adapter. The search watcher rebuilds that same list on every edit: it runs a search query when
 * there is text and the full query when there is none. Tapping a row stores its kunag and name12
 * in the "gglc" preferences and opens DetailDoActivity. The back button and the back key both open
 * DO_Gantung_Activity, and every navigation finishes this activity.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.database.Date_DO;
import com.android.ar.dof.database.Kunag;
import com.android.ar.dof.home_menu.IconTextTabsActivity;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Detail_DO_Gantung_Activity extends FragmentActivity {
	private static final String LOG_TAG = IconTextTabsActivity.class
			.getSimpleName();
	private ImageView menuBackButton;
	private Context act;
	private String message;
	private String response_data;
	private ProgressDialog progressDialog;
	private DatabaseHandler db;
	private TextView dateupdate;
	private TextView vtext;
	private EditText search;
	private Handler handler = new Handler();
	private ListView listview;
	/**
	 * Every fill step clears and refills this one list. Each adapter built here holds this same
	 * list, so clearing it empties whatever the list view currently shows.
	 */
	private ArrayList<Kunag> Kunag_list = new ArrayList<Kunag>();
	private ArrayList<Kunag> kunag_list = new ArrayList<Kunag>();
	/**
	 * A new adapter is created on each fill that finds rows. It stays null until the first such
	 * fill.
	 */
	private ListViewAdapter cAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_do_gantung_activyty);

		act = this;
		db = new DatabaseHandler(Detail_DO_Gantung_Activity.this);
		listview = (ListView) findViewById(R.id.list_customer);
		listview.setItemsCanFocus(false);
		dateupdate = (TextView) findViewById(R.id.dateupdate);
		vtext = (TextView) findViewById(R.id.vtext);
		search = (EditText) findViewById(R.id.search);

		String vtext_value = getSharedPrefereces().getString("vtext", null);

		ArrayList<Date_DO> datedolist = db.getAllDateDO();

		// Starts as a fresh Date_DO so the label still gets a value when no date rows exist. What
		// getDate_time returns in that case depends on Date_DO.
		Date_DO datedo = new Date_DO();

		// keep the last stored update date
		for (Date_DO date : datedolist) {
			datedo = date;
		}

		// db now points to a second handler, and the watcher and fill methods below use this
		// instance.
		db = new DatabaseHandler(Detail_DO_Gantung_Activity.this);

		dateupdate.setText(datedo.getDate_time());

		vtext.setText(vtext_value);

		menuBackButton = (ImageView) findViewById(R.id.menuBackButton);
		menuBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoDashboard();

			}
		});

		// This must run after listview and db are assigned above, because it queries db and
		// changes the visibility of listview.
		updateContentRefreshDo();
		// Only onTextChanged does work, and it queries the database on every edit. For example,
		// typing "ab" runs two searched queries, and deleting back to "" runs getAllKunag with
		// vstel, which restores the full list.
		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (s.toString().length() > 0) {
					Kunag_list.clear();
					// vstel is read again on each edit, so a newly stored value takes effect on
					// the next keystroke.
					String vstel_value = getSharedPrefereces().getString(
							"vstel", null);
					ArrayList<Kunag> kunaglist = db.getAllKunagBaseOnSearch(
							s.toString(), vstel_value);

					if (kunaglist.size() > 0) {

						listview.setVisibility(View.VISIBLE);
						// Copies the eight fields shown into a new Kunag, so the list holds fresh
						// objects with only these fields set.
						for (int i = 0; i < kunaglist.size(); i++) {

							String jmldo = kunaglist.get(i).getJmldo();
							String kunag = kunaglist.get(i).getKunag();
							String name12 = kunaglist.get(i).getName12();
							String vbelnmx = kunaglist.get(i).getVbelnmx();
							String maxumur = kunaglist.get(i).getMaxumur();
							String umur1 = kunaglist.get(i).getUmur1();
							String umur2 = kunaglist.get(i).getUmur2();
							String umur3 = kunaglist.get(i).getUmur3();

							Kunag kunag_data = new Kunag();

							kunag_data.setJmldo(jmldo);
							kunag_data.setKunag(kunag);
							kunag_data.setName12(name12);
							kunag_data.setVbelnmx(vbelnmx);
							kunag_data.setMaxumur(maxumur);
							kunag_data.setUmur1(umur1);
							kunag_data.setUmur2(umur2);
							kunag_data.setUmur3(umur3);

							Kunag_list.add(kunag_data);

						}

						// Attaching a new adapter makes the list view redraw from Kunag_list,
						// which was refilled above.
						cAdapter = new ListViewAdapter(
								Detail_DO_Gantung_Activity.this,
								R.layout.list_item_detail_customer, Kunag_list);
						listview.setAdapter(cAdapter);
						cAdapter.notifyDataSetChanged();
					} else {
						// Kunag_list is already cleared here, so the adapter still attached to the
						// list view is told that it has zero rows while the view is hidden.
						listview.setVisibility(View.INVISIBLE);
						if (cAdapter != null) cAdapter.notifyDataSetChanged();
					}
				} else {
					// With empty text, the full vstel list replaces the search results.
					Kunag_list.clear();
					String vstel_value = getSharedPrefereces().getString(
							"vstel", null);
					ArrayList<Kunag> kunaglist = db.getAllKunag(vstel_value);

					if (kunaglist.size() > 0) {

						listview.setVisibility(View.VISIBLE);
						for (int i = 0; i < kunaglist.size(); i++) {

							String jmldo = kunaglist.get(i).getJmldo();
							String kunag = kunaglist.get(i).getKunag();
							String name12 = kunaglist.get(i).getName12();
							String vbelnmx = kunaglist.get(i).getVbelnmx();
							String maxumur = kunaglist.get(i).getMaxumur();
							String umur1 = kunaglist.get(i).getUmur1();
							String umur2 = kunaglist.get(i).getUmur2();
							String umur3 = kunaglist.get(i).getUmur3();

							Kunag kunag_data = new Kunag();

							kunag_data.setJmldo(jmldo);
							kunag_data.setKunag(kunag);
							kunag_data.setName12(name12);
							kunag_data.setVbelnmx(vbelnmx);
							kunag_data.setMaxumur(maxumur);
							kunag_data.setUmur1(umur1);
							kunag_data.setUmur2(umur2);
							kunag_data.setUmur3(umur3);

							Kunag_list.add(kunag_data);

						}

						cAdapter = new ListViewAdapter(
								Detail_DO_Gantung_Activity.this,
								R.layout.list_item_detail_customer, Kunag_list);
						listview.setAdapter(cAdapter);
						cAdapter.notifyDataSetChanged();
					} else {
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
	 * Fills Kunag_list and sets visibility but attaches no adapter. showListDo then clears the
	 * list and runs the same query again, so the rows that appear come from that second query.
	 */
	public void updateContentRefreshDo() {
		String vstel_value = getSharedPrefereces().getString("vstel", null);
		Kunag_list.clear();
		ArrayList<Kunag> kunaglist = db.getAllKunag(vstel_value);
		if (kunaglist.size() > 0) {

			listview.setVisibility(View.VISIBLE);
			for (int i = 0; i < kunaglist.size(); i++) {

				String jmldo = kunaglist.get(i).getJmldo();
				String kunag = kunaglist.get(i).getKunag();
				String name12 = kunaglist.get(i).getName12();
				String vbelnmx = kunaglist.get(i).getVbelnmx();
				String maxumur = kunaglist.get(i).getMaxumur();
				String umur1 = kunaglist.get(i).getUmur1();
				String umur2 = kunaglist.get(i).getUmur2();
				String umur3 = kunaglist.get(i).getUmur3();

				Kunag kunag_data = new Kunag();

				kunag_data.setJmldo(jmldo);
				kunag_data.setKunag(kunag);
				kunag_data.setName12(name12);
				kunag_data.setVbelnmx(vbelnmx);
				kunag_data.setMaxumur(maxumur);
				kunag_data.setUmur1(umur1);
				kunag_data.setUmur2(umur2);
				kunag_data.setUmur3(umur3);

				Kunag_list.add(kunag_data);

			}

		} else {
			listview.setVisibility(View.INVISIBLE);
		}

		showListDo();

	}

	/**
	 * Outside the watcher, this is the only path that builds and attaches an adapter. When the
	 * query returns nothing, the view is hidden and any earlier adapter stays attached.
	 */
	public void showListDo() {

		String vstel_value = getSharedPrefereces().getString("vstel", null);
		Kunag_list.clear();
		ArrayList<Kunag> kunaglist = db.getAllKunag(vstel_value);
		if (kunaglist.size() > 0) {

			listview.setVisibility(View.VISIBLE);
			for (int i = 0; i < kunaglist.size(); i++) {

				String jmldo = kunaglist.get(i).getJmldo();
				String kunag = kunaglist.get(i).getKunag();
				String name12 = kunaglist.get(i).getName12();
				String vbelnmx = kunaglist.get(i).getVbelnmx();
				String maxumur = kunaglist.get(i).getMaxumur();
				String umur1 = kunaglist.get(i).getUmur1();
				String umur2 = kunaglist.get(i).getUmur2();
				String umur3 = kunaglist.get(i).getUmur3();

				Kunag kunag_data = new Kunag();

				kunag_data.setJmldo(jmldo);
				kunag_data.setKunag(kunag);
				kunag_data.setName12(name12);
				kunag_data.setVbelnmx(vbelnmx);
				kunag_data.setMaxumur(maxumur);
				kunag_data.setUmur1(umur1);
				kunag_data.setUmur2(umur2);
				kunag_data.setUmur3(umur3);

				Kunag_list.add(kunag_data);

			}

			cAdapter = new ListViewAdapter(Detail_DO_Gantung_Activity.this,
					R.layout.list_item_detail_customer, Kunag_list);
			listview.setAdapter(cAdapter);
			cAdapter.notifyDataSetChanged();

		} else {
			listview.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * act is assigned at the top of onCreate, so calling this any earlier would dereference a null
	 * act.
	 */
	private SharedPreferences getSharedPrefereces() {
		// Every key this screen reads or writes ("vtext", "vstel", "kunag", "name12") lives in this
		// one private file.
		return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
	}

	/**
	 * commit writes synchronously, so the value is stored before gotoDetailDO starts the next
	 * screen.
	 */
	public void saveKunag(String kunag) {
		SharedPreferences.Editor e = getSharedPrefereces().edit();
		e.putString("kunag", kunag);
		e.commit();
	}

	public void saveName12(String name12) {
		SharedPreferences.Editor e = getSharedPrefereces().edit();
		e.putString("name12", name12);
		e.commit();
	}

	/**
	 * ArrayAdapter gets the same list as data, so its row count follows Kunag_list as that list is
	 * cleared and refilled.
	 */
	public class ListViewAdapter extends ArrayAdapter<Kunag> {
		Activity activity;
		int layoutResourceId;
		/**
		 * This field is overwritten each time getView runs. The click listener reads
		 * data.get(position) instead, so each row uses its own entry.
		 */
		Kunag kunagData;
		ArrayList<Kunag> data = new ArrayList<Kunag>();

		public ListViewAdapter(Activity act, int layoutResourceId,
				ArrayList<Kunag> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View rowView = convertView;
			UserHolder holder = null;

			// Looks up the child views once for each newly inflated row and stores them in the
			// tag. Recycled rows reuse the holder and skip findViewById.
			if (rowView == null) {

				LayoutInflater inflater = LayoutInflater.from(activity);
				rowView = inflater
						.inflate(layoutResourceId, parent, false);
				holder = new UserHolder();
				holder.list_jmldo = (TextView) rowView
						.findViewById(R.id.jmldo);
				holder.list_name12 = (TextView) rowView
						.findViewById(R.id.name12);
				holder.list_vbelnmx = (TextView) rowView
						.findViewById(R.id.vbelnmx);
				holder.list_max = (TextView) rowView.findViewById(R.id.maxumur);
				holder.list_umur1 = (TextView) rowView.findViewById(R.id.umur1);
				holder.list_umur2 = (TextView) rowView.findViewById(R.id.umur2);
				holder.list_umur3 = (TextView) rowView.findViewById(R.id.umur3);
				rowView.setTag(holder);
			} else {
				holder = (UserHolder) rowView.getTag();
			}

			kunagData = data.get(position);

			holder.list_jmldo.setText(kunagData.getJmldo());
			holder.list_name12.setText(kunagData.getName12());
			holder.list_vbelnmx.setText(kunagData.getVbelnmx());
			holder.list_max.setText(kunagData.getMaxumur());
			holder.list_umur1.setText(kunagData.getUmur1());
			holder.list_umur2.setText(kunagData.getUmur2());
			holder.list_umur3.setText(kunagData.getUmur3());

			// A new listener is set on each bind and captures the final position. Because data is
			// the shared list, a click reads whatever entry sits at that position at the moment of
			// the click.
			rowView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// String.valueOf turns a null kunag or name12 into the text "null", and that
					// text is what gets stored.
					String kunag = String.valueOf(data.get(position).getKunag());
					String name12 = String.valueOf(data.get(position).getName12());
					
					saveKunag(kunag);
					saveName12(name12);
					gotoDetailDO();
				}
			});

			return rowView;
		}

		class UserHolder {

			TextView list_jmldo;
			TextView list_name12;
			TextView list_vbelnmx;
			TextView list_max;
			TextView list_umur1;
			TextView list_umur2;
			TextView list_umur3;

		}
	}

	/**
	 * Finishing here keeps this screen off the back stack, so returning from DO_Gantung_Activity
	 * does not come back here.
	 */
	public void gotoDashboard() {
		Intent ird = new Intent(Detail_DO_Gantung_Activity.this,
				DO_Gantung_Activity.class);
		startActivity(ird);
		finish();
	}

	/**
	 * Started only from a row click, after saveKunag and saveName12 have committed the row's
	 * values.
	 */
	public void gotoDetailDO() {
		Intent ird = new Intent(Detail_DO_Gantung_Activity.this,
				DetailDoActivity.class);
		startActivity(ird);
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default back handling, so the back key does the same as
		// menuBackButton. All other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gotoDashboard();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

}
