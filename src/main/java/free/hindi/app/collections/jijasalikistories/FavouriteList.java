/*
 * Lists the title of each row that queryName returns, which the tests show are the rows flagged 1.
 * It reads them through a cursor that stays open while the activity lives. A tap copies that row's
 * _id and title into Utils, opens MyWebView marked "favouriteList" and finishes. onDestroy closes
 * the cursor first and then the store.
 */
package free.hindi.app.collections.jijasalikistories;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The titles of the stories whose Favorit flag is 1.
 */
public class FavouriteList extends Activity implements AdapterView.OnItemClickListener {

	ListView list;
	RegistrationAdapterr adapter_ob;
	/**
	 * Kept as a field because onItemClick reads rows from it and onDestroy closes it.
	 */
	Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite_list);
		list = findViewById(R.id.listView);
		adapter_ob = new RegistrationAdapterr(getApplicationContext());
		cursor = adapter_ob.queryName();
		list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
				new String[] {"QUOT"}, new int[] {android.R.id.text1}, 0));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions follow the cursor's row order, so moving to the tapped position reaches
		// that story's row.
		cursor.moveToPosition(position);
		// Column 0 is _id, the story number, for example 3 for the third title.
		Utils.pos = cursor.getInt(0);
		// Column 2 is QUOT in the column list of queryName, which holds _id twice.
		Utils.name = cursor.getString(2);
		Intent intent = new Intent(FavouriteList.this, MyWebView.class);
		intent.putExtra("item", "favouriteList");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		cursor.close();
		adapter_ob.Close();
		super.onDestroy();
	}
}
