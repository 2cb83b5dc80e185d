package free.hindi.app.collections.jijasalikistories;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates REGISTRATION_TABLE, one row for each story: _id is the story number, QUOT its title and
 * Favorit "0" or "1".
 */
public class RegistrationOpenHelper extends SQLiteOpenHelper {

	public RegistrationOpenHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT never reuses an _id, so rows added after a delete don't take an old story
		// number.
		db.execSQL("CREATE TABLE REGISTRATION_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, QUOT TEXT, Favorit TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
