/*
 * Shows a twelve-segment wheel menu with a banner ad. It keeps a label and a single submit button
 * in step with the wheel's selection, and the button opens Pageplayer with the asset key for the
 * chosen segment. Each thoroN field holds a key passed as the "tslhoro" extra; Pageplayer appends
 * ".txt" to it to choose the asset file it reads. The button starts bound to thoro1, and every
 * selection change replaces its click listener, so only the last selected segment's key is sent.
 * Pressing back opens a custom dialog whose two buttons both close the activity, one after first
 * trying to open a URL.
 */
package com.melbeza.Horoscrop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anupcowkur.wheelmenu.WheelMenu;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainActivity extends Activity 
{
	/**
	 * Asset keys for segments 1 to 12. Pageplayer opens the asset named by the key plus ".txt", so
	 * each value must match an asset file name without its extension.
	 */
	String thoro1 = "thoro1";
	String thoro2 = "thoro2";
	String thoro3 = "thoro3";
	String thoro4 = "thoro4";
	String thoro5 = "thoro5";
	String thoro6 = "thoro6";
	String thoro7 = "thoro7";
	String thoro8 = "thoro8";
	String thoro9 = "thoro9";
	String thoro10 = "thoro10";
	String thoro11 = "thoro11";
	String thoro12 = "thoro12";
	private TextView selectedPositionText;
	private TextView maintitle;
	private WheelMenu wheelMenu;
	/**
	 * Kept as a field so onDestroy can release the banner created in onCreate.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        // A window feature must be requested before setContentView, so this call comes ahead of
        // the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState); 
        setContentView(R.layout.main);
        
        /* Facebook AdView */
        RelativeLayout adViewContainer = (RelativeLayout)findViewById(R.id.adViewContainer);
        // The banner placement id comes from a string resource, and the view is added to its
        // container before loadAd is called.
        adView = new AdView(this, getString(R.string.ads_banner_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();
        
        wheelMenu = (WheelMenu) findViewById(R.id.wheelMenu);
        // Twelve divisions match the twelve cases in the change listener below, so changing this
        // count needs matching cases and thoroN keys.
        wheelMenu.setDivCount(12);
        wheelMenu.setWheelImage(R.drawable.wheel);
        
        selectedPositionText = (TextView) findViewById(R.id.selected_position_text);
        // The initial label is the same text case 1 sets, so the label and the default thoro1
        // button binding agree before the wheel moves.
        selectedPositionText.setText("ราศีของคุณคือ ราศีมังกร");
        
        maintitle = (TextView) findViewById(R.id.maintitle);
        
        // The font is loaded from assets once here and shared by the label, the title and the
        // submit button.
        final Typeface font = Typeface.createFromAsset(getAssets(), "PSL072SP.TTF");
        selectedPositionText.setTypeface(font);
        maintitle.setTypeface(font);
        
				// The default binding sends thoro1 until the wheel reports a selection change.
				Button submitbtn0 = (Button) findViewById(R.id.submitbtn);
				submitbtn0.setOnClickListener(new OnClickListener() 
				{
					@Override 
					public void onClick(View v) 		
					{
				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
				    		gtpageselect.putExtra("tslhoro", thoro1);
				    		startActivity(gtpageselect);
				    }
				});
				submitbtn0.setTypeface(font);
				

        // Each selection change rebinds the submit button, and the new listener replaces the
        // previous one because a view holds only one OnClickListener.
        wheelMenu.setWheelChangeListener(new WheelMenu.WheelChangeListener() {

            @Override
            public void onSelectionChange(int selectedPosition) 
            {
            	// Shifting by one maps positions 0 to 11 onto cases 1 to 12. For example, position
            	// 11 becomes 12, which sets the twelfth label and binds thoro12, so Pageplayer
            	// then reads thoro12.txt.
            	selectedPosition ++;
            	switch(selectedPosition)
            	{
            	// Each case sets the Thai label for its segment and rebinds the same submitbtn
            	// view with that segment's key. The cases differ only in that text and key.
            	case 1:
            		selectedPositionText.setText("ราศีของคุณคือ ราศีมังกร");
					// Each case looks the button up again by the same id, so it resolves to the
					// same view as submitbtn0.
					final Button submitbtn1 = (Button) findViewById(R.id.submitbtn);
    					submitbtn1.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro1);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	case 2:
            		selectedPositionText.setText("ราศีของคุณคือ ราศีกุมภ์");
					final Button submitbtn2 = (Button) findViewById(R.id.submitbtn);
    				submitbtn2.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro2);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	case 3:
            		selectedPositionText.setText("ราศีของคุณคือ ราศีมีน");
					final Button submitbtn3 = (Button) findViewById(R.id.submitbtn);
    					submitbtn3.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro3);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	case 4:
                  	selectedPositionText.setText("ราศีของคุณคือ ราศีเมษ");
					final Button submitbtn4 = (Button) findViewById(R.id.submitbtn);
    				submitbtn4.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro4);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	case 5:
                  	selectedPositionText.setText("ราศีของคุณคือ ราศีพฤษภ");
					final Button submitbtn5 = (Button) findViewById(R.id.submitbtn);
    				submitbtn5.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro5);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	case 6:
                  	selectedPositionText.setText("ราศีของคุณคือ ราศีเมถุน");
					final Button submitbtn6 = (Button) findViewById(R.id.submitbtn);
    				submitbtn6.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro6);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	case 7:
                  	selectedPositionText.setText("ราศีของคุณคือ ราศีกรกฏ");
    				final Button submitbtn7 = (Button) findViewById(R.id.submitbtn);
    				submitbtn7.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro7);
    				    		startActivity(gtpageselect);
								}
						});
						break;
            	case 8:
                  	selectedPositionText.setText("ราศีของคุณคือ ราศีสิงห์");
					final Button submitbtn8 = (Button) findViewById(R.id.submitbtn);
    				submitbtn8.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro8);
    				    		startActivity(gtpageselect);
								}
						});
						break;
				case 9:
					selectedPositionText.setText("ราศีของคุณคือ ราศีกันย์");
					final Button submitbtn9 = (Button) findViewById(R.id.submitbtn);
    				submitbtn9.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro9);
    				    		startActivity(gtpageselect);
								}
						});
						break;
				case 10:
					selectedPositionText.setText("ราศีของคุณคือ ราศีตุลย์");
					final Button submitbtn10 = (Button) findViewById(R.id.submitbtn);
    				submitbtn10.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro10);
    				    		startActivity(gtpageselect);
								}
						});
						break;
				case 11:
					selectedPositionText.setText("ราศีของคุณคือ ราศีพิจิก");
					final Button submitbtn11 = (Button) findViewById(R.id.submitbtn);
    				submitbtn11.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro11);
    				    		startActivity(gtpageselect);
								}
						});
						break;
				case 12:
					selectedPositionText.setText("ราศีของคุณคือ ราศีธนู");
					final Button submitbtn12 = (Button) findViewById(R.id.submitbtn);
    				submitbtn12.setOnClickListener(new OnClickListener() 
						{
    						@Override 
    						public void onClick(View v) 		
								{
    				    		final Intent gtpageselect = new Intent(getApplicationContext(), Pageplayer.class);
    				    		gtpageselect.putExtra("tslhoro", thoro12);
    				    		startActivity(gtpageselect);
								}
						});
					break;
            	// A position outside 1 to 12 leaves both the label and the current button binding
            	// unchanged.
            	default:
            		break;
            	}
            }

        });
        
	}	
	
@Override
protected void onDestroy()
	{
		// Releases the banner created in onCreate before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
	
@Override
public void onBackPressed(){				
		// Back does not call super, so the activity stays open until a button in the dialog
		// finishes it.
		Exitdialog();
		}


/**
 * Builds and shows an untitled exit dialog from the customdialog layout. Because it is cancelable,
 * the back key dismisses the dialog without finishing the activity.
 */
private void Exitdialog()
	{				
		final Dialog dialog = new Dialog(this);
		// As with the activity window, the dialog's title feature must be requested before its
		// content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.setCancelable(true);
		
		Button btnsayyes = (Button) dialog.findViewById(R.id.btnyes);
			btnsayyes.setOnClickListener(new OnClickListener() 
				{
					public void onClick(View v)
					{
						try 
							{
								// Opens the start_dialog_url resource in whichever app handles
								// ACTION_VIEW. If no app handles it, the exception is printed and
								// the activity still closes below.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.start_dialog_url))));
							} 
						catch (ActivityNotFoundException e)
							{
								e.printStackTrace();
							}				
						dialog.cancel();
				    	// Both dialog buttons end with cancel followed by finish, so either choice
				    	// exits the screen.
				    	MainActivity.this.finish();
				    }
				});
		
		Button btnsayno = (Button) dialog.findViewById(R.id.btnno);
			btnsayno.setOnClickListener(new OnClickListener() 
				{
					public void onClick(View v)
					{
				    	dialog.cancel();
				    	MainActivity.this.finish();
				    }
				});
		dialog.show();
	}

}
