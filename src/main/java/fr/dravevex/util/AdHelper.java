/*
 * Creates and shows Google Mobile Ads units for an Activity. createBanner adds a banner view into
 * the layout with id admobLayout and starts loading it, and removeBanner empties that layout.
 * createInterstitial starts loading a full-screen ad, which showInterstitialIfDue later shows
 * depending on the count of games played.
 */
package fr.dravevex.util;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import fr.dravevex.R;
import fr.dravevex.db.QuizzPlayerInfoDao;

public class AdHelper {

	public static AdView createBanner(Activity activity){
		
		//Banniere
		AdView adView = new AdView(activity);
	      adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	    adView.setAdSize(AdSize.BANNER);
	
	   // The Activity's content view must already contain admobLayout as a LinearLayout before
	   // this call.
	   LinearLayout layout = (LinearLayout) activity.findViewById(R.id.admobLayout);
	   
	   AdRequest adRequest = new AdRequest.Builder().build();
	      layout.addView(adView);
	   
	   adView.loadAd(adRequest);
	   
	   return adView;
	}
	
	/**
	 * Removes every child of admobLayout, not only the banner.
	 */
	public static void removeBanner(Activity activity){
	   ((LinearLayout) activity.findViewById(R.id.admobLayout)).removeAllViews();

	}
	
public static InterstitialAd createInterstitial(Activity activity){
		
		//Pub interstitielle
		InterstitialAd interstitial;
	   // Create the interstitial ad.
	   interstitial = new InterstitialAd(activity);
	   interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	
	   // Create ad request.
	   AdRequest adRequest = new AdRequest.Builder().build();
	
	   // Begin loading your interstitial.
	   interstitial.loadAd(adRequest);
	   
	   // Loading runs asynchronously, so the returned ad may not be ready yet. This is why
	   // showInterstitialIfDue checks isLoaded.
	   return interstitial;
	}

	/**
	 * Shows the ad only if it has loaded and the stored games-played count is a multiple of 5,
	 * such as 5, 10 or 15; a count of 0 also qualifies. The DAO is opened only when the ad is
	 * loaded.
	 */
	public static void showInterstitialIfDue(Activity a,
			InterstitialAd interstitial) {
		if (interstitial.isLoaded()) {
			QuizzPlayerInfoDao dao = new QuizzPlayerInfoDao(a);
			dao.open();
			int quizplayed = dao.countGamesPlayed();
			if(quizplayed % 5 == 0){
				interstitial.show();

			}
			dao.close();
		}
	}
}
