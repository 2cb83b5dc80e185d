/*
 * Reads and writes REGISTRATION_TABLE in database REGISTRATION_DB version 1 through
 * RegistrationOpenHelper, with columns _id, QUOT and Favorit. Every operation opens the database
 * first. Insert, update and delete close it again before returning. The query methods return a
 * live cursor and leave the database open, so callers close the cursor and then call Close. Rows
 * are picked by _id through where clauses built by string concatenation.
 */
package free.hindi.app.collections.jijasalikistories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RegistrationAdapterr {

    Context context;
    RegistrationOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public RegistrationAdapterr(Context ctx) {
        this.context = ctx;
    }

    /**
     * Each call builds a new helper and replaces database_ob, so Close only reaches the database
     * opened most recently.
     */
    public RegistrationAdapterr opnToRead() {
        openHelper_ob = new RegistrationOpenHelper(context, "REGISTRATION_DB", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public  RegistrationAdapterr opnToWrite() {
        openHelper_ob = new RegistrationOpenHelper(context, "REGISTRATION_DB", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;

    }

    public void Close() {
        database_ob.close();
    }

    public long insertDetails(String title, String favorite) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("QUOT", title);
        contentValues.put("Favorit", favorite);
        opnToWrite();
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        long val = database_ob.insert("REGISTRATION_TABLE", null, contentValues);
        Close();


        return val;
    }
    
    public Cursor queryName() {
        String[] cols = {"_id","_id", "QUOT","Favorit"};
        opnToWrite();
        // Matches rows whose Favorit is 1, meaning those the detail screen marked as favourites.
        Cursor c = database_ob.query("REGISTRATION_TABLE", cols,"Favorit" + "=" + 1 , null, null, null, null);
        return c;
    }
    
    public Cursor queryName1() {
        String[] cols = {"_id", "QUOT","Favorit"};
        opnToWrite();
        // Selects the single story row for the current Utils.pos.
        Cursor c = database_ob.query("REGISTRATION_TABLE", cols,"_id" + "=" + Utils.pos , null, null, null, null);
        return c;
    }
    
    public Cursor queryAll(int nameId) {
        String[] cols = {"_id", "QUOT","Favorit"};
        opnToWrite();
        // Uses the same favourite filter as queryName, with three columns.
        Cursor c = database_ob.query("REGISTRATION_TABLE", cols, "Favorit" + "=" + "1" , null, null, null, null);
        return c;

        
    }

    public long updateldetail(int rowId, String title, String favorite) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("QUOT", title);
        contentValues.put("Favorit", favorite);
        opnToWrite();

        // Returns the number of rows changed, which is 0 when no row has that _id.
        long val = database_ob.update("REGISTRATION_TABLE", contentValues,
                "_id" + "=" + rowId, null);

        Close();
        return val;

    }


    public int deletOneRecord(int rowId) {

        opnToWrite();
        // Returns the number of rows deleted.
        int val = database_ob.delete("REGISTRATION_TABLE", "_id" + "=" + rowId, null);
        Close();
        return val;
    }

    
}
