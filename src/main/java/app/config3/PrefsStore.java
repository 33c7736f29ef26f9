/*
 * Wraps one private SharedPreferences file opened once in the constructor. Each save call opens an
 * editor, writes a single key and commits synchronously. loadBoolean returns false for any key
 * never saved.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("ajbdoorbeer.xml", Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    public void saveBoolean(String key, boolean value) {
    	SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public boolean loadBoolean(String key) {
    	return prefs.getBoolean(key, false);
    }

}
