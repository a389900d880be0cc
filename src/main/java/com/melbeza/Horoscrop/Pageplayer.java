/*
 * Displays a text asset chosen by the "tslhoro" extra in a scrollable view, together with a banner
 * ad and buttons to go back or share the app. onCreate reads the asset named by the extra plus
 * ".txt" line by line into a StringBuilder, then shows it in the custom font. If reading fails, a
 * Toast appears and the view shows whatever had been read, or nothing. Leaving by the back key or
 * the back button starts loading an interstitial ad, and this activity, registered as the ad's
 * listener, shows it from onAdLoaded. The other listener callbacks do nothing.
 */
package com.melbeza.Horoscrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@SuppressLint("NewApi")
public class Pageplayer extends Activity implements InterstitialAdListener{

/**
 * Collects the asset's lines, each followed by a newline, before they are set on the TextView.
 */
private StringBuilder text = new StringBuilder();
/**
 * A new instance is created on each loadInterstitialAd call, and onAdLoaded shows whichever
 * instance was created last.
 */
private InterstitialAd interstitialAd;
private AdView adView;

@Override
protected void onCreate(Bundle savedInstanceState) 
	{
      requestWindowFeature(Window.FEATURE_NO_TITLE);
	  super.onCreate(savedInstanceState);
      setContentView(R.layout.pageplayer);
                           BufferedReader br = null;
                           // The extra set by MainActivity, for example thoro3, names the asset
                           // file to read.
                           String horoname = getIntent().getExtras().getString("tslhoro"); 
             				RelativeLayout adViewContainer = (RelativeLayout)findViewById(R.id.adViewContainer);
                       		adView = new AdView(this, getString(R.string.ads_banner_id), AdSize.BANNER_320_50);
                       		adViewContainer.addView(adView);
                       		adView.loadAd();

                      		try 
                      			{
                                 // For the extra thoro3 this opens thoro3.txt from the assets. A
                                 // missing file raises an IOException, which the catch below
                                 // handles.
                                 br = new BufferedReader(
                                                         new InputStreamReader(getAssets().open(horoname+".txt"))); 
                                 String mLine;
                              // readLine strips line terminators, so a '\n' is appended after
                              // every line, including the last one even when the file has no final
                              // newline.
                              while ((mLine = br.readLine()) != null) 
                                 {
                                          text.append(mLine);
                                          text.append('\n');
                                 }
                      			} 
                      		catch (IOException e) 
                      			{
                                 Toast.makeText(getApplicationContext(), "เกิดข้อผิดพลาดในการอ่านไฟล์ !", Toast.LENGTH_LONG).show();
                                 e.printStackTrace();
                      			} 
                      		finally 
                      			{
                                 // br stays null when opening failed, so close is skipped in that
                                 // case. A failure on close is ignored because the text has
                                 // already been collected.
                                 if (br != null) 
                                    {
                                 	try {br.close();} 
                                         catch (IOException e) {}
                              		}
                      		
                                 // Because this runs in finally, the view is filled even after a
                                 // read error, with empty or partial text.
                                 TextView output = (TextView) findViewById(R.id.textpage1); 
                                 output.setText(text);
                                 // ScrollingMovementMethod lets the TextView scroll long text on
                                 // its own.
                                 output.setMovementMethod(new ScrollingMovementMethod());
                                 final Typeface font = Typeface.createFromAsset(getAssets(), "PSL072SP.TTF");
                                 output.setTypeface(font);
                      			} 
      final Button btnback = (Button) findViewById(R.id.backtolist);
			btnback.setOnClickListener(new OnClickListener() 
		{
            public void onClick(View v) 
                                    {
                                    // finish runs first and the interstitial load starts after it.
                                    // The ad loads asynchronously and is shown from onAdLoaded.
                                    Pageplayer.this.finish();
                                    loadInterstitialAd();
                                    }
                           });
			// The same asset font is loaded again here and shared by the back and share buttons.
			final Typeface font2 = Typeface.createFromAsset(getAssets(), "PSL072SP.TTF");
			btnback.setTypeface(font2);
			
			
      final Button btnshareapp = (Button) findViewById(R.id.shareapp);
			btnshareapp.setOnClickListener(new OnClickListener() 
				{
    				public void onClick(View v) 
							{
				            // The shared message is the share_text and share_link resources, each
				            // followed by a newline, sent as plain text through a chooser.
				            Intent i = new Intent(android.content.Intent.ACTION_SEND);
				            i.setType("text/plain");
				            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				    				String sAux =  getString(R.string.share_text)+"\n";
				           	sAux = sAux + getString(R.string.share_link)+"\n";
				            i.putExtra(Intent.EXTRA_TEXT, sAux);
				            startActivity(Intent.createChooser(i, "แชร์ไปยัง"));
							}
				});
		btnshareapp.setTypeface(font2);
	}

private void loadInterstitialAd() {
	interstitialAd = new InterstitialAd(Pageplayer.this, getString(R.string.ads_interstitial_id));
	interstitialAd.setAdListener(this);
	interstitialAd.loadAd();
}


@Override
protected void onDestroy() {
    // Releases the banner created in onCreate.
    adView.destroy();
    super.onDestroy();
}

@Override
public void onBackPressed()
{
	// super finishes the activity and then the interstitial load starts, the same order the back
	// button uses.
	super.onBackPressed();
	loadInterstitialAd();
}

@Override
public void onAdClicked(Ad ad)
{
}

@Override
public void onAdLoaded(Ad ad)
{
	// Shows the interstitial as soon as it finishes loading.
	interstitialAd.show();
}

@Override
public void onError(Ad ad, AdError error)
{
}

@Override
public void onInterstitialDismissed(Ad ad)
{
}

@Override
public void onInterstitialDisplayed(Ad ad)
{
}

@Override
public void onLoggingImpression(Ad ad)
{
}

}
