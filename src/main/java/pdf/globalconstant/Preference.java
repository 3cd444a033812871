/*
 * Wraps one app-private SharedPreferences file in typed get and set calls keyed by string. Each
 * setter writes through the single editor made in the constructor and calls commit, which is
 * synchronous, so the value is stored before the setter returns.
 */
package pdf.globalconstant;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private static final String PREF_NAME = "MyPreference";

    public Preference(Context _context) {
        this.pref = _context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
        this.editor = pref.edit();
    }

    public void setBoolean(String kName, Boolean kValue) {
        editor.putBoolean(kName, kValue);
        editor.commit();
    }

    public Boolean getBoolean(String kName) {
        // Keys never set read as false. The other getters follow the same pattern: 0 for integers
        // and longs, and null for strings.
        return pref.getBoolean(kName, false);
    }

    public void setInteger(String kName, Integer kValue) {
        editor.putInt(kName, kValue);
        editor.commit();
    }

    public Integer getInteger(String kName) {
        return pref.getInt(kName, 0);
    }

    public void setString(String kName, String kValue) {
        editor.putString(kName, kValue);
        editor.commit();
    }

    public String getString(String kName) {
        return pref.getString(kName, null);
    }

    public void setLong(String kName, long kValue) {
        editor.putLong(kName, kValue);
        editor.commit();
    }

    public long getLong(String kName) {
        return pref.getLong(kName, 0);
    }

    public void clearPreference() {
        // Removes every key in this preference file, including keys written by other instances
        // that opened the same file name.
        editor.clear();
        editor.commit();
    }


}
