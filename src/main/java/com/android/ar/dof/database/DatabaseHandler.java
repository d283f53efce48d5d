/*
 * Caches mst_user, mst_product, do_gantung, invoice_pending, tf_pending, ar_perf and dof_status
 * rows in a local SQLite file and derives lists and totals from them. Rows arrive through the add
 * methods, one insert and one open-close per call, except addDOF_status, which loads a whole JSON
 * array in one transaction; the deleteTable methods empty a table before it is refilled. Each
 * getAll method runs SQL that groups, ages and sums rows, then copies every cursor row into a
 * model object inside a list field it clears and refills on each call. The getSum and getCount
 * methods return one integer from a one-row aggregate. Ages are whole days between
 * julianday('now') and a stored date, truncated toward zero.
 */
package com.android.ar.dof.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.android.ar.dof.home_menu.IconTextTabsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLiteOpenHelper runs onCreate the first time the file is opened and does not yet exist, and
 * onUpgrade when DATABASE_VERSION is higher than the version recorded in the file. Nearly every
 * method here obtains the connection itself through getWritableDatabase or getReadableDatabase,
 * and many close it again before returning, so the helper reopens the file on the next call.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // Logcat tag
    private static final String LOG_TAG = IconTextTabsActivity.class.getSimpleName();

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "monitoring_do.db";

    // Table Name
    private static final String TABLE_MST_USER1 = "mst_user";
    private static final String TABLE_PRODUCT = "mst_product";
    private static final String TABLE_DO_GANTUNG = "do_gantung";
    private static final String TABLE_INVOICE = "invoice_pending";
    private static final String TABLE_TUKAR_FAKTUR = "tf_pending";
    private static final String TABLE_AR_PERF = "ar_perf";
    /**
     * Table filled in bulk by addDOF_status and read by the getAllDOF, getSumTOT and getSumDOF
     * methods.
     */
    private static final String TABLE_DOF_satus = "dof_status";
    /**
     * Table written by addDo_shp, addInv_shp and addTf_shp; all three put the same five columns
     * into it.
     */
    private static final String TABLE_DO_SHP = "do_shp";
    private static final String TABLE_INV_SHP = "invoice_shp";
    /**
     * Table of per-customer summaries written by addKunag and counted by getCountKunag.
     */
    private static final String TABLE_KUNAG = "kunag";

    // Common column names
    private static final String KEY_ID = "id";

    // MST_USER Table - column names
    private static final String KEY_MST_USER_ID_USER = "id_user";
    private static final String KEY_MST_USER_NAMA = "nama";
    private static final String KEY_MST_USER_USERNAME = "username";
    private static final String KEY_MST_USER_PASSWORD = "password";
    private static final String KEY_MST_USER_ID_DEPARTEMEN = "id_departemen";
    private static final String KEY_MST_USER_ID_WILAYAH = "id_wilayah";
    private static final String KEY_MST_USER_ID_KARYAWAN = "id_karyawan";
    private static final String KEY_MST_USER_NO_HP = "no_hp";
    private static final String KEY_MST_USER_ID_ROLE = "id_role";

    // Produk Table - column names
    private static final String KEY_PRODUCT_ID_PRODUCT = "id_product";
    private static final String KEY_PRODUCT_NAMA_PRODUCT = "nama_product";

    // DO Table - column names
    private static final String KEY_DO_VBELN = "vbeln";
    private static final String KEY_DO_POSNR = "posnr";
    private static final String KEY_DO_LFDAT = "lfdat";
    private static final String KEY_DO_WADAT_IST = "wadat_ist";
    private static final String KEY_DO_BLDAT = "bldat";
    private static final String KEY_DO_VSTEL = "vstel";
    private static final String KEY_DO_VTEXT = "vtext";
    private static final String KEY_DO_KUNNR = "kunnr";
    private static final String KEY_DO_NAME = "name";
    private static final String KEY_DO_KUNAG = "kunag";
    private static final String KEY_DO_NAME1 = "name1";
    private static final String KEY_DO_MATNR = "matnr";
    private static final String KEY_DO_ARKTX = "arktx";
    private static final String KEY_DO_LFIMG = "lfimg";
    private static final String KEY_DO_MEINS = "meins";
    private static final String KEY_DO_STATS = "stats";
    private static final String KEY_DO_DATETIME = "date_time";
    private static final String KEY_DO_SNAME = "sname";

    //INVOICE Table - column names
    private static final String KEY_INV_VBELN = "vbeln";
    private static final String KEY_INV_POSNR = "posnr";
    private static final String KEY_INV_LFDAT = "lfdat";
    private static final String KEY_INV_WADAT_IST = "wadat_ist";
    private static final String KEY_INV_BLDAT = "bldat";
    private static final String KEY_INV_VSTEL = "vstel";
    private static final String KEY_INV_VTEXT = "vtext";
    private static final String KEY_INV_KUNNR = "kunnr";
    private static final String KEY_INV_NAME = "name";
    private static final String KEY_INV_KUNAG = "kunag";
    private static final String KEY_INV_NAME1 = "name1";
    private static final String KEY_INV_MATNR = "matnr";
    private static final String KEY_INV_ARKTX = "arktx";
    private static final String KEY_INV_LFIMG = "lfimg";
    private static final String KEY_INV_MEINS = "meins";
    private static final String KEY_INV_STATS = "stats";
    private static final String KEY_INV_DATETIME = "date_time";
    private static final String KEY_INV_SNAME = "sname";

    //TUKAR FAKTUR Table - column names
    private static final String KEY_TF_VBELN = "vbeln";
    private static final String KEY_TF_POSNR = "posnr";
    private static final String KEY_TF_LFDAT = "lfdat";
    private static final String KEY_TF_WADAT_IST = "wadat_ist";
    private static final String KEY_TF_BLDAT = "bldat";
    private static final String KEY_TF_VSTEL = "vstel";
    private static final String KEY_TF_VTEXT = "vtext";
    private static final String KEY_TF_KUNNR = "kunnr";
    private static final String KEY_TF_NAME = "name";
    private static final String KEY_TF_KUNAG = "kunag";
    private static final String KEY_TF_NAME1 = "name1";
    private static final String KEY_TF_MATNR = "matnr";
    private static final String KEY_TF_ARKTX = "arktx";
    private static final String KEY_TF_LFIMG = "lfimg";
    private static final String KEY_TF_MEINS = "meins";
    private static final String KEY_TF_VBELN_INV = "vbeln_inv";
    private static final String KEY_TF_FKDAT_INV = "fkdat_inv";
    private static final String KEY_TF_STATS = "stats";
    private static final String KEY_TF_DATETIME = "date_time";
    private static final String KEY_TF_EDAT = "edat";

    //AR Table - column names
    private static final String KEY_AR_KUNNR = "kunnr";
    private static final String KEY_AR_NAME1 = "name1";
    private static final String KEY_AR_ZOUNR = "zounr";
    private static final String KEY_AR_BELNR = "belnr";
    private static final String KEY_AR_GJAHR = "gjahr";
    private static final String KEY_AR_BUDAT = "budat";
    private static final String KEY_AR_XBLNR = "xblnr";
    private static final String KEY_AR_BLART = "blart";
    private static final String KEY_AR_WRBTR = "wrbtr";
    private static final String KEY_AR_ZTERM = "zterm";
    private static final String KEY_AR_ZBD1T = "zbd1t";
    private static final String KEY_AR_KWINO = "kwino";
    private static final String KEY_AR_FKTKR = "fktkr";
    private static final String KEY_AR_NOTRM = "notrm";
    private static final String KEY_AR_DATBR = "datbr";
    private static final String KEY_AR_DUDAT = "dudat";
    private static final String KEY_AR_REF = "ref";
    private static final String KEY_AR_DATETIME = "date_time";
    private static final String KEY_AR_FLAG = "flag";

    //DOF STATUS Table - column names
    private static final String KEY_DOF_ID_DOF = "ID_DOF";
    private static final String KEY_DOF_STAT = "STAT";
    private static final String KEY_DOF_PLNAREA = "PLNAREA";
    private static final String KEY_DOF_TKNUM = "TKNUM";
    private static final String KEY_DOF_LOTID = "LOTID";
    private static final String KEY_DOF_ARRVDAT = "ARRVDAT";
    private static final String KEY_DOF_TRAFDAT = "TRAFDAT";
    private static final String KEY_DOF_PENLOC = "PENLOC";
    private static final String KEY_DOF_PENROW = "PENROW";
    private static final String KEY_DOF_DTEIN = "DTEIN";
    private static final String KEY_DOF_DOF = "DOF";
    private static final String KEY_DOF_WOF = "WOF";
    private static final String KEY_DOF_HEAD = "HEAD";
    private static final String KEY_DOF_DATE = "DATE_UPDATE";
    private static final String KEY_DOF_ID_STATUS = "ID_STATUS";

    //DO untuk menghitung jumlah DO berdasarkan umur dan vstel Table - column names
    private static final String KEY_DO_SHP_VSTEL = "vstel";
    private static final String KEY_DO_SHP_VTEXT = "vtext";
    private static final String KEY_DO_SHP_UMUR1 = "umur1";
    private static final String KEY_DO_SHP_UMUR2 = "umur2";
    private static final String KEY_DO_SHP_UMUR3 = "umur3";

    //KUNAG list Table - column names
    private static final String KEY_KUNAG_VSTEL = "vstel";
    private static final String KEY_KUNAG_JMLDO = "jmldo";
    private static final String KEY_KUNAG_KUNAG = "kunag";
    private static final String KEY_KUNAG_NAME12 = "name12";
    private static final String KEY_KUNAG_VBELNMX = "vbelnmx";
    private static final String KEY_KUNAG_MAXUMUR = "maxumur";

    /**
     * Each list below belongs to this handler and is returned directly by its getAll method, which
     * clears and refills it on every call, so a list a caller kept from an earlier call changes
     * under it on the next call. dofstatArrayList is shared by all eight DOF_stat getters, so
     * calling any one of them replaces the result another returned.
     */
    private final ArrayList<MstUser> mst_userArrayList = new ArrayList<>();
    /**
     * Filled by both getAllProduct and getAllProductBaseOnSearch, so those two return the same
     * list instance.
     */
    private final ArrayList<Product> productArrayList = new ArrayList<>();
    private final ArrayList<Do_gantung> doGantungArrayList = new ArrayList<>();
    private final ArrayList<Invoice_pending> invPendingArrayList = new ArrayList<>();
    private final ArrayList<Tukar_faktur_pending> tfPendingArrayList = new ArrayList<>();
    private final ArrayList<Do_shp> do_shpArrayList = new ArrayList<>();
    private final ArrayList<Dof_summary> dof_summaryArrayList = new ArrayList<>();
    private final ArrayList<Invoice_shp> invoice_shpArrayList = new ArrayList<>();
    private final ArrayList<Tukar_faktur_shp> tf_shpArrayList = new ArrayList<>();
    /**
     * Filled by both getAllKunag and getAllKunagBaseOnSearch, so one call overwrites the other's
     * result.
     */
    private final ArrayList<Kunag> kunagArrayList = new ArrayList<>();
    private final ArrayList<DOF_stat> dofstatArrayList = new ArrayList<>();
    /**
     * Filled by both getAllKunagINV and getAllKunagInvBaseOnSearch.
     */
    private final ArrayList<KunagInv> kunagInvArrayList = new ArrayList<>();
    /**
     * Filled by both getAllKunagTF and getAllKunagTFBaseOnSearch.
     */
    private final ArrayList<KunagTF> kunagTFArrayList = new ArrayList<>();
    /**
     * Filled by both getAllKunagAR and getAllKunagARBaseOnSearch, although the two queries give
     * due and overdue different meanings.
     */
    private final ArrayList<KunagAR> kunagARArrayList = new ArrayList<>();
    private final ArrayList<DetailDO> detailDOArrayList = new ArrayList<>();
    private final ArrayList<DetailINVOICE> detailInvArrayList = new ArrayList<>();
    private final ArrayList<DetailTF> detailTFArrayList = new ArrayList<>();
    private final ArrayList<DetailAR> detailARArrayList = new ArrayList<>();
    private final ArrayList<DetailProduct> detailProductArrayList = new ArrayList<>();
    private final ArrayList<DetailProductInv> detailProductInvArrayList = new ArrayList<>();
    private final ArrayList<DetailProductTF> detailProductTFArrayList = new ArrayList<>();
    private final ArrayList<DetailInoviceAR> detailInvoiceARArrayList = new ArrayList<>();
    private final ArrayList<Date_AR> date_ar_list = new ArrayList<>();
    private final ArrayList<Date_DO> date_do_list = new ArrayList<>();
    private final ArrayList<Date_DOF> date_dof_list = new ArrayList<>();
    private final ArrayList<Date_INV> date_inv_list = new ArrayList<>();
    private final ArrayList<Date_TF> date_tf_list = new ArrayList<>();


    /**
     * Nothing is opened here; the file is created or opened on the first getWritableDatabase or
     * getReadableDatabase call, which is also where onCreate or onUpgrade runs. A null factory
     * selects the default cursor type.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id_user INTEGER PRIMARY KEY makes the user id the rowid, so a second user with the same
        // id cannot be stored.
        db.execSQL("CREATE TABLE " + TABLE_MST_USER1 + "("
                + KEY_MST_USER_ID_USER + " INTEGER PRIMARY KEY," + KEY_MST_USER_NAMA
                + " TEXT," + KEY_MST_USER_USERNAME + " TEXT,"
                + KEY_MST_USER_PASSWORD + " TEXT,"
                + KEY_MST_USER_ID_DEPARTEMEN + " TEXT,"
                + KEY_MST_USER_ID_WILAYAH + " TEXT,"
                + KEY_MST_USER_ID_KARYAWAN + " TEXT,"
                + KEY_MST_USER_NO_HP + " TEXT,"
                + KEY_MST_USER_ID_ROLE + " TEXT" + ")");

        // id_product as INTEGER PRIMARY KEY likewise rejects a repeated product id.
        db.execSQL("CREATE TABLE " + TABLE_PRODUCT + "("
                + KEY_PRODUCT_ID_PRODUCT + " INTEGER PRIMARY KEY," + KEY_PRODUCT_NAMA_PRODUCT
                + " TEXT" + ")");

        // Every column but id is TEXT, so bldat must be stored in a form julianday() can parse for
        // the age queries to yield a number; otherwise the age is NULL and the delivery lands in
        // no age bucket.
        db.execSQL("CREATE TABLE " + TABLE_DO_GANTUNG + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_DO_VBELN
                + " TEXT," + KEY_DO_POSNR + " TEXT,"
                + KEY_DO_LFDAT + " TEXT,"
                + KEY_DO_WADAT_IST + " TEXT,"
                + KEY_DO_BLDAT + " TEXT,"
                + KEY_DO_VSTEL + " TEXT,"
                + KEY_DO_VTEXT + " TEXT,"
                + KEY_DO_KUNNR + " TEXT,"
                + KEY_DO_NAME + " TEXT,"
                + KEY_DO_KUNAG + " TEXT,"
                + KEY_DO_NAME1 + " TEXT,"
                + KEY_DO_MATNR + " TEXT,"
                + KEY_DO_ARKTX + " TEXT,"
                + KEY_DO_LFIMG + " TEXT,"
                + KEY_DO_MEINS + " TEXT,"
                + KEY_DO_STATS + " TEXT,"
                + KEY_DO_DATETIME + " TEXT,"
                + KEY_DO_SNAME + " TEXT" + ")");

        // Same layout as do_gantung, column for column.
        db.execSQL("CREATE TABLE " + TABLE_INVOICE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_INV_VBELN
                + " TEXT," + KEY_INV_POSNR + " TEXT,"
                + KEY_INV_LFDAT + " TEXT,"
                + KEY_INV_WADAT_IST + " TEXT,"
                + KEY_INV_BLDAT + " TEXT,"
                + KEY_INV_VSTEL + " TEXT,"
                + KEY_INV_VTEXT + " TEXT,"
                + KEY_INV_KUNNR + " TEXT,"
                + KEY_INV_NAME + " TEXT,"
                + KEY_INV_KUNAG + " TEXT,"
                + KEY_INV_NAME1 + " TEXT,"
                + KEY_INV_MATNR + " TEXT,"
                + KEY_INV_ARKTX + " TEXT,"
                + KEY_INV_LFIMG + " TEXT,"
                + KEY_INV_MEINS + " TEXT,"
                + KEY_INV_STATS + " TEXT,"
                + KEY_INV_DATETIME + " TEXT,"
                + KEY_INV_SNAME + " TEXT" + ")");

        // edat is the date the tf_pending age queries count from; vbeln_inv is the key
        // getAllKunagTF groups on.
        db.execSQL("CREATE TABLE " + TABLE_TUKAR_FAKTUR + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TF_VBELN
                + " TEXT," + KEY_TF_POSNR + " TEXT,"
                + KEY_TF_LFDAT + " TEXT,"
                + KEY_TF_WADAT_IST + " TEXT,"
                + KEY_TF_BLDAT + " TEXT,"
                + KEY_TF_VSTEL + " TEXT,"
                + KEY_TF_VTEXT + " TEXT,"
                + KEY_TF_KUNNR + " TEXT,"
                + KEY_TF_NAME + " TEXT,"
                + KEY_TF_KUNAG + " TEXT,"
                + KEY_TF_NAME1 + " TEXT,"
                + KEY_TF_MATNR + " TEXT,"
                + KEY_TF_ARKTX + " TEXT,"
                + KEY_TF_LFIMG + " TEXT,"
                + KEY_TF_MEINS + " TEXT,"
                + KEY_TF_VBELN_INV + " TEXT,"
                + KEY_TF_FKDAT_INV + " TEXT,"
                + KEY_TF_STATS + " TEXT,"
                + KEY_TF_DATETIME + " TEXT,"
                + KEY_TF_EDAT + " TEXT" + ")");

        // wrbtr and dudat are TEXT; the AR queries depend on sum() reading wrbtr as a number and
        // on julianday() parsing dudat.
        db.execSQL("CREATE TABLE " + TABLE_AR_PERF + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_AR_KUNNR
                + " TEXT," + KEY_AR_NAME1 + " TEXT,"
                + KEY_AR_ZOUNR + " TEXT,"
                + KEY_AR_BELNR + " TEXT,"
                + KEY_AR_GJAHR + " TEXT,"
                + KEY_AR_BUDAT + " TEXT,"
                + KEY_AR_XBLNR + " TEXT,"
                + KEY_AR_BLART + " TEXT,"
                + KEY_AR_WRBTR + " TEXT,"
                + KEY_AR_ZTERM + " TEXT,"
                + KEY_AR_ZBD1T + " TEXT,"
                + KEY_AR_KWINO + " TEXT,"
                + KEY_AR_FKTKR + " TEXT,"
                + KEY_AR_NOTRM + " TEXT,"
                + KEY_AR_DATBR + " TEXT,"
                + KEY_AR_DUDAT + " TEXT,"
                + KEY_AR_REF + " TEXT,"
                + KEY_AR_DATETIME + " TEXT,"
                + KEY_AR_FLAG + " TEXT" + ")");

        // No key column: each insert adds a row, even for a vstel already present.
        db.execSQL("CREATE TABLE " + TABLE_DO_SHP + "("
                + KEY_DO_SHP_VSTEL + " TEXT,"
                + KEY_DO_SHP_VTEXT + " TEXT,"
                + KEY_DO_SHP_UMUR1 + " TEXT,"
                + KEY_DO_SHP_UMUR2 + " TEXT,"
                + KEY_DO_SHP_UMUR3 + " TEXT" + ")");

        // No key column here either, so repeated addKunag calls with the same values store
        // repeated rows.
        db.execSQL("CREATE TABLE " + TABLE_KUNAG + "("
                + KEY_KUNAG_VSTEL + " TEXT,"
                + KEY_KUNAG_JMLDO + " TEXT,"
                + KEY_KUNAG_KUNAG + " TEXT,"
                + KEY_KUNAG_NAME12 + " TEXT,"
                + KEY_KUNAG_VBELNMX + " TEXT,"
                + KEY_KUNAG_MAXUMUR + " TEXT" + ")");

        // ID_DOF is the INTEGER PRIMARY KEY, so a batch in addDOF_status that repeats an id
        // already stored fails and is rolled back whole.
        db.execSQL("CREATE TABLE " + TABLE_DOF_satus + "("
                + KEY_DOF_ID_DOF + " INTEGER PRIMARY KEY,"
                + KEY_DOF_STAT + " TEXT,"
                + KEY_DOF_PLNAREA + " TEXT,"
                + KEY_DOF_TKNUM + " TEXT,"
                + KEY_DOF_LOTID + " TEXT,"
                + KEY_DOF_ARRVDAT + " TEXT,"
                + KEY_DOF_TRAFDAT + " TEXT,"
                + KEY_DOF_PENLOC + " TEXT,"
                + KEY_DOF_PENROW + " TEXT,"
                + KEY_DOF_DTEIN + " TEXT,"
                + KEY_DOF_DOF + " TEXT,"
                + KEY_DOF_WOF + " TEXT,"
                + KEY_DOF_HEAD + " TEXT,"
                + KEY_DOF_DATE + " TEXT,"
                + KEY_DOF_ID_STATUS + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MST_USER1);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DO_GANTUNG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INVOICE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TUKAR_FAKTUR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AR_PERF);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DO_SHP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_KUNAG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOF_satus);

        // Must follow the drops, since CREATE TABLE fails on a table that still exists.
        onCreate(db);
    }

    /**
     * Inserts one user and closes the database. insert reports failure by returning -1 rather than
     * throwing, so a user whose id_user is already stored is skipped without any error reaching
     * the caller.
     */
    public void addMst_user(MstUser mst_user) {

        // Every add method opens the connection and closes it again, so adding many rows this way
        // pays that cost per row; addDOF_status is the batched path.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_MST_USER_ID_USER, mst_user.getId_user());
        values.put(KEY_MST_USER_NAMA, mst_user.getNama());
        values.put(KEY_MST_USER_USERNAME, mst_user.getUsername());
        values.put(KEY_MST_USER_PASSWORD, mst_user.getPassword());
        values.put(KEY_MST_USER_ID_DEPARTEMEN, mst_user.getId_departemen());
        values.put(KEY_MST_USER_ID_WILAYAH, mst_user.getId_wilayah());
        values.put(KEY_MST_USER_ID_KARYAWAN, mst_user.getId_karyawan());
        values.put(KEY_MST_USER_NO_HP, mst_user.getNo_hp());
        values.put(KEY_MST_USER_ID_ROLE, mst_user.getId_role());

        db.insert(TABLE_MST_USER1, null, values);
        // After this close the helper's next getWritableDatabase call reopens the file.
        db.close();
    }

    /**
     * Inserts one product and closes the database; a repeated id_product makes insert return -1
     * and the row is dropped silently.
     */
    public void addProduct(Product product) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PRODUCT_ID_PRODUCT, product.getId_product());
        values.put(KEY_PRODUCT_NAMA_PRODUCT, product.getNama_product());

        db.insert(TABLE_PRODUCT, null, values);
        db.close();
    }

    /**
     * Copies every do_gantung column from the model, including id, so the caller sets the primary
     * key; a duplicate id makes insert return -1 and the row is lost without an exception.
     */
    public void addDo(Do_gantung do_gantung) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, do_gantung.getId());
        values.put(KEY_DO_VBELN, do_gantung.getVbeln());
        values.put(KEY_DO_POSNR, do_gantung.getPosnr());
        values.put(KEY_DO_LFDAT, do_gantung.getLfdat());
        values.put(KEY_DO_WADAT_IST, do_gantung.getWadat_ist());
        values.put(KEY_DO_BLDAT, do_gantung.getBldat());
        values.put(KEY_DO_VSTEL, do_gantung.getVstel());
        values.put(KEY_DO_VTEXT, do_gantung.getVtext());
        values.put(KEY_DO_KUNNR, do_gantung.getKunnr());
        values.put(KEY_DO_NAME, do_gantung.getName());
        values.put(KEY_DO_KUNAG, do_gantung.getKunag());
        values.put(KEY_DO_NAME1, do_gantung.getName1());
        values.put(KEY_DO_MATNR, do_gantung.getMatnr());
        values.put(KEY_DO_ARKTX, do_gantung.getArktx());
        values.put(KEY_DO_LFIMG, do_gantung.getLfimg());
        values.put(KEY_DO_MEINS, do_gantung.getMeins());
        values.put(KEY_DO_STATS, do_gantung.getStats());
        values.put(KEY_DO_DATETIME, do_gantung.getDate_time());
        values.put(KEY_DO_SNAME, do_gantung.getSname());

        // Inserting Row
        db.insert(TABLE_DO_GANTUNG, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Same mapping as addDo into invoice_pending; a duplicate id is likewise dropped silently.
     */
    public void addInvoice(Invoice_pending invoice_pending) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, invoice_pending.getId());
        values.put(KEY_INV_VBELN, invoice_pending.getVbeln());
        values.put(KEY_INV_POSNR, invoice_pending.getPosnr());
        values.put(KEY_INV_LFDAT, invoice_pending.getLfdat());
        values.put(KEY_INV_WADAT_IST, invoice_pending.getWadat_ist());
        values.put(KEY_INV_BLDAT, invoice_pending.getBldat());
        values.put(KEY_INV_VSTEL, invoice_pending.getVstel());
        values.put(KEY_INV_VTEXT, invoice_pending.getVtext());
        values.put(KEY_INV_KUNNR, invoice_pending.getKunnr());
        values.put(KEY_INV_NAME, invoice_pending.getName());
        values.put(KEY_INV_KUNAG, invoice_pending.getKunag());
        values.put(KEY_INV_NAME1, invoice_pending.getName1());
        values.put(KEY_INV_MATNR, invoice_pending.getMatnr());
        values.put(KEY_INV_ARKTX, invoice_pending.getArktx());
        values.put(KEY_INV_LFIMG, invoice_pending.getLfimg());
        values.put(KEY_INV_MEINS, invoice_pending.getMeins());
        values.put(KEY_INV_STATS, invoice_pending.getStats());
        values.put(KEY_INV_DATETIME, invoice_pending.getDate_time());
        values.put(KEY_INV_SNAME, invoice_pending.getSname());

        // Inserting Row
        db.insert(TABLE_INVOICE, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Maps the tf_pending fields, including vbeln_inv, fkdat_inv and edat, and inserts one row; a
     * duplicate id is dropped silently.
     */
    public void addTukarFaktur(Tukar_faktur_pending tukar_faktur_pending) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, tukar_faktur_pending.getId());
        values.put(KEY_TF_VBELN, tukar_faktur_pending.getVbeln());
        values.put(KEY_TF_POSNR, tukar_faktur_pending.getPosnr());
        values.put(KEY_TF_LFDAT, tukar_faktur_pending.getLfdat());
        values.put(KEY_TF_WADAT_IST, tukar_faktur_pending.getWadat_ist());
        values.put(KEY_TF_BLDAT, tukar_faktur_pending.getBldat());
        values.put(KEY_TF_VSTEL, tukar_faktur_pending.getVstel());
        values.put(KEY_TF_VTEXT, tukar_faktur_pending.getVtext());
        values.put(KEY_TF_KUNNR, tukar_faktur_pending.getKunnr());
        values.put(KEY_TF_NAME, tukar_faktur_pending.getName());
        values.put(KEY_TF_KUNAG, tukar_faktur_pending.getKunag());
        values.put(KEY_TF_NAME1, tukar_faktur_pending.getName1());
        values.put(KEY_TF_MATNR, tukar_faktur_pending.getMatnr());
        values.put(KEY_TF_ARKTX, tukar_faktur_pending.getArktx());
        values.put(KEY_TF_LFIMG, tukar_faktur_pending.getLfimg());
        values.put(KEY_TF_MEINS, tukar_faktur_pending.getMeins());
        values.put(KEY_TF_VBELN_INV, tukar_faktur_pending.getVbeln_inv());
        values.put(KEY_TF_FKDAT_INV, tukar_faktur_pending.getFkdat_inv());
        values.put(KEY_TF_STATS, tukar_faktur_pending.getStats());
        values.put(KEY_TF_DATETIME, tukar_faktur_pending.getDate_time());
        values.put(KEY_TF_EDAT, tukar_faktur_pending.getEdat());

        // Inserting Row
        db.insert(TABLE_TUKAR_FAKTUR, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Inserts one ar_perf document with all its columns as given; a duplicate id is dropped
     * silently.
     */
    public void addAr_performance(Ar_performance ar_performance) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, ar_performance.getId());
        values.put(KEY_AR_KUNNR, ar_performance.getKunnr());
        values.put(KEY_AR_NAME1, ar_performance.getName1());
        values.put(KEY_AR_ZOUNR, ar_performance.getZounr());
        values.put(KEY_AR_BELNR, ar_performance.getBelnr());
        values.put(KEY_AR_GJAHR, ar_performance.getGjahr());
        values.put(KEY_AR_BUDAT, ar_performance.getBudat());
        values.put(KEY_AR_XBLNR, ar_performance.getXblnr());
        values.put(KEY_AR_BLART, ar_performance.getBlart());
        values.put(KEY_AR_WRBTR, ar_performance.getWrbtr());
        values.put(KEY_AR_ZTERM, ar_performance.getZterm());
        values.put(KEY_AR_ZBD1T, ar_performance.getZbd1t());
        values.put(KEY_AR_KWINO, ar_performance.getKwino());
        values.put(KEY_AR_FKTKR, ar_performance.getFktkr());
        values.put(KEY_AR_NOTRM, ar_performance.getNotrm());
        values.put(KEY_AR_DATBR, ar_performance.getDatbr());
        values.put(KEY_AR_DUDAT, ar_performance.getDudat());
        values.put(KEY_AR_REF, ar_performance.getRef());
        values.put(KEY_AR_DATETIME, ar_performance.getDate_time());
        values.put(KEY_AR_FLAG, ar_performance.getFlag());

        // Inserting Row
        db.insert(TABLE_AR_PERF, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Stores one precomputed bucket row; with no key, calling twice for the same vstel stores two
     * rows.
     */
    public void addDo_shp(Do_shp do_shp) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_DO_SHP_VSTEL, do_shp.getVstel());
        values.put(KEY_DO_SHP_VTEXT, do_shp.getVtext());
        values.put(KEY_DO_SHP_UMUR1, do_shp.getUmur1());
        values.put(KEY_DO_SHP_UMUR2, do_shp.getUmur2());
        values.put(KEY_DO_SHP_UMUR3, do_shp.getUmur3());

        // Inserting Row

        db.insert(TABLE_DO_SHP, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Loads every element of the JSON array into dof_status through one compiled INSERT inside one
     * transaction, so the batch commits whole or not at all. JSON null or a missing key becomes
     * SQL NULL for columns 2 to 15, but id_dof must hold a number. Any exception leaves the
     * transaction unmarked, so the finally block rolls back every row of the batch; an empty array
     * commits nothing.
     */
    public void addDOF_status(JSONArray result){
        SQLiteDatabase db = this.getWritableDatabase();

        // Without this transaction each execute would commit on its own; inside it, one failing
        // element undoes the elements already inserted.
        db.beginTransaction();

        try {
            // Fifteen placeholders in the same order as the bind indexes below; parameter 1 is
            // ID_DOF.
            String sql = "INSERT INTO "+ TABLE_DOF_satus + " (ID_DOF,STAT,PLNAREA,TKNUM,LOTID,ARRVDAT,TRAFDAT,PENLOC,PENROW,DTEIN,DOF,WOF,HEAD," +
                    "DATE_UPDATE,ID_STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

            // Compiled once and reused for every element; only the bindings change from row to
            // row.
            SQLiteStatement statement = db.compileStatement(sql);

            String id_dof,stat,plnarea,tknum, lotid,arrvdat,trafdat,penloc,penrow,dtein,dof,wof,head, date_up, id_stat;

            for (int i = 0; i < result.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which ends
                // the loop and leads to the rollback below.
                JSONObject dataDOF = result.getJSONObject(i);

                // isNull is true both for a missing key and for JSON null, so either gives null.
                // getString returns a JSON number as text, e.g. 5 becomes "5". The id is read from
                // lower-case "id_dof" while every other key is upper case.
                id_dof = dataDOF.isNull("id_dof") ? null : dataDOF.getString("id_dof");
                stat = dataDOF.isNull("STAT") ? null : dataDOF.getString("STAT");
                plnarea = dataDOF.isNull("PLNAREA") ? null : dataDOF.getString("PLNAREA");
                tknum = dataDOF.isNull("TKNUM") ? null : dataDOF.getString("TKNUM");
                lotid = dataDOF.isNull("LOTID") ? null : dataDOF.getString("LOTID");
                arrvdat = dataDOF.isNull("ARRVDAT") ? null : dataDOF.getString("ARRVDAT");
                trafdat = dataDOF.isNull("TRAFDAT") ? null : dataDOF.getString("TRAFDAT");
                penloc = dataDOF.isNull("PENLOC") ? null : dataDOF.getString("PENLOC");
                penrow = dataDOF.isNull("PENROW") ? null : dataDOF.getString("PENROW");
                dtein = dataDOF.isNull("DTEIN") ? null : dataDOF.getString("DTEIN");
                dof = dataDOF.isNull("DOF") ? null : dataDOF.getString("DOF");
                wof = dataDOF.isNull("WOF") ? null : dataDOF.getString("WOF");
                head = dataDOF.isNull("HEAD") ? null : dataDOF.getString("HEAD");
                date_up = dataDOF.isNull("DATE_UPDATE") ? null : dataDOF.getString("DATE_UPDATE");
                id_stat = dataDOF.isNull("ID_STATUS") ? null : dataDOF.getString("ID_STATUS");

                // Resets all 15 parameters so nothing bound for the previous element carries over.
                // A null field is not bound and so stays NULL.
                statement.clearBindings();
                // The id is bound as a double; the INTEGER PRIMARY KEY stores a whole value such
                // as "12" (12.0) as the integer 12. A null id_dof makes Double.valueOf throw
                // NullPointerException and text such as "A1" throws NumberFormatException; neither
                // is a JSONException, so it escapes the catch while finally still rolls back the
                // batch.
                statement.bindDouble(1, Double.valueOf(id_dof));
                if (stat != null) statement.bindString(2, stat);
                if (plnarea != null) statement.bindString(3, plnarea);
                if (tknum != null) statement.bindString(4, tknum);
                if (lotid != null) statement.bindString(5, lotid);
                if (arrvdat != null) statement.bindString(6, arrvdat);
                if (trafdat != null) statement.bindString(7, trafdat);
                if (penloc != null) statement.bindString(8, penloc);
                if (penrow != null) statement.bindString(9, penrow);
                if (dtein != null) statement.bindString(10, dtein);
                if (dof != null) statement.bindString(11, dof);
                if (wof != null) statement.bindString(12, wof);
                if (head != null) statement.bindString(13, head);
                if (date_up != null) statement.bindString(14, date_up);
                if (id_stat != null) statement.bindString(15, id_stat);

                // Runs the insert for this element; a repeated ID_DOF throws a constraint
                // exception, which is not caught here and so rolls back the batch.
                statement.execute();
            }
            statement.close();
            // Reached only after every element inserted; endTransaction then commits. Any
            // exception skips this and endTransaction rolls back instead.
            db.setTransactionSuccessful();
        } catch (JSONException e) {
            // Rethrown unchecked with the JSONException as its cause, after finally has rolled
            // back.
            throw new RuntimeException(e);
        } finally {
            // Runs on success and on every exception, so the transaction is always ended on this
            // connection.
            db.endTransaction();
        }
        // Reached only when no exception escaped the block above.
        db.close();

    }


    /**
     * Writes the invoice bucket counts into do_shp under the do_shp column names, the same table
     * addDo_shp and addTf_shp fill.
     */
    public void addInv_shp(Invoice_shp invoice_shp) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_DO_SHP_VSTEL, invoice_shp.getVstel());
        values.put(KEY_DO_SHP_VTEXT, invoice_shp.getVtext());
        values.put(KEY_DO_SHP_UMUR1, invoice_shp.getUmur1());
        values.put(KEY_DO_SHP_UMUR2, invoice_shp.getUmur2());
        values.put(KEY_DO_SHP_UMUR3, invoice_shp.getUmur3());

        // Inserting Row

        db.insert(TABLE_DO_SHP, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Writes the tf bucket counts into do_shp, the same table and columns as addDo_shp and
     * addInv_shp.
     */
    public void addTf_shp(Tukar_faktur_shp tukar_faktur_shp) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_DO_SHP_VSTEL, tukar_faktur_shp.getVstel());
        values.put(KEY_DO_SHP_VTEXT, tukar_faktur_shp.getVtext());
        values.put(KEY_DO_SHP_UMUR1, tukar_faktur_shp.getUmur1());
        values.put(KEY_DO_SHP_UMUR2, tukar_faktur_shp.getUmur2());
        values.put(KEY_DO_SHP_UMUR3, tukar_faktur_shp.getUmur3());

        // Inserting Row

        db.insert(TABLE_DO_SHP, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Inserts one customer summary row into kunag and closes the database.
     */
    public void addKunag(Kunag kunag) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_KUNAG_JMLDO, kunag.getJmldo());
        values.put(KEY_KUNAG_KUNAG, kunag.getKunag());
        values.put(KEY_KUNAG_NAME12, kunag.getName12());
        values.put(KEY_KUNAG_VBELNMX, kunag.getVbelnmx());
        values.put(KEY_KUNAG_MAXUMUR, kunag.getMaxumur());

        // Inserting Row

        db.insert(TABLE_KUNAG, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Reads every mst_user row by column position, so indexes 0 to 8 must follow the column order
     * in onCreate. id_departemen, id_wilayah, id_karyawan and id_role are TEXT columns read with
     * getInt, leaving the conversion to the cursor. On any exception the error is logged and the
     * list is returned holding whatever rows were added before it, possibly none.
     */
    public ArrayList<MstUser> getAllUser() {

        try{
            // Clearing first keeps the previous call's rows out of the result; it is also why a
            // list returned earlier empties now.
            mst_userArrayList.clear();

            // select all query
            String select_user = "SELECT  * FROM " + TABLE_MST_USER1;

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_user, null);

            // move to first row
            if (cursor.moveToFirst()) {
                // moveToFirst returned true, so at least one row exists; the do-while reads it
                // before moveToNext, which returns false after the last row.
                do {
                    MstUser mstUser = new MstUser();

                    mstUser.setId_user(cursor.getInt(0));
                    mstUser.setNama(cursor.getString(1));
                    mstUser.setUsername(cursor.getString(2));
                    mstUser.setPassword(cursor.getString(3));
                    mstUser.setId_departemen(cursor.getInt(4));
                    mstUser.setId_wilayah(cursor.getInt(5));
                    mstUser.setId_karyawan(cursor.getInt(6));
                    mstUser.setNo_hp(cursor.getString(7));
                    mstUser.setId_role(cursor.getInt(8));

                    mst_userArrayList.add(mstUser);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Closes the helper's cached connection; the next call reopens it.
            db.close();
        }catch (Exception e){
            // Only logged: callers receive the list either way and cannot tell a failure from an
            // empty table.
            Log.e("user_list", "" + e);
        }

        return mst_userArrayList;
    }

    /**
     * Counts do_gantung deliveries per vstel in three age bands computed from bldat at query time:
     * umur1 under 3 days, umur2 3 to 7 inclusive, umur3 over 7. Inside the query, data1 has one
     * row per vbeln with its age; three LEFT JOINs against band-filtered copies put that age into
     * param1, param2 or param3 and NULL into the others, and COUNT skips NULLs. Example: ages 1,
     * 3, 7 and 9 at one vstel give 1, 2, 1. An unparseable bldat counts nowhere; a future one is
     * negative and counts in umur1.
     */
    public ArrayList<Do_shp> getAllDO_shp() {

        try{
            do_shpArrayList.clear();

            // DO count per shipping point, bucketed by age in days
            String select_do_shp = "SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM \n" +
                    "(SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                    "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                    "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                    "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln)AS data1 \n" +
                    "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal < 3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                    "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                    "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal >7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_do_shp, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Do_shp do_shp = new Do_shp();
                    // Counts arrive as text, e.g. "4". GROUP BY vbeln took vstel from one of that
                    // delivery's rows, and vtext comes from one row of the vstel group; rows are
                    // ordered by vtext.
                    do_shp.setVstel(cursor.getString(0));
                    do_shp.setVtext(cursor.getString(1));
                    do_shp.setUmur1(cursor.getString(2));
                    do_shp.setUmur2(cursor.getString(3));
                    do_shp.setUmur3(cursor.getString(4));

                    do_shpArrayList.add(do_shp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("do_shp", "" + e);
        }
        // On an exception the list holds the rows added before it failed.
        return do_shpArrayList;
    }

    /**
     * Gives one row per STAT that has at least one G01 row: its HEAD total in planning area G01,
     * its total in N01 (0 when it has none) and their sum. A status found only in N01 is left out,
     * because the G01 side drives the LEFT JOIN. Rows are ordered by ID_STATUS, taken from one row
     * of that status, and each gets a display colour picked from its trimmed STAT text.
     */
    public ArrayList<Dof_summary> getAllDOf_summary() {

        try{
            dof_summaryArrayList.clear();

            // PLNAREA is trimmed before the comparison, so stored padding such as " G01 " still
            // matches. HEAD is cast to integer per row before summing, and text with no leading
            // digits casts to 0. Example: STAT Red with HEAD 10 and 5 in G01 and 7 in N01 gives
            // G01 15, N01 7, subtot 22.
            String select_dof_sum = "SELECT trim(data_final.STAT),data_final.G01,data_final.N01, G01+N01 as subtot FROM (select data1.*,ifnull(data2.N01,0) as N01 FROM" +
                    "(SELECT STAT,ID_STATUS,sum(cast(HEAD as integer)) as G01 from dof_status WHERE trim(PLNAREA)='G01' GROUP BY STAT)as data1 Left JOIN\n" +
                    "(SELECT STAT,sum(cast(HEAD as integer)) as N01 from dof_status WHERE trim(PLNAREA)='N01' GROUP BY STAT) as data2 on data1.STAT=data2.STAT) as data_final ORDER BY ID_STATUS ASC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_sum, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Dof_summary dof_summary = new Dof_summary();
                    // Column 0 is the trimmed STAT; the totals that follow are read as text, e.g.
                    // "22".
                    dof_summary.setStat(cursor.getString(0));
                    dof_summary.setG01(cursor.getString(1));
                    dof_summary.setN01(cursor.getString(2));
                    dof_summary.setSubtot(cursor.getString(3));
                    // Matched case-insensitively, so "RED" gets the same colour as "Red". A NULL
                    // STAT makes getString return null, the call throws, and the catch returns the
                    // rows collected before it.
                    if (cursor.getString(0).equalsIgnoreCase("Red")) {
                        dof_summary.setColor1("#ff8a8a");
                    } else if (cursor.getString(0).equalsIgnoreCase("Yellow")) {
                        dof_summary.setColor1("#ffff85");
                    } else if (cursor.getString(0).equalsIgnoreCase("Green")) {
                        dof_summary.setColor1("#7aff7a");
                    } else if (cursor.getString(0).equalsIgnoreCase("No Status")) {
                        // "No Status" and any text not listed above both get the same grey.
                        dof_summary.setColor1("#e5e5e5");
                    } else {
                        dof_summary.setColor1("#e5e5e5");

                    }
                    Log.d(LOG_TAG, "NILAI Array: =======================================" + cursor.getString(0));
                    dof_summaryArrayList.add(dof_summary);

                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("dop_summary", "" + e);
        }
        return dof_summaryArrayList;
    }

    /**
     * Same banding as getAllDO_shp over invoice_pending, still measured from bldat, with the bands
     * moved: umur1 under 5 days, umur2 5 to 7 inclusive, umur3 over 7. Example: invoices aged 4, 5
     * and 8 give 1, 1, 1, while the delivery bands would put the 4-day one in umur2.
     */
    public ArrayList<Invoice_shp> getAllINV_shp() {

        try{
            invoice_shpArrayList.clear();

            // Same nesting as the delivery query: one row per vbeln, one LEFT JOIN per band, COUNT
            // of the non-NULL band column grouped by vstel.
            String select_inv_shp = "SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM \n" +
                    "(SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                    "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                    "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                    "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln)AS data1 \n" +
                    "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal < 5) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                    "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal between 5 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                    "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal >7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_inv_shp, null);

            // move to first row
            if (cursor.moveToFirst()) {

                do {
                    Invoice_shp invoice_shp = new Invoice_shp();
                    // Counts come back as text per vstel, in vtext order.
                    invoice_shp.setVstel(cursor.getString(0));
                    invoice_shp.setVtext(cursor.getString(1));
                    invoice_shp.setUmur1(cursor.getString(2));
                    invoice_shp.setUmur2(cursor.getString(3));
                    invoice_shp.setUmur3(cursor.getString(4));


                    invoice_shpArrayList.add(invoice_shp);
                } while (cursor.moveToNext());

            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("do_shp", "" + e);
        }
        return invoice_shpArrayList;
    }

    /**
     * Same three bands as getAllDO_shp (under 3, 3 to 7, over 7) over tf_pending, but ages count
     * from edat, so a row whose edat does not parse is counted in no band.
     */
    public ArrayList<Tukar_faktur_shp> getAllTF_shp() {

        try{
            tf_shpArrayList.clear();

            // Each vbeln is counted once, however many rows of tf_pending share it.
            String select_tf_shp = "SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM \n" +
                    "(SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                    "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                    "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                    "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln)AS data1 \n" +
                    "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal < 3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                    "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                    "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                    "WHERE datecal >7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_tf_shp, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Tukar_faktur_shp tukar_faktur_shp = new Tukar_faktur_shp();
                    // Same five-column mapping as the delivery and invoice bucket rows.
                    tukar_faktur_shp.setVstel(cursor.getString(0));
                    tukar_faktur_shp.setVtext(cursor.getString(1));
                    tukar_faktur_shp.setUmur1(cursor.getString(2));
                    tukar_faktur_shp.setUmur2(cursor.getString(3));
                    tukar_faktur_shp.setUmur3(cursor.getString(4));

                    tf_shpArrayList.add(tukar_faktur_shp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("tf_shp", "" + e);
        }
        return tf_shpArrayList;
    }

    /**
     * Lists customers (kunag) with deliveries in do_gantung at one vstel, most deliveries first.
     * The inner query makes one row per vbeln with its age from bldat; the middle one turns the
     * age into three 0/1 flags; the outer one groups by kunag, so jmldo counts deliveries, each
     * sum counts deliveries in one band and maxumur is the oldest age.
     */
    public ArrayList<Kunag> getAllKunag(String vstel) {

        try{
            kunagArrayList.clear();

            // Because max(umur) is the only min or max aggregate, SQLite takes the bare vbeln and
            // name1 from the row holding that maximum, so vbelnmx is the oldest delivery. Example:
            // ages 1, 4 and 9 give jmldo 3, maxumur 9, vbelnmx the 9-day delivery and 1, 1, 1 in
            // the bands. A NULL age makes all three flags NULL, so that delivery counts only in
            // jmldo.
            String select_kunag = "SELECT count(kunag) AS jmldo,kunag,name1 AS name12,vbeln,max(umur) AS maxumur,sum(umur1)AS umur1,sum(umur2)AS umur2,sum(umur3)AS umur3 FROM (\n" +
                    "SELECT vbeln,kunag,name1,umur, umur<3 AS umur1,umur BETWEEN 3 AND 7 AS umur2, umur >7 AS umur3 FROM(\n" +
                    "SELECT vbeln,kunag,name1, CAST((julianday('now') - julianday(bldat)) AS INTEGER) AS umur FROM do_gantung WHERE vstel=? GROUP BY VBELN ORDER BY umur DESC)AS dasar\n" +
                    ") AS dasar1 GROUP BY kunag ORDER BY jmldo DESC";



            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag, new String[]{String.valueOf(vstel)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Kunag kunag = new Kunag();
                    // Index 3 is the vbeln of the oldest delivery, passed to setVbelnmx; indexes 5
                    // to 7 are the band counts as text.
                    kunag.setJmldo(cursor.getString(0));
                    kunag.setKunag(cursor.getString(1));
                    kunag.setName12(cursor.getString(2));
                    kunag.setVbelnmx(cursor.getString(3));
                    kunag.setMaxumur(cursor.getString(4));
                    kunag.setUmur1(cursor.getString(5));
                    kunag.setUmur2(cursor.getString(6));
                    kunag.setUmur3(cursor.getString(7));

                    kunagArrayList.add(kunag);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("kunag", "" + e);
        }
        return kunagArrayList;
    }

    /**
     * Lists dof_status rows of one status, merged per PLNAREA, LOTID, PENROW, DOF and WOF with
     * HEAD summed, highest DOF first. The stored STAT is trimmed before the exact comparison but
     * the argument is not, so callers pass it without padding. String.valueOf turns a null
     * argument into the text "null" rather than failing the bind.
     */
    public ArrayList<DOF_stat> getAllDOF_Stat(String stat) {

        try{
            dofstatArrayList.clear();

            // ORDER BY DOF names the integer alias from the select list, so ordering is numeric:
            // DOF "12" comes before "9". HEAD is cast per row before the sum, so non-numeric text
            // adds 0.
            String select_dof_stat = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,SUM(cast(HEAD as integer)) as HEAD FROM dof_status WHERE trim(STAT)=? group by PLNAREA,LOTID,PENROW,DOF,WOF order by DOF desc";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat, new String[]{String.valueOf(stat)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    // Columns 3 to 5 are integers returned as text; HEAD is null only when every
                    // HEAD in the group is NULL.
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("dof_stat", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * Same grouping as getAllDOF_Stat narrowed to one planning area; both stored STAT and PLNAREA
     * are trimmed before matching the arguments exactly.
     */
    public ArrayList<DOF_stat> getAllDOF_StatCell(String stat,String plnarea) {

        try{
            dofstatArrayList.clear();

            // Arguments bind in placeholder order: stat first, then plnarea.
            String select_dof_stat = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,SUM(cast(HEAD as integer)) as HEAD FROM dof_status WHERE TRIM(STAT)=? AND TRIM(PLNAREA)=? group by PLNAREA,LOTID,PENROW,DOF,WOF order by DOF desc";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat, new String[]{String.valueOf(stat), String.valueOf(plnarea)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("dof_stat", "" + e);
        }
        return dofstatArrayList;
    }
    /**
     * Same grouping over every status of one trimmed planning area, giving the rows behind that
     * area's total.
     */
    public ArrayList<DOF_stat> getAllDOF_StatCelltot(String plnarea) {

        try{
            dofstatArrayList.clear();

            String select_dof_stat = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,SUM(cast(HEAD as integer)) as HEAD FROM dof_status WHERE TRIM(PLNAREA)=? group by PLNAREA,LOTID,PENROW,DOF,WOF order by DOF desc";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat, new String[]{String.valueOf(plnarea)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("dof_stat", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * Same grouping over the whole table with no filter, still ordered by DOF numerically, highest
     * first.
     */
    public ArrayList<DOF_stat> getAllDOF_StatCellAll() {

        try{
            dofstatArrayList.clear();

            String select_dof_stat = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,SUM(cast(HEAD as integer)) as HEAD FROM dof_status group by PLNAREA,LOTID,PENROW,DOF,WOF order by DOF desc";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("dof_stat", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * Searches one status by free text. Rows whose PLNAREA contains the text are returned; only
     * when none do are rows whose LOTID or PENROW contains it returned instead. LIKE ignores ASCII
     * case, and % or _ in the search act as wildcards because the text is wrapped as %search%
     * unescaped. An empty search matches every row of that status with a non-NULL PLNAREA.
     */
    public ArrayList<DOF_stat> getAllDOF_StatBaseOnSearch(String search,String stat) {

        try{
            dofstatArrayList.clear();

            String select_dof_stat_search = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,sum(cast(HEAD as integer)) as HEAD FROM dof_status WHERE TRIM(STAT)=? AND PLNAREA like ? group by PLNAREA,LOTID,PENROW,DOF,WOF order by DOF desc";
            // AND binds before OR, so the status test is repeated in each branch; without the
            // second TRIM(STAT)=? the PENROW branch would match rows of every status.
            String select_dof_stat_search2 = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,sum(cast(HEAD as integer)) as HEAD FROM dof_status WHERE TRIM(STAT)=? AND LOTID like ? OR TRIM(STAT)=? AND PENROW like ? group by PLNAREA,LOTID,PENROW,DOF,WOF ORDER BY DOF DESC";
            String like = "%" + search + "%";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat_search, new String[]{String.valueOf(stat), like});
            // Both queries run up front; the second cursor is read only when the first has no
            // rows, and both are closed on either branch.
            Cursor cursor2 = db.rawQuery(select_dof_stat_search2, new String[]{String.valueOf(stat), like, String.valueOf(stat), like});

            // getCount steps through the whole first result, which is what the fallback test
            // relies on.
            Log.d(LOG_TAG, "CURSOR ------------------" + cursor.getCount());

            // fall back to the lot / pen row search when no planning area matches
            if (cursor.getCount()==0) {
                Log.d(LOG_TAG, "Search ------------------" + search);
                Log.d(LOG_TAG, "STAT ------------------" + stat);
                // The fallback may also be empty, leaving the list empty.
                if (cursor2.moveToFirst()) {
                    do {
                        DOF_stat dof_stat = new DOF_stat();
                        dof_stat.setPlnarea(cursor2.getString(0));
                        dof_stat.setLotid(cursor2.getString(1));
                        dof_stat.setPenrow(cursor2.getString(2));
                        dof_stat.setDof(cursor2.getString(3));
                        dof_stat.setWof(cursor2.getString(4));
                        dof_stat.setHead(cursor2.getString(5));

                        dofstatArrayList.add(dof_stat);
                    } while (cursor2.moveToNext());
                }

                cursor.close();
                cursor2.close();
                db.close();
            }else {
                // At least one planning-area match: those rows form the result and the second
                // cursor is closed unread.
                if (cursor.moveToFirst()) {
                    do {
                        DOF_stat dof_stat = new DOF_stat();
                        dof_stat.setPlnarea(cursor.getString(0));
                        dof_stat.setLotid(cursor.getString(1));
                        dof_stat.setPenrow(cursor.getString(2));
                        dof_stat.setDof(cursor.getString(3));
                        dof_stat.setWof(cursor.getString(4));
                        dof_stat.setHead(cursor.getString(5));

                        dofstatArrayList.add(dof_stat);
                    } while (cursor.moveToNext());
                }

                cursor.close();
                cursor2.close();
                db.close();
            }
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * Searches within one status and one planning area for rows whose LOTID or PENROW contains the
     * text; PLNAREA itself is not searched and there is no fallback. Example: search "3" with stat
     * Red and area G01 returns the Red rows of G01 whose LOTID or PENROW contains 3.
     */
    public ArrayList<DOF_stat> getAllDOF_StatBaseOnSearchCell(String search, String stat, String plnarea) {

        try{
            dofstatArrayList.clear();

            // The six arguments bind in placeholder order: stat, plnarea, pattern, then the same
            // three again for the PENROW branch.
            String select_dof_stat_search = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,sum(cast(HEAD as integer)) as HEAD FROM dof_status WHERE TRIM(STAT)=? AND trim(PLNAREA)=? AND LOTID like ? OR TRIM(STAT)=? AND trim(PLNAREA)=? AND PENROW like ? group by PLNAREA,LOTID,PENROW,DOF,WOF ORDER BY DOF DESC";
            String like = "%" + search + "%";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat_search, new String[]{String.valueOf(stat), String.valueOf(plnarea), like, String.valueOf(stat), String.valueOf(plnarea), like});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * LOTID or PENROW substring search over every status of one trimmed planning area; the four
     * arguments are plnarea, pattern, plnarea, pattern.
     */
    public ArrayList<DOF_stat> getAllDOF_StatBaseOnSearchCelltot(String search, String plnarea) {

        try{
            dofstatArrayList.clear();

            String select_dof_stat_search = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,sum(cast(HEAD as integer)) as HEAD FROM dof_status WHERE trim(PLNAREA)=? AND LOTID like ? OR trim(PLNAREA)=? AND PENROW like ? group by PLNAREA,LOTID,PENROW,DOF,WOF ORDER BY DOF DESC";
            String like = "%" + search + "%";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat_search, new String[]{String.valueOf(plnarea), like, String.valueOf(plnarea), like});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * LOTID or PENROW substring search over the whole table; a NULL LOTID or PENROW never matches,
     * and a row matching in both columns still appears once per group.
     */
    public ArrayList<DOF_stat> getAllDOF_StatBaseOnSearchCellAll(String search) {

        try{
            dofstatArrayList.clear();

            String select_dof_stat_search = "SELECT PLNAREA,LOTID,PENROW,cast(DOF as integer) as DOF,cast(WOF as integer) as WOF,sum(cast(HEAD as integer)) as HEAD FROM dof_status WHERE LOTID like ? OR PENROW like ? group by PLNAREA,LOTID,PENROW,DOF,WOF ORDER BY DOF DESC";
            String like = "%" + search + "%";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_stat_search, new String[]{like, like});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DOF_stat dof_stat = new DOF_stat();
                    dof_stat.setPlnarea(cursor.getString(0));
                    dof_stat.setLotid(cursor.getString(1));
                    dof_stat.setPenrow(cursor.getString(2));
                    dof_stat.setDof(cursor.getString(3));
                    dof_stat.setWof(cursor.getString(4));
                    dof_stat.setHead(cursor.getString(5));

                    dofstatArrayList.add(dof_stat);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return dofstatArrayList;
    }

    /**
     * Same customer summary as getAllKunag over invoice_pending, with bands under 5, 5 to 7 and
     * over 7 days from bldat. max(umur) is again the only max aggregate, so vbelnmx holds the
     * vbeln of that customer's oldest invoice row.
     */
    public ArrayList<KunagInv> getAllKunagINV(String vstel) {

        try{
            kunagInvArrayList.clear();

            // One row per vbeln at the given vstel before the flags are summed per kunag, so jmldo
            // counts invoices, not their line items.
            String select_kunag_inv = "SELECT count(kunag) AS jmldo,kunag,name1 AS name12,vbeln,max(umur) AS maxumur,sum(umur1)AS umur1,sum(umur2)AS umur2,sum(umur3)AS umur3 FROM (\n" +
                    "SELECT vbeln,kunag,name1,umur, umur<5 AS umur1,umur BETWEEN 5 AND 7 AS umur2, umur >7 AS umur3 FROM(\n" +
                    "SELECT vbeln,kunag,name1, CAST((julianday('now') - julianday(bldat)) AS INTEGER) AS umur FROM invoice_pending WHERE vstel=? GROUP BY VBELN ORDER BY umur DESC)AS dasar\n" +
                    ") AS dasar1 GROUP BY kunag ORDER BY jmldo DESC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_inv, new String[]{String.valueOf(vstel)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    KunagInv kunagInv = new KunagInv();
                    kunagInv.setJmldo(cursor.getString(0));
                    kunagInv.setKunag(cursor.getString(1));
                    kunagInv.setName12(cursor.getString(2));
                    kunagInv.setVbelnmx(cursor.getString(3));
                    kunagInv.setMaxumur(cursor.getString(4));
                    kunagInv.setUmur1(cursor.getString(5));
                    kunagInv.setUmur2(cursor.getString(6));
                    kunagInv.setUmur3(cursor.getString(7));

                    kunagInvArrayList.add(kunagInv);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("kunagInvoice", "" + e);
        }
        return kunagInvArrayList;
    }

    /**
     * Customer summary over tf_pending that groups on vbeln_inv rather than vbeln, so jmldo counts
     * distinct invoice numbers per customer; ages come from edat with bands under 3, 3 to 7 and
     * over 7. The fourth column, passed to setVbelnmx, is the vbeln_inv of the oldest row.
     */
    public ArrayList<KunagTF> getAllKunagTF(String vstel) {

        try{
            kunagTFArrayList.clear();

            // count(vbeln_inv) counts only non-NULL invoice numbers.
            String select_kunag_TF = "SELECT count(vbeln_inv) AS jmldo,kunag,name1 AS name12,vbeln_inv,max(umur) AS maxumur,sum(umur1)AS umur1,sum(umur2)AS umur2,sum(umur3)AS umur3 FROM (\n" +
                    "SELECT vbeln_inv,kunag,name1,umur, umur<3 AS umur1,umur BETWEEN 3 AND 7 AS umur2, umur >7 AS umur3 FROM(\n" +
                    "SELECT vbeln_inv,kunag,name1, CAST((julianday('now') - julianday(edat)) AS INTEGER) AS umur FROM tf_pending WHERE vstel=? GROUP BY VBELN_inv ORDER BY umur DESC)AS dasar\n" +
                    ") AS dasar1 GROUP BY kunag ORDER BY jmldo DESC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_TF, new String[]{String.valueOf(vstel)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    KunagTF kunagTF = new KunagTF();
                    kunagTF.setJmldo(cursor.getString(0));
                    kunagTF.setKunag(cursor.getString(1));
                    kunagTF.setName12(cursor.getString(2));
                    kunagTF.setVbelnmx(cursor.getString(3));
                    kunagTF.setMaxumur(cursor.getString(4));
                    kunagTF.setUmur1(cursor.getString(5));
                    kunagTF.setUmur2(cursor.getString(6));
                    kunagTF.setUmur3(cursor.getString(7));

                    kunagTFArrayList.add(kunagTF);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("kunagTF", "" + e);
        }
        return kunagTFArrayList;
    }

    /**
     * umur is dudat minus now in days, truncated toward zero. At 10:00 UTC a dudat of today gives
     * -0.42, which truncates to 0 and still counts as due. A dudat of yesterday gives -1.42, which
     * truncates to -1 and counts as overdue. sum reads whole-number text in wrbtr as integers, so
     * it is divided by 1000000.0 to keep the fraction for round. Example: 2,600,000 plus 900,000
     * due gives 3.5, which rounds to 4.0 and is read as "4". A customer with nothing due, or
     * nothing overdue, gets NULL from that LEFT JOIN, which reads as null. A row whose dudat
     * julianday cannot parse counts in jml but in neither amount. jml counts the non-NULL belnr
     * values per kunnr.
     */
    public ArrayList<KunagAR> getAllKunagAR() {

        try{
            // data1 has one row per kunnr found in ar_perf, so every customer appears even with no
            // due or overdue amount; name1 comes from one of that customer's rows, and the list is
            // ordered by document count, most first.
            kunagARArrayList.clear();

            // due and overdue amounts per customer, in millions
            String select_kunag_AR = "SELECT data1.kunnr,data1.name1,data1.jml,due,overdue FROM (SELECT kunnr,name1,count(belnr) as jml FROM ar_perf group by kunnr) as data1 "+
            "LEFT JOIN (SELECT kunnr,round(sum(wrbtr)/1000000.0) as due FROM( SELECT kunnr,wrbtr,umur >= 0 as due FROM( SELECT kunnr,wrbtr,cast((julianday(dudat)-julianday('now'))as integer) as umur FROM ar_perf order by umur ASC ) as dasar1)as dasar2 WHERE due=1 "+
            "GROUP BY kunnr) as data2 ON data1.kunnr=data2.kunnr "+
            "LEFT JOIN (SELECT kunnr,round(sum(wrbtr)/1000000.0) as overdue FROM( SELECT kunnr,wrbtr,umur >= 0 as due FROM( SELECT kunnr,wrbtr,cast((julianday(dudat)-julianday('now'))as integer) as umur FROM ar_perf order by umur ASC ) as dasar1)as dasar2 WHERE due=0 "+
            "GROUP BY kunnr) as data3 ON data1.kunnr=data3.kunnr "+
            "ORDER BY jml DESC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_AR, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    KunagAR kunagAR = new KunagAR();
                    // Columns map in query order: kunnr, name1, document count, due amount,
                    // overdue amount.
                    kunagAR.setKunnr(cursor.getString(0));
                    kunagAR.setName1(cursor.getString(1));
                    kunagAR.setJml(cursor.getString(2));
                    kunagAR.setDue(cursor.getString(3));
                    kunagAR.setOverdue(cursor.getString(4));

                    kunagARArrayList.add(kunagAR);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("kunagAR", "" + e);
        }
        return kunagARArrayList;
    }

    /**
     * One row per vbeln for one customer at one vstel. GROUP BY vbeln collapses a delivery's line
     * items, so arktx, lfimg and meins come from one of its items; getAllDetailProduct lists them
     * all. umur is whole days since bldat.
     */
    public ArrayList<DetailDO> getAllDetailDO( String kunag, String vstel) {

        try{
            detailDOArrayList.clear();

            // kunag binds to the first placeholder and vstel to the second.
            String select_kunag_det_dolist = "SELECT vbeln,lfdat,arktx,lfimg,meins,cast((julianday('now') - julianday(bldat)) AS INTEGER) as umur, name,sname,vtext FROM do_gantung WHERE kunag=? AND vstel=? GROUP BY vbeln";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_det_dolist, new String[]{String.valueOf(kunag), String.valueOf(vstel)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailDO ddo = new DetailDO();
                    ddo.setVbeln(cursor.getString(0));
                    ddo.setLfdat(cursor.getString(1));
                    ddo.setArktx(cursor.getString(2));
                    ddo.setLfimg(cursor.getString(3));
                    ddo.setMeins(cursor.getString(4));
                    // umur arrives as text such as "5", or null when bldat does not parse.
                    ddo.setUmur(cursor.getString(5));
                    ddo.setName(cursor.getString(6));
                    ddo.setSname(cursor.getString(7));
                    ddo.setVstel(cursor.getString(8));

                    detailDOArrayList.add(ddo);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailDO", "" + e);
        }
        return detailDOArrayList;
    }

    /**
     * Same per-vbeln detail as getAllDetailDO over invoice_pending, ages also from bldat.
     */
    public ArrayList<DetailINVOICE> getAllDetailInvoice( String kunag, String vstel) {

        try{
            detailInvArrayList.clear();

            // kunag binds first, vstel second; line items of an invoice collapse into one row.
            String select_kunag_det_invlist = "SELECT vbeln,lfdat,arktx,lfimg,meins,cast((julianday('now') - julianday(bldat)) AS INTEGER) as umur, name,sname,vtext FROM invoice_pending WHERE kunag=? AND vstel=? GROUP BY vbeln";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_det_invlist, new String[]{String.valueOf(kunag), String.valueOf(vstel)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailINVOICE dinv = new DetailINVOICE();
                    dinv.setVbeln(cursor.getString(0));
                    dinv.setLfdat(cursor.getString(1));
                    dinv.setArktx(cursor.getString(2));
                    dinv.setLfimg(cursor.getString(3));
                    dinv.setMeins(cursor.getString(4));
                    dinv.setUmur(cursor.getString(5));
                    dinv.setName(cursor.getString(6));
                    dinv.setSname(cursor.getString(7));
                    dinv.setVstel(cursor.getString(8));

                    detailInvArrayList.add(dinv);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailInvoice", "" + e);
        }
        return detailInvArrayList;
    }

    /**
     * Per-vbeln detail over tf_pending with the age counted from edat, adding vbeln_inv, fkdat_inv
     * and edat to each row.
     */
    public ArrayList<DetailTF> getAllDetailTF( String kunag, String vstel) {

        try{
            detailTFArrayList.clear();

            // Ten columns; indexes 6 to 9 are vbeln_inv, fkdat_inv, name and edat.
            String select_kunag_det_TFlist = "SELECT vbeln,lfdat,arktx,lfimg,meins,cast((julianday('now') - julianday(edat)) AS INTEGER) as umur, vbeln_inv, fkdat_inv, name,edat FROM tf_pending WHERE kunag=? AND vstel=? GROUP BY vbeln";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_det_TFlist, new String[]{String.valueOf(kunag), String.valueOf(vstel)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailTF dtf = new DetailTF();
                    dtf.setVbeln(cursor.getString(0));
                    dtf.setLfdat(cursor.getString(1));
                    dtf.setArktx(cursor.getString(2));
                    dtf.setLfimg(cursor.getString(3));
                    dtf.setMeins(cursor.getString(4));
                    dtf.setUmur(cursor.getString(5));
                    dtf.setVbeln_inv(cursor.getString(6));
                    dtf.setFkdat_inv(cursor.getString(7));
                    dtf.setName(cursor.getString(8));
                    dtf.setEdat(cursor.getString(9));

                    detailTFArrayList.add(dtf);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailTF", "" + e);
        }
        return detailTFArrayList;
    }

    /**
     * Every ar_perf document of one customer, one row each with no grouping, ordered on wrbtr
     * descending.
     */
    public ArrayList<DetailAR> getAllDetailAR( String kunnr) {

        try{
            detailARArrayList.clear();

            // Eleven columns mapped by position into DetailAR in this order.
            String select_kunag_det_ARlist = "SELECT zounr,budat,kwino,fktkr,notrm,datbr,ref,wrbtr,zbd1t,dudat,flag FROM ar_perf WHERE kunnr=? ORDER BY wrbtr DESC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_det_ARlist, new String[]{String.valueOf(kunnr)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailAR dar = new DetailAR();
                    dar.setZounr(cursor.getString(0));
                    dar.setBudat(cursor.getString(1));
                    dar.setKwino(cursor.getString(2));
                    dar.setFktkr(cursor.getString(3));
                    dar.setNotrm(cursor.getString(4));
                    dar.setDatbr(cursor.getString(5));
                    dar.setRef(cursor.getString(6));
                    dar.setWrbtr(cursor.getString(7));
                    dar.setZbd1t(cursor.getString(8));
                    dar.setDudat(cursor.getString(9));
                    dar.setFlag(cursor.getString(10));

                    detailARArrayList.add(dar);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailAR", "" + e);
        }
        return detailARArrayList;
    }

    /**
     * All line items of one delivery in do_gantung, one row per stored row with no grouping; an
     * unknown vbeln gives an empty list.
     */
    public ArrayList<DetailProduct> getAllDetailProduct( String vbeln) {

        try{
            detailProductArrayList.clear();

            String select_det_product = "SELECT arktx,lfimg,meins FROM do_gantung WHERE vbeln=?";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_det_product, new String[]{String.valueOf(vbeln)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailProduct dp = new DetailProduct();
                    dp.setArktx(cursor.getString(0));
                    dp.setLfimg(cursor.getString(1));
                    dp.setMeins(cursor.getString(2));

                    detailProductArrayList.add(dp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailProduct", "" + e);
        }
        return detailProductArrayList;
    }

    /**
     * All line items of one vbeln in invoice_pending, one per stored row.
     */
    public ArrayList<DetailProductInv> getAllDetailProductInv( String vbeln) {

        try{
            detailProductInvArrayList.clear();

            String select_det_product = "SELECT arktx,lfimg,meins FROM invoice_pending WHERE vbeln=?";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_det_product, new String[]{String.valueOf(vbeln)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailProductInv dp = new DetailProductInv();
                    dp.setArktx(cursor.getString(0));
                    dp.setLfimg(cursor.getString(1));
                    dp.setMeins(cursor.getString(2));

                    detailProductInvArrayList.add(dp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailProductInv", "" + e);
        }
        return detailProductInvArrayList;
    }

    /**
     * All rows of one vbeln in tf_pending with their item text, quantity and unit.
     */
    public ArrayList<DetailProductTF> getAllDetailProductTF( String vbeln) {

        try{
            detailProductTFArrayList.clear();

            String select_det_product = "SELECT arktx,lfimg,meins FROM tf_pending WHERE vbeln=?";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_det_product, new String[]{String.valueOf(vbeln)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailProductTF dp = new DetailProductTF();
                    dp.setArktx(cursor.getString(0));
                    dp.setLfimg(cursor.getString(1));
                    dp.setMeins(cursor.getString(2));

                    detailProductTFArrayList.add(dp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailProductTF", "" + e);
        }
        return detailProductTFArrayList;
    }

    /**
     * Parameters arrive as (kwino, kunnr) but bind as kunnr then kwino, matching the placeholder
     * order in the query; each matching document yields zounr and wrbtr.
     */
    public ArrayList<DetailInoviceAR> getAllDetailInvoiceAR( String kwino, String kunnr) {

        try{
            detailInvoiceARArrayList.clear();

            String select_kunag_det_InvARlist = "SELECT zounr,wrbtr FROM ar_perf WHERE kunnr=? and kwino=? ORDER BY wrbtr DESC";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_det_InvARlist, new String[]{String.valueOf(kunnr), String.valueOf(kwino)});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    DetailInoviceAR dia = new DetailInoviceAR();
                    dia.setZounr(cursor.getString(0));
                    dia.setWrbtr(cursor.getString(1));

                    detailInvoiceARArrayList.add(dia);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("detailInvoiceAR", "" + e);
        }
        return detailInvoiceARArrayList;
    }

    /**
     * Substring match on nama_product; LIKE ignores ASCII case, so "abc" finds "xABCy", and an
     * empty search matches every product with a non-NULL name.
     */
    public ArrayList<Product> getAllProductBaseOnSearch(String search) {

        try{
            productArrayList.clear();

            String select_product_search = "SELECT  * FROM " + TABLE_PRODUCT + " WHERE " + KEY_PRODUCT_NAMA_PRODUCT + " LIKE ?";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_product_search, new String[]{"%" + search + "%"});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Product product = new Product();

                    // SELECT * returns columns in onCreate order, so index 0 is id_product and
                    // index 1 is nama_product.
                    product.setId_product(cursor.getInt(0));
                    product.setNama_product(cursor.getString(1));

                    productArrayList.add(product);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return productArrayList;
    }
    /**
     * Same per-customer summary as getAllKunag, filtered by name1 substring. The filter applies to
     * the per-delivery rows before grouping by kunag, so only deliveries whose name1 matches are
     * counted. There is no final ORDER BY, so row order follows the grouping.
     */
    public ArrayList<Kunag> getAllKunagBaseOnSearch(String name,  String vstel) {

        try{
            kunagArrayList.clear();

            // Arguments bind as vstel, then the %name% pattern.
            String select_kunag_search = "SELECT count(kunag) AS jmldo,kunag,name1 AS name12,vbeln,max(umur) AS maxumur,sum(umur1)AS umur1,sum(umur2)AS umur2,sum(umur3)AS umur3 FROM (\n" +
                    "SELECT vbeln,kunag,name1,umur, umur<3 AS umur1,umur BETWEEN 3 AND 7 AS umur2, umur >7 AS umur3 FROM(\n" +
                    "SELECT vbeln,kunag,name1, CAST((julianday('now') - julianday(bldat)) AS INTEGER) AS umur FROM do_gantung WHERE vstel=? GROUP BY VBELN ORDER BY umur DESC)AS dasar\n" +
                    ") AS dasar1 WHERE name1 LIKE ?  GROUP BY kunag";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_search, new String[]{String.valueOf(vstel), "%" + name + "%"});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Kunag kunag = new Kunag();
                    kunag.setJmldo(cursor.getString(0));
                    kunag.setKunag(cursor.getString(1));
                    kunag.setName12(cursor.getString(2));
                    kunag.setVbelnmx(cursor.getString(3));
                    kunag.setMaxumur(cursor.getString(4));
                    kunag.setUmur1(cursor.getString(5));
                    kunag.setUmur2(cursor.getString(6));
                    kunag.setUmur3(cursor.getString(7));

                    Log.e("KUNAG LIST", "" + cursor.getString(7));

                    kunagArrayList.add(kunag);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return kunagArrayList;
    }

    /**
     * Customer list filtered by name1 substring. Here due and overdue are counts of documents, not
     * amounts: each document adds 1 to due when its dudat is today or later and 1 to overdue when
     * earlier. Example: umur 2, 0 and -1 give jml 3, due 2, overdue 1. An unparseable dudat leaves
     * both flags NULL, so that document counts only in jml.
     */
    public ArrayList<KunagAR> getAllKunagARBaseOnSearch(String name) {

        try{
            kunagARArrayList.clear();

            // umur is dudat minus now truncated toward zero, so a dudat later today gives 0 and
            // still counts as due.
            String select_kunag_AR_search = "SELECT kunnr,name1,count(belnr) as jml,sum(due)as due, sum(overdue) as overdue FROM(SELECT kunnr,name1,belnr,umur >= 0 as due,umur <0 as overdue FROM(SELECT kunnr,name1,belnr,cast((julianday(dudat)-julianday('now'))as integer) as umur FROM ar_perf order by umur ASC) as dasar1) as dasar2 WHERE name1 like ? GROUP BY kunnr";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunag_AR_search, new String[]{"%" + name + "%"});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    KunagAR kunagAR = new KunagAR();
                    kunagAR.setKunnr(cursor.getString(0));
                    kunagAR.setName1(cursor.getString(1));
                    kunagAR.setJml(cursor.getString(2));
                    kunagAR.setDue(cursor.getString(3));
                    kunagAR.setOverdue(cursor.getString(4));

                    kunagARArrayList.add(kunagAR);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("invoice_list", "" + e);
        }
        return kunagARArrayList;
    }

    /**
     * Invoice customer summary filtered by name1 substring before grouping, with the 5 and 7 day
     * bands of getAllKunagINV and no final ordering.
     */
    public ArrayList<KunagInv> getAllKunagInvBaseOnSearch(String search,  String vstel) {

        try{
            kunagInvArrayList.clear();

            // Arguments bind as vstel, then the %search% pattern.
            String select_kunagInv_search = "SELECT count(kunag) AS jmldo,kunag,name1 AS name12,vbeln,max(umur) AS maxumur,sum(umur1)AS umur1,sum(umur2)AS umur2,sum(umur3)AS umur3 FROM (\n" +
                    "SELECT vbeln,kunag,name1,umur, umur<5 AS umur1,umur BETWEEN 5 AND 7 AS umur2, umur >7 AS umur3 FROM(\n" +
                    "SELECT vbeln,kunag,name1, CAST((julianday('now') - julianday(bldat)) AS INTEGER) AS umur FROM invoice_pending WHERE vstel=? GROUP BY VBELN ORDER BY umur DESC)AS dasar\n" +
                    ") AS dasar1 WHERE name1 LIKE ?  GROUP BY kunag";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunagInv_search, new String[]{String.valueOf(vstel), "%" + search + "%"});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    KunagInv kunagInv = new KunagInv();
                    kunagInv.setJmldo(cursor.getString(0));
                    kunagInv.setKunag(cursor.getString(1));
                    kunagInv.setName12(cursor.getString(2));
                    kunagInv.setVbelnmx(cursor.getString(3));
                    kunagInv.setMaxumur(cursor.getString(4));
                    kunagInv.setUmur1(cursor.getString(5));
                    kunagInv.setUmur2(cursor.getString(6));
                    kunagInv.setUmur3(cursor.getString(7));

                    Log.e("KUNAGINV LIST", "" + cursor.getString(7));

                    kunagInvArrayList.add(kunagInv);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return kunagInvArrayList;
    }

    /**
     * tf customer summary filtered by name1 substring before grouping on kunag, grouped per
     * vbeln_inv underneath, ages from edat, no final ordering.
     */
    public ArrayList<KunagTF> getAllKunagTFBaseOnSearch(String search,  String vstel) {

        try{
            kunagTFArrayList.clear();

            String select_kunagInv_search = "SELECT count(vbeln_inv) AS jmldo,kunag,name1 AS name12,vbeln_inv,max(umur) AS maxumur,sum(umur1)AS umur1,sum(umur2)AS umur2,sum(umur3)AS umur3 FROM (\n" +
                    "SELECT vbeln_inv,kunag,name1,umur, umur<3 AS umur1,umur BETWEEN 3 AND 7 AS umur2, umur >7 AS umur3 FROM(\n" +
                    "SELECT vbeln_inv,kunag,name1, CAST((julianday('now') - julianday(edat)) AS INTEGER) AS umur FROM tf_pending WHERE vstel=? GROUP BY vbeln_inv ORDER BY umur DESC)AS dasar\n" +
                    ") AS dasar1 WHERE name1 LIKE ?  GROUP BY kunag";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_kunagInv_search, new String[]{String.valueOf(vstel), "%" + search + "%"});

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    KunagTF kunagTF = new KunagTF();
                    kunagTF.setJmldo(cursor.getString(0));
                    kunagTF.setKunag(cursor.getString(1));
                    kunagTF.setName12(cursor.getString(2));
                    kunagTF.setVbelnmx(cursor.getString(3));
                    kunagTF.setMaxumur(cursor.getString(4));
                    kunagTF.setUmur1(cursor.getString(5));
                    kunagTF.setUmur2(cursor.getString(6));
                    kunagTF.setUmur3(cursor.getString(7));

                    Log.e("KUNAGTF LIST", "" + cursor.getString(7));

                    kunagTFArrayList.add(kunagTF);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("product_list", "" + e);
        }
        return kunagTFArrayList;
    }

    /**
     * Every product in table order of the scan; shares its list with getAllProductBaseOnSearch.
     */
    public ArrayList<Product> getAllProduct() {

        try{
            productArrayList.clear();

            String select_product = "SELECT  * FROM " + TABLE_PRODUCT;

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_product, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Product product = new Product();

                    product.setId_product(cursor.getInt(0));
                    product.setNama_product(cursor.getString(1));

                    productArrayList.add(product);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("user_list", "" + e);
        }
        return productArrayList;
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds and getInt(0) is the number
     * of users, 0 for an empty table.
     */
    public int getCountUser() {
        String countQuery = "select count(*) from " + TABLE_MST_USER1;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Sum over all vstel of the umur1 column from getAllDO_shp's query: deliveries in do_gantung
     * under 3 days old. With no deliveries sum() gives NULL, which the cursor reads as 0.
     */
    public int getSum1() {
        String countQuery = "select sum(umur1) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal <3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal >7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * HEAD total for one status over rows whose PLNAREA, LOTID or trimmed PENROW contains the
     * search text. Each OR branch repeats the status test because AND binds first, and a row
     * matching in two columns is still summed once. The six arguments are stat and pattern three
     * times over.
     */
    public int getSumTOT(String stat, String search) {
        String countQuery = "SELECT sum(cast(HEAD as integer)) as subtot FROM dof_status WHERE TRIM(STAT)=? AND PLNAREA like ? OR " +
                "TRIM(STAT)=? AND LOTID like ? OR " +
                "TRIM(STAT)=? AND TRIM(PENROW) like ?";
        String like = "%" + search + "%";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(stat), like, String.valueOf(stat), like, String.valueOf(stat), like});

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * HEAD total under the filter of getAllDOF_StatBaseOnSearchCell: one status, one trimmed
     * planning area, and LOTID or PENROW containing the text.
     */
    public int getSumTOTCell(String stat,String plnarea, String search) {
        String countQuery = "SELECT sum(cast(HEAD as integer)) as subtot FROM dof_status WHERE TRIM(STAT)=? AND TRIM(PLNAREA) = ? AND LOTID like ? OR " +
                " trim(STAT)=? AND TRIM(PLNAREA) = ? AND PENROW like ?" ;
        String like = "%" + search + "%";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(stat), String.valueOf(plnarea), like, String.valueOf(stat), String.valueOf(plnarea), like});

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
    /**
     * HEAD total under the filter of getAllDOF_StatBaseOnSearchCelltot: one trimmed planning area,
     * any status, LOTID or PENROW containing the text.
     */
    public int getSumTOTCelltot(String plnarea, String search) {
        String countQuery = "SELECT sum(cast(HEAD as integer)) as subtot FROM dof_status WHERE TRIM(PLNAREA) = ? AND LOTID like ? OR " +
                "TRIM(PLNAREA) = ? AND PENROW like ?" ;
        String like = "%" + search + "%";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(plnarea), like, String.valueOf(plnarea), like});

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * HEAD total under the filter of getAllDOF_StatBaseOnSearchCellAll; with no match sum() is
     * NULL and reads as 0.
     */
    public int getSumTOTCellAll( String search) {
        String countQuery = "SELECT sum(cast(HEAD as integer)) as subtot FROM dof_status WHERE LOTID like ? OR PENROW like ?";
        String like = "%" + search + "%";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{like, like});

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
    
    /**
     * Sum of the G01 column of getAllDOf_summary over all statuses, so it matches that table's
     * totals row; only statuses that have G01 rows take part.
     */
    public int getSumDOF1() {
        String countQuery = "select sum(g01) as g01tot from(select data_final.*, G01+N01 as subtot FROM (select data1.*,ifnull(data2.N01,0) as N01 FROM(SELECT STAT,sum(cast(HEAD as integer)) as G01 from dof_status WHERE trim(PLNAREA)='G01' GROUP BY STAT)as data1 Left JOIN (SELECT STAT,sum(cast(HEAD as integer)) as N01 from dof_status WHERE trim(PLNAREA)='N01' GROUP BY STAT) as data2 on data1.STAT=data2.STAT) as data_final) as dataok";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
    
    /**
     * Sum of the N01 column from the same summary; N01 rows of a status with no G01 rows are left
     * out, as they are in the summary.
     */
    public int getSumDOF2() {
        String countQuery = "select sum(n01) as g01tot from(select data_final.*, G01+N01 as subtot FROM (select data1.*,ifnull(data2.N01,0) as N01 FROM(SELECT STAT,sum(cast(HEAD as integer)) as G01 from dof_status WHERE trim(PLNAREA)='G01' GROUP BY STAT)as data1 Left JOIN (SELECT STAT,sum(cast(HEAD as integer)) as N01 from dof_status WHERE trim(PLNAREA)='N01' GROUP BY STAT) as data2 on data1.STAT=data2.STAT) as data_final) as dataok";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
    
    /**
     * Sum of the per-status subtotals, equal to getSumDOF1 plus getSumDOF2.
     */
    public int getSumDOF3() {
        String countQuery = "select sum(subtot) as g01tot from(select data_final.*, G01+N01 as subtot FROM (select data1.*,ifnull(data2.N01,0) as N01 FROM(SELECT STAT,sum(cast(HEAD as integer)) as G01 from dof_status WHERE trim(PLNAREA)='G01' GROUP BY STAT)as data1 Left JOIN (SELECT STAT,sum(cast(HEAD as integer)) as N01 from dof_status WHERE trim(PLNAREA)='N01' GROUP BY STAT) as data2 on data1.STAT=data2.STAT) as data_final) as dataok";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Sum over all vstel of the umur2 column of the delivery query: deliveries aged 3 to 7 days
     * inclusive.
     */
    public int getSum2() {
        String countQuery = "select sum(umur2) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal <3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal >7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Sum over all vstel of the umur3 column: deliveries older than 7 days.
     */
    public int getSum3() {
        String countQuery = "select sum(umur3) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal <3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM do_gantung GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal >7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Counts stored rows, which are line items rather than distinct vbeln: a delivery with three
     * items counts 3.
     */
    public int getCountDo() {
        String countQuery = "select count(*) from " + TABLE_DO_GANTUNG;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
    
    /**
     * Number of dof_status rows, one per ID_DOF.
     */
    public int getCountDof() {
        String countQuery = "select count(*) from "+TABLE_DOF_satus;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Total of invoice_pending invoices under 5 days old across all vstel, from the same query as
     * getAllINV_shp.
     */
    public int getSum1Inv() {
        String countQuery = "select sum(umur1) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal < 5) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 5 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal > 7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Total of invoices aged 5 to 7 days inclusive across all vstel.
     */
    public int getSum2Inv() {
        String countQuery = "select sum(umur2) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal < 5) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 5 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal > 7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Total of invoices older than 7 days across all vstel.
     */
    public int getSum3Inv() {
        String countQuery = "select sum(umur3) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal < 5) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 5 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(bldat)) AS INTEGER) as datecal FROM invoice_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal > 7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Counts stored invoice_pending rows, line items included, not distinct vbeln.
     */
    public int getCountInv() {
        String countQuery = "select count(*) from " + TABLE_INVOICE;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Total of tf_pending entries under 3 days old counted from edat, one per vbeln, across all
     * vstel.
     */
    public int getSum1TF() {
        String countQuery = "select sum(umur1) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal < 3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal > 7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Total of tf_pending entries aged 3 to 7 days inclusive from edat.
     */
    public int getSum2TF() {
        String countQuery = "select sum(umur2) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal < 3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal > 7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Total of tf_pending entries older than 7 days from edat.
     */
    public int getSum3TF() {
        String countQuery = "select sum(umur3) from (SELECT vstel,vtext, COUNT(datafix.param1) AS umur1, COUNT(datafix.param2) AS umur2, COUNT(datafix.param3) AS umur3 FROM (SELECT data3.id,data3.vstel,data3.vtext,data3.vbeln,data3.param1,data3.param2, filter3.datecal AS param3 FROM \n" +
                "(SELECT data2.id,data2.vstel,data2.vtext,data2.vbeln,data2.param1,filter2.datecal AS param2 FROM \n" +
                "(SELECT data1.id,data1.vstel,data1.vtext,data1.vbeln,filter1.datecal AS param1 FROM \n" +
                "(SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln)AS data1 \n" +
                "LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal < 3) AS filter1 ON data1.vbeln=filter1.vbeln GROUP BY data1.id)AS data2 LEFT JOIN \n" +
                "(SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal between 3 AND 7) AS filter2 ON data2.vbeln=filter2.vbeln \n" +
                "GROUP BY data2.id) AS data3 LEFT JOIN (SELECT id,vstel,vtext,vbeln,datecal FROM (SELECT id,vstel,vtext,vbeln, cast((julianday('now') - julianday(edat)) AS INTEGER) as datecal FROM tf_pending GROUP BY vbeln) AS calNow \n" +
                "WHERE datecal > 7) AS filter3 ON data3.vbeln=filter3.vbeln GROUP BY data3.id) AS datafix GROUP BY datafix.vstel ORDER BY vtext ASC) as data_final";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Counts stored tf_pending rows, not distinct vbeln.
     */
    public int getCountTF() {
        String countQuery = "SELECT count(*) FROM " + TABLE_TUKAR_FAKTUR;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Counts ar_perf documents.
     */
    public int getCountAR() {
        String countQuery = "SELECT count(*) FROM " + TABLE_AR_PERF;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Counts rows in kunag.
     */
    public int getCountKunag() {
        String countQuery = "select count(*) from " + TABLE_KUNAG;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        cursor.moveToFirst();

        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Distinct date_time values stored in do_gantung, one list entry per value; rows with NULL
     * date_time form one group and come back as a null string.
     */
    public ArrayList<Date_DO> getAllDateDO() {

        try{
            date_do_list.clear();

            // select all query
            String select_do_date = "SELECT  date_time FROM " + TABLE_DO_GANTUNG+" GROUP BY date_time";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_do_date, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Date_DO do_date = new Date_DO();

                    do_date.setDate_time(cursor.getString(0));

                    date_do_list.add(do_date);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("date_do_list", "" + e);
        }

        return date_do_list;
    }

    /**
     * Distinct DATE_UPDATE values in dof_status; SQLite matches the lower-case name to that column
     * because identifiers ignore case.
     */
    public ArrayList<Date_DOF> getAllDateDOF() {

        try{
            date_dof_list.clear();

            // select all query
            String select_dof_date = "SELECT  date_update FROM " + TABLE_DOF_satus+" GROUP BY date_update";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_dof_date, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Date_DOF dof_date = new Date_DOF();

                    dof_date.setDate_time(cursor.getString(0));

                    date_dof_list.add(dof_date);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("date_dof_list", "" + e);
        }

        return date_dof_list;
    }

    /**
     * Distinct date_time values in invoice_pending, one entry each.
     */
    public ArrayList<Date_INV> getAllDateINV() {

        try{
            date_inv_list.clear();

            // select all query
            String select_inv_date = "SELECT  date_time FROM " + TABLE_INVOICE+" GROUP BY date_time";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_inv_date, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Date_INV inv_date = new Date_INV();

                    inv_date.setDate_time(cursor.getString(0));

                    date_inv_list.add(inv_date);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("date_inv_list", "" + e);
        }

        return date_inv_list;
    }

    /**
     * Distinct date_time values in tf_pending, one entry each.
     */
    public ArrayList<Date_TF> getAllDateTF() {

        try{
            date_tf_list.clear();

            // select all query
            String select_tf_date = "SELECT  date_time FROM " + TABLE_TUKAR_FAKTUR+" GROUP BY date_time";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_tf_date, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Date_TF tf_date = new Date_TF();

                    tf_date.setDate_time(cursor.getString(0));

                    date_tf_list.add(tf_date);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("date_tf_list", "" + e);
        }

        return date_tf_list;
    }

    /**
     * Distinct date_time values in ar_perf, one entry each.
     */
    public ArrayList<Date_AR> getAllDateAr() {

        try{
            date_ar_list.clear();

            // select all query
            String select_ar_date = "SELECT  date_time FROM " + TABLE_AR_PERF+" GROUP BY date_time";

            // get reference of the database
            SQLiteDatabase db = this.getWritableDatabase();

            // execute the query
            Cursor cursor = db.rawQuery(select_ar_date, null);

            // move to first row
            if (cursor.moveToFirst()) {
                do {
                    Date_AR ar_date = new Date_AR();

                    ar_date.setDate_time(cursor.getString(0));

                    date_ar_list.add(ar_date);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        }catch (Exception e){
            Log.e("date_ar_list", "" + e);
        }

        return date_ar_list;
    }

    /**
     * Removes every row of mst_user and keeps the table; the statement runs on the helper's cached
     * connection, which is left open.
     */
    public void deleteTableMSTUser() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_MST_USER1);
    }

    /**
     * Removes every product row, leaving the empty table.
     */
    public void deleteTableProduct() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_PRODUCT);
    }

    /**
     * Removes every do_gantung row; getCountDo returns 0 afterwards.
     */
    public void deleteTableDo() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_DO_GANTUNG);
    }

    /**
     * Removes every dof_status row, so a following addDOF_status can reuse the same ID_DOF values.
     */
    public void deleteTableDof() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_DOF_satus);
    }

    /**
     * Removes every invoice_pending row.
     */
    public void deleteTableInv() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_INVOICE);
    }

    /**
     * Removes every tf_pending row.
     */
    public void deleteTableTF() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_TUKAR_FAKTUR);
    }

    /**
     * Removes every ar_perf row.
     */
    public void deleteTableAR() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_AR_PERF);
    }

    /**
     * Removes every do_shp row, including rows added by addInv_shp and addTf_shp.
     */
    public void deleteTableDoShp() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_DO_SHP);
    }

    /**
     * Removes every kunag row.
     */
    public void deleteTableKunag() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DELETE FROM "+TABLE_KUNAG);
    }

}
