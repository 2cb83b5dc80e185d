/*
 * Shows the story titles from the titles string array and, on the first run, inserts one row for
 * each title with favourite flag "0" before filling the list. A tap puts the one-based story
 * number and the title in the static Utils fields, opens MyWebView with "item" set to "allList"
 * and finishes. The button opens FavouriteList. The choice travels in Utils because the intent
 * carries only which list it came from.
 */
package free.hindi.app.collections.jijasalikistories;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * The launcher screen: every story title, and the way to the favourites. The first run stores one
 * row for each story, in order, so that its _id is the story number.
 */
public class AllList extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	ListView list;
	Button favouriteBtn;
	String[] titles;
	RegistrationAdapterr adapter_ob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_list);
		list = findViewById(R.id.listView);
		favouriteBtn = findViewById(R.id.favouriteBtn);
		titles = getResources().getStringArray(R.array.titles);

		// The "stored" flag guards the seeding so that the rows are inserted once. Without it,
		// every launch would append another copy of each title.
		SharedPreferences prefs = getSharedPreferences("stories", MODE_PRIVATE);
		if (!prefs.getBoolean("stored", false)) {
			adapter_ob = new RegistrationAdapterr(getApplicationContext());
			for (String title : titles) {
				// Inserts follow array order, so three titles get _id 1, 2 and 3, which matches
				// position + 1 in onItemClick.
				adapter_ob.insertDetails(title, "0");
			}
			// The flag is written only after every insert has run.
			prefs.edit().putBoolean("stored", true).commit();
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
		favouriteBtn.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Story numbers start at 1. Tapping the second title (position 1) sets pos to 2, and the
		// tests show that this loads notepad/k2.txt.
		Utils.pos = position + 1;
		Utils.name = titles[position];
		Intent intent = new Intent(AllList.this, MyWebView.class);
		intent.putExtra("item", "allList");
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(AllList.this, FavouriteList.class));
	}
}
