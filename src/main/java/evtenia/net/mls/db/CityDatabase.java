package evtenia.net.mls.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.model.city.CityItem;

/**
 * 城市库：从assets复制出的city.db，表city的name列
 */
public class CityDatabase {
    private SQLiteDatabase db;

    public CityDatabase(Context context, String path) {
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    public List<CityItem> getCities() {
        List<CityItem> cities = new ArrayList<CityItem>();
        Cursor cursor = db.rawQuery("SELECT name FROM city", null);
        while (cursor.moveToNext()) {
            CityItem city = new CityItem();
            city.setName(cursor.getString(0));
            cities.add(city);
        }
        cursor.close();
        return cities;
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
