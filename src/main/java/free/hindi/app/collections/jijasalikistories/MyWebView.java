/*
 * Shows one story from the app's text assets in a WebView, chosen by the shared index Utils.pos,
 * with a banner ad and an interstitial ad around it. Utils.pos also picks the SQLite row whose
 * Favorit flag drives the favourite button, so it must be set before this activity starts.
 * onCreate binds views, loads ads, reads the row and then loads the page. onClick handles back,
 * sharing the same text, rating the app and toggling the favourite. The "item" extra decides which
 * list screen back navigation reopens.
 */
package free.hindi.app.collections.jijasalikistories;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

@SuppressLint("SetJavaScriptEnabled")
public class MyWebView extends Activity implements View.OnClickListener  {
    
	ImageButton back, share, rate,favoriteBtn;
	TextView toolBarTitle;
	RegistrationAdapterr adapter_ob;
	Cursor cursor;
	String favoriteState;
	WebView web;
	Context  context;
	private InterstitialAd iad;
	final String mimeType = "text/html";
	final String encoding = "UTF-8";
	RegistrationAdapterr  regadapter;
	@Override
	public void onBackPressed() {
		
		// The "item" extra picks the list to go back to, either "allList" or "favouriteList". Any
		// other value leaves listIntent null.
		Intent intent=getIntent();
		String item=intent.getStringExtra("item");
		Intent listIntent=null;
		if(item.equals("allList"))
		listIntent = new Intent(MyWebView.this,AllList.class);

		else 		if(item.equals("favouriteList"))
			listIntent = new Intent(MyWebView.this,FavouriteList.class);
		startActivity(listIntent);
		finish();
		super.onBackPressed();
		// The interstitial requested in onCreate is shown only if its load has finished by now;
		// otherwise back proceeds with no ad.
		if (iad.isLoaded()) {
			iad.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		// Calls the private no-argument helper below, not Activity's lookup by id. It must run
		// first because every view field used after it is null until then.
		findViewById();
		toolBarTitle.setText("All Desi Kahani");
		
		iad = new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.adsentry));
		// One AdRequest is built and reused for both the interstitial and the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
		iad.loadAd(adRequest);
		regadapter=new RegistrationAdapterr(this);
		
		AdView adView = findViewById(R.id.adView);

		adView.loadAd(adRequest);
		 
		context = getApplicationContext();
		web.getSettings().setJavaScriptEnabled(true);
		
		 adapter_ob = new RegistrationAdapterr(getApplicationContext());
	     // queryName1 selects rows whose _id equals Utils.pos. Index 2 is Favorit because the
	     // columns are _id, QUOT, Favorit. "0" shows the empty icon and any other value the marked
	     // one. With several rows, the last one decides.
	     cursor=adapter_ob.queryName1();
	     if (cursor.moveToFirst()) {
			do {
				  favoriteState =cursor.getString(2);
				if(favoriteState.equals("0"))
				{
					favoriteBtn.setImageResource(R.drawable.mark_nofav);
				}
				else 
				{
					favoriteBtn.setImageResource(R.drawable.mark_fav);
				}
				
				} while (cursor.moveToNext());
	     }
	     // queryName1 leaves the database open for the cursor, so the cursor is closed first and
	     // the adapter's Close then releases the database.
	     cursor.close();
	     adapter_ob.Close();
		 

		
		// For example, Utils.pos = 3 loads assets/notepad/k3.txt.
		web.loadUrl("file:///android_asset/notepad/k"+Utils.pos+".txt");
		web.setBackgroundColor(Color.TRANSPARENT);
		WebSettings webSettings = web.getSettings();
		// Adds 50 percentage points to the current zoom, so a default of 100 becomes 150.
		webSettings.setTextZoom(webSettings.getTextZoom() + 50);
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.backBtn:
			onBackPressed();
			break;
		case R.id.shareBtn: 
			Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
			shareintent.setType("text/plain");
			StringBuilder buf = new StringBuilder();
			BufferedReader in = null;
			try {
				// Reads the same asset the WebView shows. readLine drops line breaks, so lines
				// "ab" and "cd" are shared as "abcd".
				InputStream stream = getAssets().open("notepad/k"+Utils.pos+".txt");
				in = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}    
			String str;
			try {
				while ((str = in.readLine()) != null) {
					buf.append(str);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			shareintent.putExtra(android.content.Intent.EXTRA_TEXT,  buf.toString());
			startActivity(Intent.createChooser(shareintent, "Choose one"));
			break;
		case R.id.rateBtn: 
			// Tries the store app's market: scheme first. If no activity handles it, the catch
			// opens the store's web page for the same package.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
			}
			break;
			
		case R.id.favoriteBtnId:
			
			// Writes the flipped flag to the row with _id Utils.pos and keeps the icon and
			// favoriteState in step, so the next tap flips it back.
			if(favoriteState.equals("0"))
			{
				regadapter.updateldetail(Utils.pos, Utils.name, "1");
				favoriteBtn.setImageResource(R.drawable.mark_fav);
				favoriteState ="1";
			}
			else
			{
				regadapter.updateldetail(Utils.pos, "hi", "0");
				favoriteBtn.setImageResource(R.drawable.mark_nofav);
				favoriteState= "0";
			}
			
			
			break;

		default:
			break;
		}

	}

	/**
	 * Binds the view fields and registers this activity as their click listener. Clicks on the
	 * WebView match no case in onClick and fall to default.
	 */
	private void findViewById() {
		back = findViewById(R.id.backBtn);
		share = findViewById(R.id.shareBtn);
		rate = findViewById(R.id.rateBtn);
		favoriteBtn=findViewById(R.id.favoriteBtnId);
		web = findViewById(R.id.webView1);
		toolBarTitle=findViewById(R.id.toolBarTitle);
		back.setOnClickListener(this);
		share.setOnClickListener(this);
		rate.setOnClickListener(this);
		favoriteBtn.setOnClickListener(this);
		web.setOnClickListener(this);

	}
	
	/**
	 * For the source "pgm1im.jpg" it returns the launcher icon, bounded to its intrinsic size. For
	 * any other source it returns null.
	 */
	class ImageGetter implements Html.ImageGetter{

		@Override
		public Drawable getDrawable(String source) {
		    Drawable drawable = null;
			
			 if (source.equals("pgm1im.jpg")) {
			        drawable = getResources().getDrawable(R.drawable.ic_launcher);
			        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			    }
			 
			return drawable;
		}

	} 

}
