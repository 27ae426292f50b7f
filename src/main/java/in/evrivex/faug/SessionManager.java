/*
 * Wraps a private SharedPreferences file for storing string key-value pairs and offers a
 * connectivity check.
 */
package in.evrivex.faug;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SessionManager {

    private static final String PREF_FILE_NAME = "myData";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SessionManager(Context context){

        preferences = context.getSharedPreferences(PREF_FILE_NAME, context.MODE_PRIVATE);
        // One editor is kept for the object's lifetime and reused by every put.
        editor = preferences.edit();

    }

    public void put(String key, String value){

        editor.putString(key,value);
        // commit writes synchronously, so the value is stored when put returns.
        editor.commit();

    }

    public String get(String key){

        // A missing key comes back as an empty string, not null.
        return preferences.getString(key,"");

    }

    boolean isOnline(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Only checks that an active network exists; its connected state is not examined.
        return networkInfo != null;
    }

}
