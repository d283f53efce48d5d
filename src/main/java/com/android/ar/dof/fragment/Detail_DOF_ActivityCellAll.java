/*
 * Shows a list of DOF_stat rows loaded through DatabaseHandler's "cell all" queries, with a search
 * bar that can be toggled open and a subtotal line under the list. On each change to the search
 * text, DOF_stat_list is cleared and refilled from either the filtered query or the full query,
 * and a new ListViewAdapter is bound over that same list. Perbarui computes the subtotal by
 * writing the database sum to the "gglc" preferences under "sumtot", reading it back and
 * formatting it. onCreate loads the list and subtotal first and only then attaches the text
 * watcher. The back button and the Back key both lead to DOF_Activity.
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

public class Detail_DOF_ActivityCellAll extends FragmentActivity {
    private static final String LOG_TAG = IconTextTabsActivity.class.getSimpleName();
    private Context act;
	private Handler handler = new Handler();
    private ImageView searchbt,menuBackButton;
    private DatabaseHandler db;
	private ListView listview;
    /**
     * The one row list shared by every refresh path and by each adapter built over it, so it is
     * always cleared and refilled in place rather than replaced.
     */
    private ArrayList<DOF_stat> DOF_stat_list = new ArrayList<DOF_stat>();
    private ArrayList<Kunag> kunag_list = new ArrayList<Kunag>();
    private ListViewAdapter cAdapter;
    private ProgressDialog progressDialog;
    private String response_data,message,subtotal;
    private EditText search;
    private TextView dateupdate,titlemenu,subtot;
	private LinearLayout searchlay,headerlay;
    /**
     * Holds the most recent result of getSumTOTCellAll, set each time Perbarui runs.
     */
    private int Sum1=0;
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_dof_activytycell_tot);
		 // getSharedPrefereces reads this field, so it has to be set before the first Perbarui
		 // call further down.
		 act = this;

	        db = new DatabaseHandler(this);
	        listview = (ListView)findViewById(R.id.list_customer);
	        listview.setItemsCanFocus(false);
	        dateupdate = (TextView)findViewById(R.id.dateupdate);
	        search = (EditText)findViewById(R.id.search);
	        searchlay = (LinearLayout)findViewById(R.id.searchlay);
	        headerlay = (LinearLayout)findViewById(R.id.headerlay);
	        titlemenu = (TextView)findViewById(R.id.titleMenu);
	        subtot = (TextView)findViewById(R.id.subtot);
	        searchbt = (ImageView)findViewById(R.id.searchbt);
	        // Starting state: the search bar is hidden and the title and search icon are shown.
	        // The two click listeners below switch between this state and its reverse.
	        searchlay.setVisibility(View.INVISIBLE);
			titlemenu.setVisibility(View.VISIBLE);
			searchbt.setVisibility(View.VISIBLE);
			
			searchbt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					searchbt.setVisibility(View.INVISIBLE);
					titlemenu.setVisibility(View.INVISIBLE);
					searchlay.setVisibility(View.VISIBLE);
					// Focus moves to the field first so that the keyboard shown by the implicit
					// request types into the search box.
					search.requestFocus();
			        InputMethodManager mgr = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		            mgr.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
		            
				}
			});
			
			// Closing the search bar this way leaves the typed text in place, so the list stays
			// filtered until the field is cleared.
			headerlay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					searchlay.setVisibility(View.INVISIBLE);
					titlemenu.setVisibility(View.VISIBLE);
					searchbt.setVisibility(View.VISIBLE);
					
				}
			});
	    
	        
	    // If getAllDateDOF returns no rows, this freshly built Date_DOF is the one whose date text
	    // is shown.
	    Date_DOF date_dof = new Date_DOF(); 
	    ArrayList<Date_DOF> datedof = db.getAllDateDOF();
	    // keep the last entry as the update date
	    for (Date_DOF dateDOF : datedof) {	
	    	date_dof = dateDOF;
	    }
	    dateupdate.setText(date_dof.getDate_time());
	      menuBackButton = (ImageView) findViewById(R.id.menuBackButton);
       
        menuBackButton.setOnClickListener(new View.OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                gotoDashboard();
                            }
                        });
        // Fills the list and the subtotal before the watcher is attached. The empty search text
        // passed here is the same text the watcher passes when the field is cleared.
        updateContentRefreshDo();
        Perbarui("");
        
        // onTextChanged fires on every edit. Non-empty text runs the search query, and empty text
        // reloads the full list.
        search.addTextChangedListener(new TextWatcher(){
	        @Override
	        public void onTextChanged(CharSequence cs, int start, int before, int count) {
	
	        if (cs.toString().length() > 0) {
	        	 // The clear has to come first: the current adapter shares this list, so any rows
	        	 // left from the previous query would still be shown.
	        	 DOF_stat_list.clear();
	        	 ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatBaseOnSearchCellAll(cs.toString());
	        	 
	 				if (DOF_stats.size() > 0) {
	 					listview.setVisibility(View.VISIBLE);
	 					// Each fetched row is copied field by field into a new DOF_stat, and the
	 					// copy is what goes into the shared list.
	 					for (int i = 0; i < DOF_stats.size(); i++) {
	 						
		 					String plnarea = DOF_stats.get(i).getPlnarea();
		 					String lotid = DOF_stats.get(i).getLotid();
		 					String penrow = DOF_stats.get(i).getPenrow();
		 					String dof = DOF_stats.get(i).getDof();
		 					String wof = DOF_stats.get(i).getWof();
		 					String head = DOF_stats.get(i).getHead();
		 					
		 					
	 						DOF_stat dof_stat= new DOF_stat();

	 						dof_stat.setPlnarea(plnarea);
	 						dof_stat.setLotid(lotid);
	 						dof_stat.setPenrow(penrow);
	 						dof_stat.setDof(dof);
	 						dof_stat.setWof(wof);
	 						dof_stat.setHead(head);

	 						

	 						DOF_stat_list.add(dof_stat);
	 			
	 					}
	 					
	 					// A new adapter is built over the same DOF_stat_list on every keystroke
	 					// that finds matches.
	 					cAdapter = new ListViewAdapter(Detail_DOF_ActivityCellAll.this,
	 							R.layout.list_item_detail_dof, DOF_stat_list);
	 					listview.setAdapter(cAdapter);
	 					cAdapter.notifyDataSetChanged();
	 					Perbarui(cs.toString());
	 				}else {
	 					// With no matches, the list is hidden and any existing adapter is notified
	 					// so that it sees the now-empty shared list. The subtotal is still
	 					// recomputed for the typed text.
	 					listview.setVisibility(View.INVISIBLE);
	 					if (cAdapter != null) cAdapter.notifyDataSetChanged();
	 					Perbarui(cs.toString());
	 				}
             
	        }
				else {
			        	 // In this branch Perbarui("") runs only when rows exist. If the full
			        	 // query is empty, the list is hidden and the subtotal keeps its last
			        	 // value.
			        	 DOF_stat_list.clear();
			        	 ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatCellAll();
			        	
							if (DOF_stats.size() > 0) {
								listview.setVisibility(View.VISIBLE);
								for (int i = 0; i < DOF_stats.size(); i++) {
									
				 					String plnarea = DOF_stats.get(i).getPlnarea();
				 					String lotid = DOF_stats.get(i).getLotid();
				 					String penrow = DOF_stats.get(i).getPenrow();
				 					String dof = DOF_stats.get(i).getDof();
				 					String wof = DOF_stats.get(i).getWof();
				 					String head = DOF_stats.get(i).getHead();
									DOF_stat dof_stat= new DOF_stat();

			 						dof_stat.setPlnarea(plnarea);
			 						dof_stat.setLotid(lotid);
			 						dof_stat.setPenrow(penrow);
			 						dof_stat.setDof(dof);
			 						dof_stat.setWof(wof);
			 						dof_stat.setHead(head);
			 						

			 						DOF_stat_list.add(dof_stat);
			 			
			 					}

			 					cAdapter = new ListViewAdapter(Detail_DOF_ActivityCellAll.this,
			 							R.layout.list_item_detail_dof, DOF_stat_list);
			 					listview.setAdapter(cAdapter);
			 					cAdapter.notifyDataSetChanged();
			 					Perbarui("");
			 				}else {
			 					listview.setVisibility(View.INVISIBLE);
			 				}
						
				}
	        }
	
	        @Override
	        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
	 
	        }
	
	        @Override
	        public void afterTextChanged(Editable editable) {
	        }
   
        });
        
        

    }

    
    

    
	/**
	 * Builds DOF_stat_list from the full query and then calls showListDo. That call clears the
	 * list, runs the query again, and binds the adapter.
	 */
	public void updateContentRefreshDo() {
		  DOF_stat_list.clear();
		  ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatCellAll();
			if (DOF_stats.size() > 0) {
				listview.setVisibility(View.VISIBLE);
				for (int i = 0; i < DOF_stats.size(); i++) {
						String plnarea = DOF_stats.get(i).getPlnarea();
						String lotid = DOF_stats.get(i).getLotid();
						String penrow = DOF_stats.get(i).getPenrow();
						String dof = DOF_stats.get(i).getDof();
						String wof = DOF_stats.get(i).getWof();
						String head = DOF_stats.get(i).getHead();
					DOF_stat dof_stat= new DOF_stat();
					dof_stat.setPlnarea(plnarea);
					dof_stat.setLotid(lotid);
					dof_stat.setPenrow(penrow);
					dof_stat.setDof(dof);
					dof_stat.setWof(wof);
					dof_stat.setHead(head);
					

					DOF_stat_list.add(dof_stat);
		
				}

			}else {
				listview.setVisibility(View.INVISIBLE);
			}
			showListDo();
		}
	
	/**
	 * Reloads every row and binds a new adapter over DOF_stat_list. When the query is empty, the
	 * list is only hidden and any adapter bound earlier stays attached.
	 */
	public void showListDo() {
		 DOF_stat_list.clear();
		  ArrayList<DOF_stat> DOF_stats = db.getAllDOF_StatCellAll();
			if (DOF_stats.size() > 0) {
				listview.setVisibility(View.VISIBLE);
				for (int i = 0; i < DOF_stats.size(); i++) {
					String plnarea = DOF_stats.get(i).getPlnarea();
					String lotid = DOF_stats.get(i).getLotid();
					String penrow = DOF_stats.get(i).getPenrow();
					String dof = DOF_stats.get(i).getDof();
					String wof = DOF_stats.get(i).getWof();
					String head = DOF_stats.get(i).getHead();
					DOF_stat dof_stat= new DOF_stat();

					dof_stat.setPlnarea(plnarea);
					dof_stat.setLotid(lotid);
					dof_stat.setPenrow(penrow);
					dof_stat.setDof(dof);
					dof_stat.setWof(wof);
					dof_stat.setHead(head);
						DOF_stat_list.add(dof_stat);
		
				}

				cAdapter=new ListViewAdapter(this, R.layout.list_item_detail_dof, DOF_stat_list);
		        listview.setAdapter(cAdapter);
		        cAdapter.notifyDataSetChanged();
			}else {
				listview.setVisibility(View.INVISIBLE);
				
			}
			
    }
    
	/**
	 * The keys used here are "kunag", "name12" and "sumtot".
	 */
	private SharedPreferences getSharedPrefereces() {
		 // Uses the private preferences file "gglc" through act, so it works only after onCreate
		 // has assigned act.
		 return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
	 }
	 public void saveKunag(String name) {
			// commit() writes synchronously, and its boolean result is not checked.
			SharedPreferences.Editor editor = getSharedPrefereces().edit();
		    editor.putString("kunag", name);
		    editor.commit();
	 }
	 public void saveName12(String name) {
			SharedPreferences.Editor editor = getSharedPrefereces().edit();
		    editor.putString("name12", name);
		    editor.commit();
	 }
	 
	    /**
	     * Starts DOF_Activity and then finishes this activity, so returning from the dashboard
	     * does not land back here.
	     */
	    public void gotoDashboard() {
			 Intent Showmenu = new Intent(Detail_DOF_ActivityCellAll.this, DOF_Activity.class);
			   startActivity(Showmenu); 
			   finish();
			}
		/**
		 * The sum is not formatted directly. It is stored as text under "sumtot", read back, and
		 * passed to afterTextChangeda. For example, a sum of 1234567 is stored as "1234567" and
		 * shown as "1,234,567" in a locale that groups digits with commas.
		 */
		public void Perbarui(String searchText){
			SharedPreferences settings = getSharedPrefereces();
			Sum1=db.getSumTOTCellAll(searchText);
			saveSumDOF1(Sum1);	
			String s = settings.getString("sumtot", null);
			afterTextChangeda(s);		
			subtot.setText(subtotal);
		}



		/**
		 * Formats the number with the default locale's digit grouping. If the text does not parse
		 * as a long, the exception is swallowed and subtotal keeps its previous value.
		 */
		public void afterTextChangeda(String strText) {
			try{  
			    
			    subtotal = String.format("%,d", Long.parseLong(strText.toString()));

			}catch(NumberFormatException nfe){}
		}
	 
	 public void saveSumDOF1(int sdof) {
			SharedPreferences.Editor editor = getSharedPrefereces().edit();
		    // The sum is stored as a String, not an int, which is why Perbarui has to parse it
		    // back.
		    editor.putString("sumtot", String.valueOf(sdof));
		    editor.commit();
	 }
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        //menangkap Tombol Back
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	gotoDashboard();
	            // Returning true consumes the Back key, so the default finish does not also run.
	            // Every other key goes to the superclass.
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	    
		/**
		 * Binds each DOF_stat to one row of list_item_detail_dof, filling six TextViews.
		 */
		public class ListViewAdapter extends ArrayAdapter<DOF_stat> {
			Activity activity;
			int layoutResourceId;
			/**
			 * Reused on each getView call. It holds only the row bound most recently.
			 */
			DOF_stat dofStatData;

			ArrayList<DOF_stat> data = new ArrayList<DOF_stat>();

			public ListViewAdapter(Activity act, int layoutResourceId,
					ArrayList<DOF_stat> data) {
				super(act, layoutResourceId, data);
				this.layoutResourceId = layoutResourceId;
				this.activity = act;
				// Keeps the caller's list itself, so the activity's later clear() and add() calls
				// on DOF_stat_list change what this adapter shows.
				this.data = data;
				notifyDataSetChanged();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = convertView;
				UserHolder holder = null;

				// New rows are inflated and their TextViews are looked up only once. Recycled rows
				// get the cached lookups back from the tag that setTag stored.
				if (row == null) {
					LayoutInflater inflater = LayoutInflater.from(activity);

					// Passing the parent with false applies the parent's layout params without
					// attaching the row, since the ListView adds it itself.
					row = inflater.inflate(layoutResourceId, parent, false);
					holder = new UserHolder();
					holder.list_plnarea = (TextView) row
							.findViewById(R.id.plnarea_);
					holder.list_lotid = (TextView) row
							.findViewById(R.id.lotid_);
					holder.list_penrow = (TextView) row
							.findViewById(R.id.penrow_);
					holder.list_dof =  (TextView) row
					.findViewById(R.id.dof_);
					holder.list_wof =  (TextView) row
					.findViewById(R.id.wof_);
					holder.list_head =  (TextView) row
					.findViewById(R.id.head_);
					row.setTag(holder);

				} else {
					holder = (UserHolder) row.getTag();
				}

				// Reads from the same list the ArrayAdapter was given, so position is bounded by
				// the list's current size.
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
			 * Holds the six TextViews of one row so that recycling a row skips the findViewById
			 * calls.
			 */
			class UserHolder {
				TextView list_plnarea, list_lotid, list_penrow,list_dof,list_wof,list_head;
			}
		}
}
