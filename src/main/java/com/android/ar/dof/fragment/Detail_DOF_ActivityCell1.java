/*
 * Shows a list of DOF_stat rows for the status and plant area stored under the "gglc" shared
 * preferences, with a search field that filters the rows and a formatted subtotal beside them.
 * onCreate wires the header, search and back controls, shows the update date from the last stored
 * Date_DOF, then builds the full list and computes the unfiltered subtotal. Every list refresh
 * clears DOF_stat_list, copies six fields per row from a DatabaseHandler query into new objects
 * and binds a new ListViewAdapter over that same list. Perbarui asks the database for a sum, saves
 * it under "sumtot", reads it back and formats it into subtot. The back key and the back button
 * both open DOF_Activity and finish this screen.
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

public class Detail_DOF_ActivityCell1 extends FragmentActivity {
	private Context act;
	private DatabaseHandler db;
	private LinearLayout searchlay,headerlay;
	private TextView subtot,titlemenu;
	private ImageView menuBackButton;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private TextView vtext,dateupdate;
	private EditText search;
	private ImageView searchbt;
	private static final String LOG_TAG = IconTextTabsActivity.class
			.getSimpleName();
	private String response_data,message;
	private String subtotal;
	/**
	 * Shared with every ListViewAdapter created here, so each refresh must clear it before
	 * refilling, or rows from the previous query would stay in the list.
	 */
	private ArrayList<DOF_stat> DOF_stat_list = new ArrayList<DOF_stat>();
	private ListViewAdapter cAdapter;
	private ListView listview;
	/**
	 * Holds the last sum from getSumTOTCell; it is only used to pass that sum on to saveSumDOF1.
	 */
	private int Sum1 = 0;
	private ArrayList<Kunag> kunag_list =new ArrayList<Kunag>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_dof_activytycell);

		act = this;
		db = new DatabaseHandler(this);
		listview = (ListView) findViewById(R.id.list_customer);
		listview.setItemsCanFocus(false);
		dateupdate = (TextView)findViewById(R.id.dateupdate);
		vtext = (TextView)findViewById(R.id.vtext);
		search = (EditText)findViewById(R.id.search);
		searchlay = (LinearLayout)findViewById(R.id.searchlay);
		headerlay = (LinearLayout)findViewById(R.id.headerlay);
		titlemenu = (TextView)findViewById(R.id.titleMenu);
		subtot = (TextView)findViewById(R.id.subtot);
		searchbt = (ImageView)findViewById(R.id.searchbt);
		
		// Starting state: the search row is hidden and the title and search icon show; the search
		// icon click and the header click swap between these two states.
		searchlay.setVisibility(View.INVISIBLE);
		titlemenu.setVisibility(View.VISIBLE);
		searchbt.setVisibility(View.VISIBLE);
		
		searchbt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchbt.setVisibility(View.INVISIBLE);
				titlemenu.setVisibility(View.INVISIBLE);
				searchlay.setVisibility(View.VISIBLE);
				// Focus goes to the field first so the soft keyboard opened next is attached to
				// it.
				search.requestFocus();
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				  imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		headerlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only hides the search row; the typed text stays, so the list and subtotal remain
				// filtered.
				searchlay.setVisibility(View.INVISIBLE);
				titlemenu.setVisibility(View.VISIBLE);
				searchbt.setVisibility(View.VISIBLE);
				
			}
		});
		
		SharedPreferences shared = getSharedPrefereces();
		// Both values are null when the key is absent and are passed to the queries unchanged.
		String stat = shared.getString("stat", null);
		String plant_area = shared.getString("plant_area1", null);
		ArrayList<Date_DOF> result = db.getAllDateDOF();
		// the last stored entry holds the update date
		Date_DOF date_dof = new Date_DOF();
	    // Keeps the last element. With an empty result, date_dof stays a new Date_DOF.
	    for (Date_DOF dateDOF : result) {
	    	date_dof = dateDOF; }
	    db = new DatabaseHandler(this);
	    dateupdate.setText(date_dof.getDate_time());
	    vtext.setText(stat);
		
		menuBackButton = (ImageView) findViewById(R.id.menuBackButton);
		menuBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gotoDashboard();
			}
		});
		
		
	    // Fills the list with every row for the stored status and plant area, then the empty
	    // search text makes the subtotal cover all of those rows.
	    updateContentRefreshDo();
	    Perbarui(stat,plant_area,"");
		
	    
	    search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				 // Any non-empty text filters the list; deleting the last character takes the else
				 // branch and reloads the full list. Both branches read the preferences again on
				 // each keystroke.
				 if(s.toString().length() >0){
					 DOF_stat_list.clear();
						SharedPreferences shared = getSharedPrefereces();
						String stat = shared.getString("stat", null);
						String plant_area = shared.getString("plant_area1", null);
						ArrayList<DOF_stat> result3 = db.getAllDOF_StatBaseOnSearchCell(s.toString(),stat,plant_area);
						// With no matching rows the list is hidden and told that it is empty,
						// and the subtotal follows the filter.
						if (result3.size() > 0) {
							listview.setVisibility(View.VISIBLE);
							// Copies only these six fields into new DOF_stat objects held in
							// DOF_stat_list, which the adapter shares.
							for(int a =0; a <result3.size(); a++){
					    		String plnarea = result3.get(a).getPlnarea();
					    		String lotid = result3.get(a).getLotid();
					    		String penrow = result3.get(a).getPenrow();
					    		String dof = result3.get(a).getDof();
					    		String wof = result3.get(a).getWof();
					    		String head = result3.get(a).getHead();
					    		DOF_stat dof_stat = new DOF_stat();


					    		
					    		dof_stat.setPlnarea(plnarea);
					    		dof_stat.setLotid(lotid);
					    		dof_stat.setPenrow(penrow);
					    		dof_stat.setDof(dof);
					    		dof_stat.setWof(wof);
								dof_stat.setHead(head);
								
					    		DOF_stat_list.add(dof_stat);
							
							
							
					    	
					    }
					    // A new adapter is made on every matching keystroke; it wraps the same
					    // DOF_stat_list, now refilled with only the matching rows.
					    cAdapter = new ListViewAdapter( Detail_DOF_ActivityCell1.this,R.layout.list_item_detail_dof, DOF_stat_list);
					    listview.setAdapter(cAdapter);
					    cAdapter.notifyDataSetChanged();
					    Perbarui(stat,plant_area,s.toString());
						
							
						}else{
							listview.setVisibility(View.INVISIBLE);
							// DOF_stat_list was cleared above, so notifying the existing adapter
							// makes the hidden list empty. cAdapter is null when no query so far
							// has returned rows, because an adapter is only created for a
							// non-empty result.
							if (cAdapter != null) cAdapter.notifyDataSetChanged();
							Perbarui(stat,plant_area,s.toString());
						}
				 }else{
					 DOF_stat_list.clear();
						SharedPreferences shared = getSharedPrefereces();
						String stat = shared.getString("stat", null);
						String plant_area = shared.getString("plant_area1", null);
						// Same query as showListDo, so clearing the search restores the list built
						// in onCreate.
						ArrayList<DOF_stat> result = db.getAllDOF_StatCell(stat,plant_area);
						if (result.size() > 0) {
							listview.setVisibility(View.VISIBLE);
							for(int a =0; a <result.size(); a++){
					    		String plnarea = result.get(a).getPlnarea();
					    		String lotid = result.get(a).getLotid();
					    		String penrow = result.get(a).getPenrow();
					    		String dof = result.get(a).getDof();
					    		String wof = result.get(a).getWof();
					    		String head = result.get(a).getHead();
					    		DOF_stat dof_stat = new DOF_stat();


					    		
					    		dof_stat.setPlnarea(plnarea);
					    		dof_stat.setLotid(lotid);
					    		dof_stat.setPenrow(penrow);
					    		dof_stat.setDof(dof);
					    		dof_stat.setWof(wof);
								dof_stat.setHead(head);
								
					    		DOF_stat_list.add(dof_stat);
							
							
							
					    	
					    }
					    cAdapter = new ListViewAdapter( Detail_DOF_ActivityCell1.this,R.layout.list_item_detail_dof, DOF_stat_list);
					    listview.setAdapter(cAdapter);
					    cAdapter.notifyDataSetChanged();
					    // An empty search text gives the unfiltered subtotal again.
					    Perbarui(stat,plant_area,"");
						
							
						}else{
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
	 * Loads the rows for the stored status and plant area. showListDo clears DOF_stat_list and
	 * queries again, so the list and adapter end up as showListDo builds them.
	 */
	public void updateContentRefreshDo() {
		SharedPreferences shared = getSharedPrefereces();
		String stat = shared.getString("stat", null);
		String plant_area = shared.getString("plant_area1", null);
		// Cleared before the query so that, when the result is empty, the list holds nothing.
		DOF_stat_list.clear();
		ArrayList<DOF_stat> result = db.getAllDOF_StatCell(stat,plant_area);
		if (result.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for(int a =0; a <result.size(); a++){
	    		String plnarea = result.get(a).getPlnarea();
	    		String lotid = result.get(a).getLotid();
	    		String penrow = result.get(a).getPenrow();
	    		String dof = result.get(a).getDof();
	    		String wof = result.get(a).getWof();
	    		String head = result.get(a).getHead();
	    		DOF_stat dof_stat = new DOF_stat();


	    		
	    		dof_stat.setPlnarea(plnarea);
	    		dof_stat.setLotid(lotid);
	    		dof_stat.setPenrow(penrow);
	    		dof_stat.setDof(dof);
	    		dof_stat.setWof(wof);
				dof_stat.setHead(head);
				
	    		DOF_stat_list.add(dof_stat);
			
			
			
	    	
	    }
		
			
		}else{
			listview.setVisibility(View.INVISIBLE);
		}
	    showListDo();
		
	}

	
	
	/**
	 * Clears and refills DOF_stat_list, then attaches a new adapter over it. With an empty result the
	 * list is hidden and the previous adapter is kept.
	 */
	public void showListDo() {

		SharedPreferences shared = getSharedPrefereces();
		String stat = shared.getString("stat", null);
		String plant_area = shared.getString("plant_area1", null);
		DOF_stat_list.clear();
		ArrayList<DOF_stat> result = db.getAllDOF_StatCell(stat,plant_area);
		if (result.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for(int a =0; a <result.size(); a++){
	    		String plnarea = result.get(a).getPlnarea();
	    		String lotid = result.get(a).getLotid();
	    		String penrow = result.get(a).getPenrow();
	    		String dof = result.get(a).getDof();
	    		String wof = result.get(a).getWof();
	    		String head = result.get(a).getHead();
	    		DOF_stat dof_stat = new DOF_stat();


	    		
	    		dof_stat.setPlnarea(plnarea);
	    		dof_stat.setLotid(lotid);
	    		dof_stat.setPenrow(penrow);
	    		dof_stat.setDof(dof);
	    		dof_stat.setWof(wof);
				dof_stat.setHead(head);
				
	    		DOF_stat_list.add(dof_stat);
			
			
			
	    	
	    }
	    cAdapter = new ListViewAdapter( Detail_DOF_ActivityCell1.this,R.layout.list_item_detail_dof, DOF_stat_list);
	    listview.setAdapter(cAdapter);
	    cAdapter.notifyDataSetChanged();
		
			
		}else{
			listview.setVisibility(View.INVISIBLE);
		}
		

	}

	/**
	 * Holds the same list object it is given, so clearing or refilling DOF_stat_list changes what
	 * this adapter shows.
	 */
	public class ListViewAdapter extends ArrayAdapter<DOF_stat> {

		/**
		 * Replaced in the constructor by the caller's list, so the initial empty list is never
		 * read.
		 */
		ArrayList<DOF_stat> data = new ArrayList<DOF_stat>();
		int layoutResourceId;
		Activity activity;
		/**
		 * Reused across getView calls; it only holds the row being bound during the current call.
		 */
		DOF_stat dofStatData;

		public ListViewAdapter(Activity activity, int layoutResourceId,
				ArrayList<DOF_stat> data) {
			super(activity, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = activity;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			UserHolder record = null;
			View view = convertView;
			// A new row view is inflated only when no recycled view is offered; its UserHolder is
			// stored as the tag so recycled rows skip the findViewById lookups. This relies on
			// every recycled view coming from this adapter's layout.
			if (view == null) {
				view = LayoutInflater.from(activity).inflate(layoutResourceId,
						parent, false);
				record = new UserHolder();
				
				record.list_plnarea = (TextView) view.findViewById(R.id.plnarea_);
				record.list_lotid = (TextView)view.findViewById(R.id.lotid_);
				record.list_penrow = (TextView)view.findViewById(R.id.penrow_);
				record.list_dof =  (TextView)view.findViewById(R.id.dof_);
				record.list_wof = (TextView)view.findViewById(R.id.wof_);
				record.list_head = (TextView)view.findViewById(R.id.head_);
				view.setTag(record);
			} else {
				record = (UserHolder) view.getTag();
			}

			// position indexes the shared list, so it must agree with the count the adapter
			// reports, which the notifyDataSetChanged calls after each refill keep in step.
			dofStatData = data.get(position);

			record.list_plnarea.setText(dofStatData.getPlnarea());
			record.list_lotid.setText(dofStatData.getLotid());
			record.list_penrow.setText(dofStatData.getPenrow());
			record.list_dof.setText(dofStatData.getDof());
			record.list_wof.setText(dofStatData.getWof());
			record.list_head.setText(dofStatData.getHead());
			

			return view;

		}

		class UserHolder {
			TextView list_plnarea,list_penrow,list_lotid,list_dof,list_wof,list_head;
		}
	}
	/**
	 * act is set at the start of onCreate, so every later call reads and writes the same private
	 * "gglc" file.
	 */
	private SharedPreferences getSharedPrefereces() {
		return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
	}
	/**
	 * commit writes synchronously before returning; its boolean result is not checked.
	 */
	public void saveKunag(String kunag) {
		SharedPreferences shared = getSharedPrefereces();
		SharedPreferences.Editor editor = shared.edit();
		editor.putString("kunag", kunag);
		editor.commit();
	}
	/**
	 * Same pattern as saveKunag under the key "name12".
	 */
	public void saveName12(String name12) {
		SharedPreferences shared = getSharedPrefereces();
		SharedPreferences.Editor editor = shared.edit();
		editor.putString("name12", name12);
		editor.commit();
	}
	public void gotoDashboard() {
		// finish after startActivity removes this screen, so going back from DOF_Activity does not
		// return here.
		Intent intent = new Intent(this, DOF_Activity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * The sum takes a round trip through preferences: for a sum of 1234567, "1234567" is stored
	 * under "sumtot", read back, parsed and shown as "1,234,567", with the grouping separator of
	 * the default locale. An empty searchText is what gives the unfiltered total.
	 */
	public void Perbarui(String stat,String plant_area,String searchText) {
		SharedPreferences shared = getSharedPrefereces();
		 Sum1 = db.getSumTOTCell(stat,plant_area,searchText);
		 saveSumDOF1(Sum1);
		 afterTextChangeda(shared.getString("sumtot", null));
		 // subtotal is still null if no parse has succeeded yet, and then the field shows empty
		 // text.
		 subtot.setText(subtotal);
	}
	/**
	 * Turns a decimal string into a grouped number in subtotal; a negative value such as "-1500"
	 * becomes "-1,500".
	 */
	public void afterTextChangeda(String sum) {

		
		try {
		    // %,d inserts locale grouping separators into the long value.
		    subtotal = String.format("%,d",
		            Long.parseLong(sum.toString()));
		} catch (NumberFormatException e) {
			// keeps the previous subtotal
		}
	
	}
	public void saveSumDOF1(int sum1) {
		SharedPreferences shared = getSharedPrefereces();
		SharedPreferences.Editor editor = shared.edit();
		// Stored as text, so afterTextChangeda has to parse it back before formatting.
		editor.putString("sumtot", String.valueOf(sum1));
		editor.commit();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling; gotoDashboard closes this screen itself
        // through finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	gotoDashboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
