/*
 * Holds the app's fixed strings: server endpoints, download script names and keys for stored
 * values, plus one helper that builds a folder path on external storage. The login, password and
 * logout endpoints are built by appending a path to one public base URL. The download scripts are
 * bare file names. The key constants come in families that differ only by a suffix for each data
 * set. Every field is a public static final String, so the class keeps no mutable state, and
 * getFolderPath reads the storage root afresh on each call.
 */
package com.android.ar.dof.navigation;

import android.os.Environment;

import java.io.File;

public class AppVar {

    /**
     * getFolderPath ends its path with this string, so the storage folder follows this value, not
     * the Java package this class lives in.
     */
    public static final String APPLICATION_PACKAGE_NAME = "com.android.canvasing.mobile";
    public static final String CONFIG_APP_FOLDER_CUSTOMER = "customer";

    /**
     * The trailing slash matters: each endpoint built from this base appends a path with no
     * leading slash, so LOGIN_URL becomes the base followed by login/login_member.
     */
    public static final String CONFIG_APP_URL_PUBLIC = "https://backend.example/";

    /**
     * These are compile-time constants, so Java inlines their values into every class that reads
     * them. After changing one, recompile all users, or classes that were not rebuilt keep the old
     * URL.
     */
    public static final String LOGIN_URL = CONFIG_APP_URL_PUBLIC + "login/login_member";
    //no imei
    public static final String LOGIN_URL_NONIMEI = CONFIG_APP_URL_PUBLIC + "login/login_DOF";
    public static final String LOGIN_URL_CHECKUPD = CONFIG_APP_URL_PUBLIC + "login/cekupd";
    public static final String LOGIN_URL_CHECKSVR = CONFIG_APP_URL_PUBLIC + "login/ceksvr";

    /**
     * Unlike the login endpoints, these carry no scheme or host. Each is only a script file name
     * and becomes a usable URL only once a base ending in a slash is put before it.
     */
    public static final String CONFIG_APP_URL_DOWNLOAD_AR = "get_ar.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_INVOICE = "get_invoice.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_DO = "get_do.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_DO_SHP = "get_do_shp.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_KUNAG = "get_kunag.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_TF = "get_tf.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_DOF = "get_dof_fattenings.php";

    //update password
    public static final String POST_UPDATE_PASSWORD = CONFIG_APP_URL_PUBLIC + "user/edit_password";

    public static final String CONFIG_APP_URL_DOWNLOAD_USER = "get_user.php";
    public static final String CONFIG_APP_URL_DOWNLOAD_PRODUCT = "get_product.php";

    /**
     * Each data set has a pair of keys: the plain one and one with a _same_data suffix. All of
     * them start with ggl_ except the user pair further down.
     */
    public static final String SHARED_PREFERENCES_TABLE_AR_SAME_DATA = "ggl_table_ar_same_data";
    public static final String SHARED_PREFERENCES_TABLE_AR = "ggl_table_ar";

    public static final String SHARED_PREFERENCES_TABLE_INVOICE = "ggl_table_invoice";
    public static final String SHARED_PREFERENCES_TABLE_INVOICE_SAME_DATA = "ggl_table_invoice_same_data";

    public static final String SHARED_PREFERENCES_TABLE_DO_SHP = "ggl_table_do_shp";
    public static final String SHARED_PREFERENCES_TABLE_DO_SHP_SAME_DATA = "ggl_table_do_shp_same_data";

    public static final String SHARED_PREFERENCES_TABLE_DO = "ggl_table_do";
    public static final String SHARED_PREFERENCES_TABLE_DO_SAME_DATA = "ggl_table_do_same_data";

    public static final String SHARED_PREFERENCES_TABLE_DOF = "ggl_table_dof";
    public static final String SHARED_PREFERENCES_TABLE_DOF_SAME_DATA = "ggl_table_dof_same_data";

    public static final String SHARED_PREFERENCES_TABLE_TF = "ggl_table_tf";
    public static final String SHARED_PREFERENCES_TABLE_TF_SAME_DATA = "ggl_table_tf_same_data";

    public static final String SHARED_PREFERENCES_TABLE_KUNAG = "ggl_table_kunag";
    public static final String SHARED_PREFERENCES_TABLE_KUNAG_SAME_DATA = "ggl_table_kunag_same_data";

    /**
     * This pair starts with gglc_, the same text as SHARED_PREFERENCES_NAME, while the other table
     * keys start with ggl_.
     */
    public static final String SHARED_PREFERENCES_TABLE_MST_USER = "gglc_table_user";
    public static final String SHARED_PREFERENCES_TABLE_MST_USER_SAME_DATA = "gglc_table_user_same_data";

    public static final String SHARED_PREFERENCES_TABLE_PRODUCT = "ggl_table_product";
    public static final String SHARED_PREFERENCES_TABLE_PRODUCT_SAME_DATA = "ggl_table_product_same_data";

    public static final String SHARED_PREFERENCES_NAME = "gglc";

    /**
     * Base URL, ending in "/", of the server the DO and DOF scripts are downloaded from. Unset, each
     * download keeps its own server.
     */
    public static final String SHARED_PREFERENCES_URL_SERVER = "url_server";

    public static final String SHARED_PREFERENCES_LINK_DOWNLOAD_APK = "link_download_apk";

    /**
     * From here on, keys repeat in families: the plain name, then the same name followed by inv
     * and by tf with no separator, for example name12, name12inv and name12tf.
     */
    public static final String SHARED_PREFERENCES_NAME12 = "name12";
    public static final String SHARED_PREFERENCES_NAME12INV = "name12inv";
    public static final String SHARED_PREFERENCES_NAME12TF = "name12tf";

    public static final String SHARED_PREFERENCES_KUNAG = "kunag";
    public static final String SHARED_PREFERENCES_KUNAG_INV = "kunaginv";
    public static final String SHARED_PREFERENCES_KUNAG_TF = "kunagtf";

    /**
     * The AR variants are not uniform. name1_ar and kunnr_ar use an underscore, while vtextar and
     * vstelar do not, so copy the exact literal rather than deriving it from the constant name.
     */
    public static final String SHARED_PREFERENCES_NAME1_AR = "name1_ar";
    public static final String SHARED_PREFERENCES_KUNNR_AR = "kunnr_ar";
    public static final String SHARED_PREFERENCES_VBELN = "vbeln";
    public static final String SHARED_PREFERENCES_VBELNINV = "vbelninv";
    public static final String SHARED_PREFERENCES_VBELNTF = "vbelntf";
    public static final String SHARED_PREFERENCES_KWINO = "kwino";
    public static final String SHARED_PREFERENCES_VTEXT_AR = "vtextar";

    public static final String SHARED_PREFERENCES_VTEXT = "vtext";
    public static final String SHARED_PREFERENCES_VTEXT_INV = "vtextinv";
    public static final String SHARED_PREFERENCES_VTEXT_TF = "vtexttf";

    public static final String SHARED_PREFERENCES_VSTEL_AR = "vstelar";
    public static final String SHARED_PREFERENCES_VSTEL = "vstel";
    public static final String SHARED_PREFERENCES_VSTEL_INV = "vstelinv";
    public static final String SHARED_PREFERENCES_VSTEL_TF = "vsteltf";

    public static final String SHARED_PREFERENCES_PLNAREA = "plant_area";
    public static final String SHARED_PREFERENCES_PLNAREA1 = "plant_area1";

    public static final String SHARED_PREFERENCES_DATE_UPDATE = "date_update";
    public static final String SHARED_PREFERENCES_DATE_UPDATE_AR = "date_update_ar";
    public static final String SHARED_PREFERENCES_DATE_UPDATE_INV = "date_update_inv";
    public static final String SHARED_PREFERENCES_DATE_UPDATE_TF = "date_update_tf";

    public static final String SHARED_PREFERENCES_VERSION_LAMA = "versionName_lama";
    public static final String SHARED_PREFERENCES_VERSION_BARU = "versionName_baru";

    /**
     * The string is sumtot, not subtot, so anything matching on the literal must use sumtot.
     */
    public static final String SHARED_PREFERENCES_SUBTOT = "sumtot";

    public static final String SHARED_PREFERENCES_STAT = "stat";
    public static final String SHARED_PREFERENCES_SUM1 = "sum1";
    public static final String SHARED_PREFERENCES_SUM2 = "sum2";
    public static final String SHARED_PREFERENCES_SUM3 = "sum3";

    public static final String SHARED_PREFERENCES_SUM1INV = "sum1inv";
    public static final String SHARED_PREFERENCES_SUM2INV = "sum2inv";
    public static final String SHARED_PREFERENCES_SUM3INV = "sum3inv";

    public static final String SHARED_PREFERENCES_SUM1TF = "sum1tf";
    public static final String SHARED_PREFERENCES_SUM2TF = "sum2tf";
    public static final String SHARED_PREFERENCES_SUM3TF = "sum3tf";
    public static final String LOGIN_SUCCESS = "success";
    /**
     * The string held here is username, although the constant's name says EMAIL.
     */
    public static final String KEY_EMAIL = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_MAC = "mac";
    /**
     * Holds the same string as KEY_TOKEN, so the two compare equal wherever plain strings are
     * compared.
     */
    public static final String SHARED_PREFERENCES_TOKEN = "token";
    public static final String LOGOUT_URL = CONFIG_APP_URL_PUBLIC + "login/logout";
    /**
     * Written out as a full URL rather than built from CONFIG_APP_URL_PUBLIC, so changing that
     * base leaves this address unchanged.
     */
    public static final String HISTORY_URL = "https://backend.example/absen-android/absen/lihat_laporan_absen_mobile";
    /**
     * These use camel case (sumDOF1), unlike the all-lowercase sum1inv and sum1tf keys above.
     */
    public static final String SHARED_PREFERENCES_SUMDOF1 = "sumDOF1";
    public static final String SHARED_PREFERENCES_SUMDOF2 = "sumDOF2";
    public static final String SHARED_PREFERENCES_SUMDOF3 = "sumDOF3";

    /**
     * Joins the external storage root with Android, data and the package-name constant, using
     * File.separatorChar between them. For a root of /storage/emulated/0 it returns
     * /storage/emulated/0/Android/data/com.android.canvasing.mobile. There is no trailing
     * separator, so a separator must be added before appending a file name.
     */
    public static String getFolderPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android" + File.separatorChar + "data" + File.separatorChar + APPLICATION_PACKAGE_NAME;
    }
}
