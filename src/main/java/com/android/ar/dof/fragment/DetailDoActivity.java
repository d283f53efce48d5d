/*
 * Lists the DetailDO rows stored for the "kunag" and "vstel" values saved in shared preferences,
 * and opens a dialog of DetailProduct rows when one is tapped. onCreate fills the header from the
 * last stored Date_DO and the saved name. It then loads the list through
 * updateContentRefreshDodetail, which hands off to showListDo. Tapping a row writes its vbeln to
 * the same preferences file, then calls ChooseProductDialog, which reads that key back to query
 * products, so the write must come first. Both the on-screen back image and the hardware back key
 * go to Detail_DO_Gantung_Activity and finish this screen.
 */
package com.android.ar.dof.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ar.dof.R;
import com.android.ar.dof.database.DatabaseHandler;
import com.android.ar.dof.database.Date_DO;
import com.android.ar.dof.database.DetailDO;
import com.android.ar.dof.database.DetailProduct;
import com.android.ar.dof.home_menu.IconTextTabsActivity;

import java.util.ArrayList;

public class DetailDoActivity extends FragmentActivity {
	
    private static final String LOG_TAG = IconTextTabsActivity.class.getSimpleName();
    /**
     * ListViewAdapter is built over this same list instance, so clearing or refilling it changes
     * what the ListView shows once the adapter is notified.
     */
    private ArrayList<DetailDO> detailDO_list = new ArrayList<DetailDO>();		    
	private ArrayList<DetailProduct> detailProduct_list = new ArrayList<DetailProduct>();
	/**
	 * Replaced by a new instance each time showListDo finds at least one row.
	 */
	private ListViewAdapter cAdapter;
	private ListViewChooseAdapter cAdapterChooseAdapter;
	
	private Handler handler = new Handler();
	private Button close;
    private TextView dateupdate;
    private TextView name12;
	private DatabaseHandler db;
    private ImageView menuBackButton;
	private ListView listview;
	private ProgressDialog progressDialog; 
	/**
	 * getSharedPrefereces dereferences this, so it must be assigned before any preference read.
	 */
	private Context act;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_detail_do_gantung);
    	// Set here, ahead of the getSharedPrefereces call a few lines down that depends on it.
    	act = this;
    	db = new DatabaseHandler(this);
    	listview = (ListView)findViewById(R.id.list_do);
    	listview.setItemsCanFocus(false);
		dateupdate = (TextView)findViewById(R.id.dateupdate);
		name12 = (TextView)findViewById(R.id.name12);
		SharedPreferences sharedPrefereces = getSharedPrefereces();
		// Null when the key has never been saved.
		String name = sharedPrefereces.getString("name12", null);
		ArrayList<Date_DO> date_do_list = db.getAllDateDO(); 
        Date_DO date_do = new Date_DO();
        // keep the last stored date entry
        for (Date_DO date : date_do_list) {
			date_do = date;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getApplicationContext().getResources().getString(R.string.app_name));
		progressDialog.setMessage("Downloading yaa...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		db = new DatabaseHandler(this);
		// With no stored date entries, date_do is still the freshly constructed Date_DO from above.
		dateupdate.setText(date_do.getDate_time());
		name12.setText(name);
        menuBackButton = (ImageView)this.findViewById(R.id.menuBackButton);
        menuBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	gotoDashboard();
                }
        });
        // Initial population of the list; it runs after all views and db are ready.
        updateContentRefreshDodetail();
    }
    /**
     * Clears detailDO_list, queries rows for the saved kunag and vstel, and copies seven fields of
     * each into it, hiding the ListView when there are none. It then calls showListDo, which
     * clears detailDO_list and repeats the same query with nine fields. The rows finally shown are
     * therefore showListDo's copies.
     */
    public void updateContentRefreshDodetail(){
    	detailDO_list.clear();
    	SharedPreferences sharedPrefereces = getSharedPrefereces();
    	// Either key is null when never saved; the values go to getAllDetailDO unchanged.
    	String kunag = sharedPrefereces.getString("kunag", null);
    	String vstel = sharedPrefereces.getString("vstel", null);
		ArrayList<DetailDO> myDo = db.getAllDetailDO(kunag,vstel);
		if (myDo.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for (int x = 0; x < myDo.size(); x++) {
				String vbeln2 = myDo.get(x).getVbeln();
				String lfdat2 = myDo.get(x).getLfdat();
				String arktx2 = myDo.get(x).getArktx();
				String lfimg2 = myDo.get(x).getLfimg();
				String meins2 = myDo.get(x).getMeins();
				String umur2 = myDo.get(x).getUmur();
				String name2 = myDo.get(x).getName();
				DetailDO addToArray = new DetailDO();
				addToArray.setVbeln(vbeln2);
				addToArray.setLfdat(lfdat2);
				addToArray.setArktx(arktx2);
				addToArray.setLfimg(lfimg2);
				addToArray.setMeins(meins2);
				addToArray.setUmur(umur2);
				addToArray.setName(name2);
				detailDO_list.add(addToArray);
			}
		} else {
			listview.setVisibility(View.INVISIBLE);
		}
		showListDo();
	}
    
    /**
     * Rebuilds detailDO_list from the saved kunag/vstel query, copying nine fields including sname
     * and vstel, which only ListViewAdapter displays. It then attaches a fresh adapter. With no
     * rows, only the ListView's visibility changes and no adapter is set.
     */
    public void showListDo() {
    	detailDO_list.clear();
    	SharedPreferences sharedPrefereces = getSharedPrefereces();
    	String kunag = sharedPrefereces.getString("kunag", null);
    	String vstel = sharedPrefereces.getString("vstel", null);
		ArrayList<DetailDO> myDo = db.getAllDetailDO(kunag,vstel);
		if (myDo.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for (int x = 0; x < myDo.size(); x++) {
				String vbeln2 = myDo.get(x).getVbeln();
				String lfdat2 = myDo.get(x).getLfdat();
				String arktx2 = myDo.get(x).getArktx();
				String lfimg2 = myDo.get(x).getLfimg();
				String meins2 = myDo.get(x).getMeins();
				String umur2 = myDo.get(x).getUmur();
				String name2 = myDo.get(x).getName();
				String sname2 = myDo.get(x).getSname();
				String vstel2 = myDo.get(x).getVstel();
				DetailDO addToArray = new DetailDO();
				addToArray.setVbeln(vbeln2);
				addToArray.setLfdat(lfdat2);
				addToArray.setArktx(arktx2);
				addToArray.setLfimg(lfimg2);
				addToArray.setMeins(meins2);
				addToArray.setUmur(umur2);
				addToArray.setName(name2);
				addToArray.setSname(sname2);
				addToArray.setVstel(vstel2);
				detailDO_list.add(addToArray);
			}
			// The adapter holds detailDO_list itself, so a later clear() in either refresh method
			// empties what it renders.
			cAdapter = new ListViewAdapter(this,
					R.layout.list_item_detail_do_gantung, detailDO_list);
			listview.setAdapter(cAdapter);
			cAdapter.notifyDataSetChanged();
		} else {
			listview.setVisibility(View.INVISIBLE);
		}
	}

    /**
     * Builds a title-less dialog listing the arktx, lfimg and meins of each DetailProduct stored
     * for the vbeln most recently saved by savevbeln. Cancelling by the back key or a touch
     * outside dismisses it, and so does the close button. The local listview and
     * detailProduct_list shadow the activity fields, so the main list and its data stay untouched.
     */
    private void ChooseProductDialog() {
		final Dialog chooseProductDialog = new Dialog(act);
	    // Window features must be requested before setContentView; Android throws if content was
	    // already added.
	    chooseProductDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    chooseProductDialog.setContentView(R.layout.activity_main_product_choose_dialog_req_load);
	    chooseProductDialog.setCanceledOnTouchOutside(true);
		chooseProductDialog.setCancelable(true);
	    chooseProductDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				chooseProductDialog.dismiss();
			}
        });
		final ArrayList<DetailProduct> detailProduct_list = new ArrayList<DetailProduct>();		    
		final ListView listview = (ListView) chooseProductDialog.findViewById(R.id.list);
		// The field is overwritten for every dialog, so it always refers to the newest dialog's
		// button.
		close = (Button) chooseProductDialog.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseProductDialog.dismiss();
			}
		});
		listview.setItemsCanFocus(false);
		SharedPreferences sharedPrefereces = getSharedPrefereces();
    	// Written by savevbeln in the row click handler immediately before this method runs.
    	String vbeln = sharedPrefereces.getString("vbeln", null);
		ArrayList<DetailProduct> detailProducts = db.getAllDetailProduct(vbeln);
		// With no products the dialog still opens, with its list hidden.
		if (detailProducts.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			for (int x = 0; x < detailProducts.size(); x++) {
				String arktx2 = detailProducts.get(x).getArktx();
				String lfimg2 = detailProducts.get(x).getLfimg();
				String meins2 = detailProducts.get(x).getMeins();
				DetailProduct product = new DetailProduct();
				product.setArktx(arktx2);
				product.setLfimg(lfimg2);
				product.setMeins(meins2);
				detailProduct_list.add(product);
				cAdapterChooseAdapter = new ListViewChooseAdapter(this, R.layout.list_item_detail_product, detailProduct_list, chooseProductDialog);
				listview.setAdapter(cAdapterChooseAdapter);
				cAdapterChooseAdapter.notifyDataSetChanged();
			}
		} else {
			listview.setVisibility(View.INVISIBLE);
		}
		// show() is posted to a Handler on the calling main thread, so the dialog appears after
		// the current click callback has returned.
		Handler h = new Handler();
		h.post(new Runnable() {
			@Override
			public void run() {
				chooseProductDialog.show();
			}
		});
    }	

	/**
	 * Feeds the product dialog's ListView. It uses a holder stored in each row's tag so that
	 * recycled rows skip the findViewById lookups.
	 */
	class ListViewChooseAdapter extends ArrayAdapter<DetailProduct> {
	        
	        Activity mainActivity;
	        Dialog chooseProductDialog;
	        int layoutResourceId;
	        DetailProduct productData;
	        ArrayList<DetailProduct> data = new ArrayList<DetailProduct>();

			public ListViewChooseAdapter(Activity mainActivity, int layoutResourceId, ArrayList<DetailProduct> data, Dialog chooseProductDialog) {
	            super(mainActivity, layoutResourceId, data);
	            this.layoutResourceId = layoutResourceId;
	            this.data = data;
	            this.chooseProductDialog = chooseProductDialog;
	            this.mainActivity = mainActivity;
	            notifyDataSetChanged();
	        }
	     
			@Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	            UserHolder holder = null;
	           /** There is no view at this position, we create a new one. 
	             In this case by inflating an xml layout */
	            if (convertView == null) {
	                LayoutInflater inflater = LayoutInflater.from(mainActivity);
	                convertView = inflater.inflate(layoutResourceId, parent, false);
	                holder = new UserHolder();
	     	           	holder.list_arktx = (TextView) convertView.findViewById(R.id.arktx);	           
	     	            holder.list_lfimg = (TextView) convertView.findViewById(R.id.lfimg);	            
	     	            holder.list_meins = (TextView) convertView.findViewById(R.id.meins);	            
	                convertView.setTag(holder);
	            }else{
	                // Recycled row: its TextViews were cached in the tag when it was first
	                // inflated.
	                holder = (UserHolder)convertView.getTag();
	            }
					// productData is a field overwritten on every bind; only the value for the
					// current position matters here.
					productData = data.get(position);
	     	           	holder.list_arktx.setText(productData.getArktx());
		    	        holder.list_lfimg.setText(productData.getLfimg());
		    	        holder.list_meins.setText(productData.getMeins());
		    	        	            
	                return convertView;
	            
	        }
	     
	        /**
	         * Caches the three TextViews of one product row.
	         */
	        class UserHolder 
	        {
	        	TextView list_arktx, list_lfimg, list_meins;   	        
	        }
	    }
    /**
     * commit() writes synchronously before returning. ChooseProductDialog, called right after this
     * by the row click handler, reads "vbeln" back.
     */
    public void savevbeln(String vbeln) {
		SharedPreferences sharedPrefereces = getSharedPrefereces();
		SharedPreferences.Editor editor = sharedPrefereces.edit();
		editor.putString("vbeln", vbeln);            
		editor.commit();
	}
    private SharedPreferences getSharedPrefereces() {
		// Every key this class uses (name12, kunag, vstel, vbeln) lives in the same private "gglc"
		// file.
		return act.getSharedPreferences("gglc", Context.MODE_PRIVATE);
	}
    
    /**
     * Binds DetailDO rows to list_item_detail_do_gantung. Each bound row gets a click listener
     * that saves that row's vbeln and opens the product dialog for it.
     */
    public class ListViewAdapter extends ArrayAdapter<DetailDO> {
    	DetailDO detailDOData;
    	Activity activity;
    	int layoutResourceId;
    	ArrayList<DetailDO> data = new ArrayList<DetailDO>();
    	
    	public ListViewAdapter(Activity act, int layoutResourceId,
    			ArrayList<DetailDO> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}
    	
    	@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			UserHolder holder = null;

			// First use of this row view: inflate and cache all nine TextViews in a holder set as
			// the view's tag.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);
				convertView = inflater.inflate(layoutResourceId, parent, false);
				holder = new UserHolder();
				holder.list_vbeln = (TextView) convertView.findViewById(R.id.vbeln);
				holder.list_lfdat = (TextView) convertView.findViewById(R.id.lfdat);
				holder.list_arktx = (TextView) convertView.findViewById(R.id.arktx);
				holder.list_lfimg = (TextView) convertView.findViewById(R.id.lfimg);
				holder.list_meins = (TextView) convertView.findViewById(R.id.meins);
				holder.list_umur = (TextView) convertView.findViewById(R.id.umur);
				holder.list_name = (TextView) convertView.findViewById(R.id.name_ship);
				holder.list_sname = (TextView) convertView.findViewById(R.id.sname);
				holder.list_vstel = (TextView) convertView.findViewById(R.id.vstel);
				convertView.setTag(holder);
			} else {
				holder = (UserHolder) convertView.getTag();
			}
			// detailDOData is a shared field reassigned per bind, so it is only meaningful inside
			// this call.
			detailDOData = data.get(position);
			holder.list_vbeln.setText(detailDOData.getVbeln());
			holder.list_lfdat.setText(detailDOData.getLfdat());
			holder.list_arktx.setText(detailDOData.getArktx());
			holder.list_lfimg.setText(detailDOData.getLfimg());
			holder.list_meins.setText(detailDOData.getMeins());
			holder.list_umur.setText(detailDOData.getUmur());
			holder.list_name.setText(detailDOData.getName());
			holder.list_sname.setText(detailDOData.getSname());
			holder.list_vstel.setText(detailDOData.getVstel());
			// A new listener is attached on every bind, capturing the final position. A recycled
			// view therefore acts on the item it currently shows, not the one it was first
			// inflated for.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
		               // String.valueOf of a null vbeln yields the text "null", which is then
		               // saved and used as the product query key. For example, a row with no vbeln
		               // leads getAllDetailProduct to be called with "null".
		               String vbeln = String.valueOf(data.get(position).getVbeln());
		               savevbeln(vbeln);
		               ChooseProductDialog();						
				}
			});
			return convertView;
		}

    	class UserHolder {
			TextView list_vbeln,list_lfdat,list_arktx,list_lfimg,list_meins,list_umur,list_name,list_sname,list_vstel;
		}
    }
    /**
     * Starts Detail_DO_Gantung_Activity and finishes this activity, removing it from the back
     * stack so it is not returned to from there.
     */
    public void gotoDashboard()
    {
		Intent a = new Intent(DetailDoActivity.this, Detail_DO_Gantung_Activity.class);
		startActivity(a);
		finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super's default back handling never runs and
        // gotoDashboard alone decides the next screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	gotoDashboard();
        	return true;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }
}
