/*
 * Builds a fullscreen start screen whose ads, game tiles and link buttons all follow the first
 * entry of T2S_Splash.adConfigs. onCreate reads that entry to request a native ad and a banner
 * (AdMob or Facebook), to show or hide the twelve game buttons and the four btnQureka/actionQureka
 * views, and to preload a start and a back interstitial. The get-start button and onBackPressed
 * then show the matching preloaded interstitial if it is ready; otherwise they open
 * MainActivity_two or Main_Back_Activity directly. Outbound links open in Chrome as custom-tab
 * intents, and an ACTION_CLOSE broadcast finishes the activity.
 */
package com.caldevia.indianpopbrowser.hottbottibrowser.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;
import com.caldevia.indianpopbrowser.hottbottibrowser.localad.My_guide.T2S_Splash;

import app.ads.FirstActivityAdMobListener;
import app.ads.FirstActivityInterstitialListener;
import app.ads.FirstActivityJsonHandler;
import app.ads.FirstActivityNativeAdListener;
import app.ads.MainAdCloseListener;
import app.ads.MainInterstitialListener;
import app.ads.MainNativeAdLoadedListener;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_first extends AppCompatActivity {
	/**
	 * Index of the only config entry this class reads; every adConfigs lookup uses it or the
	 * literal 0, so all of them read the same entry.
	 */
	public static final int zeroIndex = 0;
	public ImageView btnGetStart, btnGame1, btnGame2, btnGame3, btnGame4, btnGame5, btnGame6, btnGame7, btnGame8, btnGame9, btnGame10, btnGame11, btnGame12;
	public ImageView btnQureka1, btnQureka2;
	public GifImageView actionQureka1, actionQureka2;
	/**
	 * Used only in onCreate, for the one-time download-count post.
	 */
	public AsyncHttpClient httpClient = new AsyncHttpClient();

	/**
	 * Set only in the "fb" native branch, and kept as a field so that onDestroy can destroy it.
	 */
	public NativeAd nativeAd;
	public LinearLayout bannerLayout;
	public NativeAdLayout nativeAdLayout;

	/**
	 * Start interstitials serve the get-start button and back interstitials serve back presses. At
	 * most one of each pair is created, chosen by startAdType and backAdType, and the other stays
	 * null.
	 */
	public com.google.android.gms.ads.InterstitialAd startAdmobAd;
	public com.google.android.gms.ads.InterstitialAd backAdmobAd;
	public InterstitialAd startFbAd;
	public InterstitialAd backFbAd;

	/**
	 * Replaces the default back behaviour and never calls super, so this method never finishes the
	 * activity. With a loaded back interstitial it shows it and returns without navigating. In
	 * every other case, including a missing or empty config or a backAdType of "off" or any
	 * unknown value, it starts Main_Back_Activity.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = null;
		if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
			if (T2S_Splash.adConfigs.get(zeroIndex).backAdType.equals("admob")) {
				// backAdmobAd is created in onCreate only when backAdType is "admob". This branch
				// depends on the config still saying "admob" now, or backAdmobAd is null.
				if (backAdmobAd.isLoaded()) {
					backAdmobAd.show();
					return;
				} else {
					intent = new Intent(MainActivity_first.this, Main_Back_Activity.class);
				}
			} else if (T2S_Splash.adConfigs.get(zeroIndex).backAdType.equals("fb")) {
				// isAdLoaded stays false until the Facebook load completes, so a back press made
				// before then skips the ad and goes straight to Main_Back_Activity.
				if (backFbAd != null && backFbAd.isAdLoaded()) {
					backFbAd.show();
					return;
				} else {
					intent = new Intent(MainActivity_first.this, Main_Back_Activity.class);
				}
			} else if (T2S_Splash.adConfigs.get(zeroIndex).backAdType.equals("off")) {
				intent = new Intent(MainActivity_first.this, Main_Back_Activity.class);
			} else {
				intent = new Intent(MainActivity_first.this, Main_Back_Activity.class);
			}
		} else {
			intent = new Intent(MainActivity_first.this, Main_Back_Activity.class);
		}
		startActivity(intent);
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy; it stays null if the try block in
	 * onCreate threw before registration.
	 */
	public CloseReceiver closeReceiver;

	/**
	 * Sets up the layout, the install ping, the ads and the click handlers, in that order. Every
	 * ad and visibility step needs T2S_Splash.adConfigs to hold at least one entry when the
	 * activity is created. With none, no ad is requested and every button keeps the visibility
	 * given in the layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both must be set before setContentView or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_first);

		btnGetStart = (ImageView) findViewById(R.id.btn_getstart);
		btnGame1 = (ImageView) findViewById(R.id.btn_game1);
		btnGame2 = (ImageView) findViewById(R.id.btn_game2);
		btnGame3 = (ImageView) findViewById(R.id.btn_game3);
		btnGame4 = (ImageView) findViewById(R.id.btn_game4);
		btnGame5 = (ImageView) findViewById(R.id.btn_game5);
		btnGame6 = (ImageView) findViewById(R.id.btn_game6);
		btnGame7 = (ImageView) findViewById(R.id.btn_game7);
		btnGame8 = (ImageView) findViewById(R.id.btn_game8);
		btnGame9 = (ImageView) findViewById(R.id.btn_game9);
		btnGame10 = (ImageView) findViewById(R.id.btn_game10);
		btnGame11 = (ImageView) findViewById(R.id.btn_game11);
		btnGame12 = (ImageView) findViewById(R.id.btn_game12);

		btnQureka1=(ImageView)findViewById(R.id.btn_qureka1);
		btnQureka2=(ImageView)findViewById(R.id.btn_qureka2);

		actionQureka1=(GifImageView)findViewById(R.id.acion_qureka1);
		actionQureka2=(GifImageView)findViewById(R.id.acion_qureka2);

		try{

			// Any broadcast whose action is the plain string ACTION_CLOSE reaches CloseReceiver,
			// which finishes this activity.
			IntentFilter intentFilter = new IntentFilter("ACTION_CLOSE");
			closeReceiver = new CloseReceiver();
			registerReceiver(closeReceiver, intentFilter);

			SharedPreferences prefVD = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// count this install only once
			if (!prefVD.getBoolean("install_pref_vd",false)) {
				RequestParams params = new RequestParams();
				params.put("packagename",getApplicationContext().getPackageName());

				// The post is asynchronous. FirstActivityJsonHandler receives the result after
				// onCreate has returned.
				httpClient.post(MyApplication.getAdServerUrl() + "updatedownloadcount.php", params, new FirstActivityJsonHandler(this));
				// The flag is written as soon as the post is queued, not when it succeeds, so the
				// request is sent at most once per install whatever its result.
				SharedPreferences.Editor editor = prefVD.edit();
				editor.putBoolean("install_pref_vd", true);
				editor.apply();
			}

			// The cast throws ClassCastException if the application object is not a MyApplication.
			// Like every exception in this block, the empty catch swallows it, and the rest of
			// onCreate still runs.
			Objects.requireNonNull((MyApplication) getApplication());

		}catch (Exception ex){
		}



		///native
		if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {

			// Ad type comparisons use case-sensitive equals, while gamesStatus and qurekaStatus
			// below use equalsIgnoreCase, so a value such as "AdMob" selects no native ad.
			if (T2S_Splash.adConfigs.get(zeroIndex).nativeAdType.equals("admob")) {
				try {
					String adunit_admob = T2S_Splash.adConfigs.get(zeroIndex).admobNativeId;
					// build the native ad loader and request an ad
					Objects.requireNonNull(this, "context cannot be null");
					// The loaded unified native ad is delivered to MainNativeAdLoadedListener,
					// which is created with this activity.
					AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adunit_admob);
					MainNativeAdLoadedListener admobNativeAdListener = new MainNativeAdLoadedListener(this);
					try {
						adLoaderBuilder.forUnifiedNativeAd(admobNativeAdListener);
					} catch (RemoteException e) {
						Log.w("Ads", "Failed to add google native ad listener", e);
					}
					// If build throws, adLoader stays null, the loadAd call below throws
					// NullPointerException, and the outer catch absorbs it, so no native ad is
					// requested.
					AdLoader adLoader;
					try {
						adLoader = adLoaderBuilder.build();
					} catch (RemoteException e) {
						Log.w("Ads", "Failed to build AdLoader.", e);
						adLoader = null;
					}

					// Uses the same device id string as the banner and interstitial requests in
					// this class.
					AdRequest.Builder requestBuilder = new AdRequest.Builder();
					requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
					AdRequest adRequest = requestBuilder.build();

					try {
						adLoader.loadAd(adRequest);
					} catch (RemoteException e) {
						Log.w("Ads", "Failed to load ad.", e);
					}
				}
				catch (Exception e){

				}

			}
			else if (T2S_Splash.adConfigs.get(zeroIndex).nativeAdType.equals("fb")) {
				// Ad callbacks go to FirstActivityNativeAdListener, which is given this activity.
				nativeAd = new NativeAd(this, T2S_Splash.adConfigs.get(zeroIndex).fbNativeId);
				FirstActivityNativeAdListener facebookNativeAdListener = new FirstActivityNativeAdListener(this);
				NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = nativeAd.buildLoadAdConfig().withAdListener(facebookNativeAdListener);

				// loadAd returns at once; the ad or its error arrives later through
				// FirstActivityNativeAdListener.
				nativeAd.loadAd(nativeAdLoadConfigBuilder.build());

			}
			// The banner choice is made independently of the native choice, so one onCreate can
			// request both a native ad and a banner, each from either network.
			if (T2S_Splash.adConfigs.get(zeroIndex).bannerAdType.equals("fb")) {
				try {
					RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

					// Fixed 320x50 size, placed in R.id.adViewContainer, a different container
					// from the l_adview layout that the AdMob banner uses.
					AdView adView = new AdView(this, T2S_Splash.adConfigs.get(0).fbBannerId, AdSize.BANNER_320_50);
					adContainer.addView(adView);
					adView.loadAd();
				}
				catch (Exception e){}
			}

			else if (T2S_Splash.adConfigs.get(zeroIndex).bannerAdType.equals("admob")) {
				try {
					// Built on the application context rather than the activity. The unit id and
					// size must be set before loadAd, as the AdMob AdView requires. The view joins
					// l_adview only after the load has started.
					com.google.android.gms.ads.AdView admobBanner = new com.google.android.gms.ads.AdView(this.getApplicationContext());
					AdRequest.Builder builder = new AdRequest.Builder();
					builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
					AdRequest request = builder.build();

					String bannerAdUnitId = T2S_Splash.adConfigs.get(zeroIndex).admobBannerId;

					admobBanner.setAdUnitId(bannerAdUnitId);
					admobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
					admobBanner.loadAd(request);
					LinearLayout adContainer = (LinearLayout) findViewById(R.id.l_adview);
					adContainer.addView(admobBanner);


				}
				catch (Exception e){}
			}


			// Visibility changes only for "on" or "off", ignoring case; any other value leaves the
			// layout's own visibility on all twelve buttons.
			if (T2S_Splash.adConfigs.get(zeroIndex).gamesStatus.equalsIgnoreCase("on")) {
				btnGame1.setVisibility(View.VISIBLE);
				btnGame2.setVisibility(View.VISIBLE);
				btnGame3.setVisibility(View.VISIBLE);
				btnGame4.setVisibility(View.VISIBLE);
				btnGame5.setVisibility(View.VISIBLE);
				btnGame6.setVisibility(View.VISIBLE);
				btnGame7.setVisibility(View.VISIBLE);
				btnGame8.setVisibility(View.VISIBLE);
				btnGame9.setVisibility(View.VISIBLE);
				btnGame10.setVisibility(View.VISIBLE);
				btnGame11.setVisibility(View.VISIBLE);
				btnGame12.setVisibility(View.VISIBLE);

			} else if (T2S_Splash.adConfigs.get(zeroIndex).gamesStatus.equalsIgnoreCase("off")) {
				btnGame1.setVisibility(View.GONE);
				btnGame2.setVisibility(View.GONE);
				btnGame3.setVisibility(View.GONE);
				btnGame4.setVisibility(View.GONE);
				btnGame5.setVisibility(View.GONE);
				btnGame6.setVisibility(View.GONE);
				btnGame7.setVisibility(View.GONE);
				btnGame8.setVisibility(View.GONE);
				btnGame9.setVisibility(View.GONE);
				btnGame10.setVisibility(View.GONE);
				btnGame11.setVisibility(View.GONE);
				btnGame12.setVisibility(View.GONE);

			}

			// Same rule for the four link views. All four open the same qurekaUrl through
			// openLinkUrl.
			if (T2S_Splash.adConfigs.get(zeroIndex).qurekaStatus.equalsIgnoreCase("on")) {
				btnQureka1.setVisibility(View.VISIBLE);
				btnQureka2.setVisibility(View.VISIBLE);

				actionQureka1.setVisibility(View.VISIBLE);
				actionQureka2.setVisibility(View.VISIBLE);
			}
			else if (T2S_Splash.adConfigs.get(zeroIndex).qurekaStatus.equalsIgnoreCase("off")) {
				btnQureka1.setVisibility(View.GONE);
				btnQureka2.setVisibility(View.GONE);

				actionQureka1.setVisibility(View.GONE);
				actionQureka2.setVisibility(View.GONE);
			}

///startad

			if (T2S_Splash.adConfigs.get(zeroIndex).startAdType.equals("fb")) {

				// Uses fbInterstitialId, the same placement id that backFbAd uses below, so both
				// Facebook interstitials request the same placement.
				startFbAd = new InterstitialAd(this, T2S_Splash.adConfigs.get(0).fbInterstitialId);

				// Load and show callbacks for the start ad go to
				// FirstActivityInterstitialListener, which holds this activity.
				FirstActivityInterstitialListener facebookInterstitialAdListener = new FirstActivityInterstitialListener(this);
				InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdConfig = startFbAd.buildLoadAdConfig()
						.withAdListener(facebookInterstitialAdListener);
				startFbAd.loadAd(interstitialAdConfig.build());

			}
			else if (T2S_Splash.adConfigs.get(zeroIndex).startAdType.equals("admob")) {
				// startAdmobAd exists only when startAdType is "admob". btnGetStart relies on the
				// same check before touching it.
				startAdmobAd = new com.google.android.gms.ads.InterstitialAd(this);
				try{
					// The start and back AdMob interstitials both read admobInterstitialId, so
					// they request the same ad unit.
					String start_instl_ad_unit = T2S_Splash.adConfigs.get(zeroIndex).admobInterstitialId;
					startAdmobAd.setAdUnitId(start_instl_ad_unit);
					startAdmobAd.setAdListener(new FirstActivityAdMobListener(this));
					loadStartAd();

				}catch (Exception e){

				}

			}
			///backad
			if (T2S_Splash.adConfigs.get(zeroIndex).backAdType.equals("fb")) {

				// Created outside the try, so backFbAd is non-null even if building the listener
				// or load config throws, and onDestroy can still destroy it.
				backFbAd = new InterstitialAd(this, T2S_Splash.adConfigs.get(0).fbInterstitialId);
				try{
					MainInterstitialListener facebookInterstitialAdListener = new MainInterstitialListener(this);
					InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdConfig = backFbAd.buildLoadAdConfig()
							.withAdListener(facebookInterstitialAdListener);

					backFbAd.loadAd(interstitialAdConfig.build());

				}
				catch (Exception e){

				}


			}
			else if (T2S_Splash.adConfigs.get(zeroIndex).backAdType.equals("admob")) {
				backAdmobAd = new com.google.android.gms.ads.InterstitialAd(this);
				try{
					String start_instl_ad_unit = T2S_Splash.adConfigs.get(zeroIndex).admobInterstitialId;
					backAdmobAd.setAdUnitId(start_instl_ad_unit);
					// MainAdCloseListener receives this activity and handles the events of the
					// back ad.
					backAdmobAd.setAdListener(new MainAdCloseListener(this));
					loadBackAd();

				}catch (Exception e){

				}

			}
		}

		// Mirrors onBackPressed for the start ad and falls back to MainActivity_two. When an ad is
		// shown, the handler returns without starting any activity.
		btnGetStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (T2S_Splash.adConfigs != null && T2S_Splash.adConfigs.size() > 0) {
					if (T2S_Splash.adConfigs.get(zeroIndex).startAdType.equals("admob")) {
						if (startAdmobAd.isLoaded()) {
							startAdmobAd.show();
							return;
						} else {
							intent = new Intent(MainActivity_first.this, MainActivity_two.class);
						}
					} else if (T2S_Splash.adConfigs.get(zeroIndex).startAdType.equals("fb")) {
						if (startFbAd != null && startFbAd.isAdLoaded()) {
							startFbAd.show();
							return;
						} else {
							intent = new Intent(MainActivity_first.this, MainActivity_two.class);
						}
					} else if (T2S_Splash.adConfigs.get(zeroIndex).startAdType.equals("off")) {
						intent = new Intent(MainActivity_first.this, MainActivity_two.class);
					} else {
						intent = new Intent(MainActivity_first.this, MainActivity_two.class);
					}
				} else {
					intent = new Intent(MainActivity_first.this, MainActivity_two.class);
				}
				startActivity(intent);

			}
		});

		// Each game button opens its own gameUrl field. The config is read at click time rather
		// than captured here, so a later change to adConfigs changes the URL that opens.
		btnGame1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl1);
			}
		});
		btnGame2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl2);
			}
		});
		btnGame3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl3);
			}
		});

		btnGame4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl4);
			}
		});
		btnGame5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl5);
			}
		});
		btnGame6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl6);
			}
		});
		btnGame7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl7);
			}
		});
		btnGame8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl8);
			}
		});
		btnGame9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl9);
			}
		});
		btnGame10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl10);
			}
		});
		btnGame11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl11);
			}
		});
		btnGame12.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				openInChrome(T2S_Splash.adConfigs.get(zeroIndex).gameUrl12);
			}
		});
		// All four link views share openLinkUrl, so they open the same URL.
		btnQureka2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLinkUrl();
			}
		});
		btnQureka1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLinkUrl();
			}
		});

		actionQureka1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				openLinkUrl();
			}
		});
		actionQureka2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				openLinkUrl();
			}
		});

	}

	/**
	 * Instance shortcut that the game buttons call, passing this activity as the context for the
	 * toolbar color and for startActivity.
	 */
	public void openInChrome(String url) {
		openInChrome(this, url);
	}

	/**
	 * Builds a custom-tab VIEW intent by hand: the presence of the SESSION extra, even with a null
	 * binder, marks it as a custom-tab request, and setPackage pins it to com.android.chrome. If
	 * that package is not installed, startActivity throws ActivityNotFoundException. The catch
	 * only prints it, so the tap does nothing. A null url makes Uri.parse throw, with the same
	 * result.
	 */
	public static void openInChrome(Activity activity, String url) {

		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			final Bundle extras = new Bundle();
			extras.putBinder("android.support.customtabs.extra.SESSION", null);
			intent.putExtras(extras);
			// The toolbar color is the app's colorPrimary, resolved through ContextCompat from this
			// activity.
			intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",ContextCompat.getColor(activity, R.color.colorPrimary));
			intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

			intent.setPackage("com.android.chrome");
			intent.setData(Uri.parse(url));
			activity.startActivity(intent, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * Builds the same Chrome intent as openInChrome, but reads qurekaUrl from the first config
	 * entry at call time. A null or empty adConfigs throws inside the try, and the exception is
	 * only printed.
	 */
	public void openLinkUrl() {
		try{
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			final Bundle extras = new Bundle();
			extras.putBinder("android.support.customtabs.extra.SESSION", null);
			intent.putExtras(extras);
			intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",ContextCompat.getColor(this, R.color.colorPrimary));
			intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

			intent.setPackage("com.android.chrome");
			intent.setData(Uri.parse(T2S_Splash.adConfigs.get(zeroIndex).qurekaUrl));
			startActivity(intent, null);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Precondition: startAdmobAd is non-null, so this is called only from the "admob" start ad
	 * branch. Both strings are added through addTestDevice before the request is built. Changing the
	 * builder after the AdRequest is created would not affect this request.
	 */
	public final void loadStartAd(){
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		AdRequest request = builder.build();
		startAdmobAd.loadAd(request);
	}

	/**
	 * Same precondition and build order as loadStartAd, for backAdmobAd.
	 */
	public final void loadBackAd(){

		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		AdRequest request = builder.build();
		backAdmobAd.loadAd(request);

	}

	/**
	 * The receiver is unregistered only if registration got that far. Each Facebook ad object is
	 * destroyed only if its branch created it. The AdMob interstitials and banner have no release
	 * call here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (closeReceiver != null) unregisterReceiver(closeReceiver);
		if (startFbAd != null) startFbAd.destroy();
		if (backFbAd != null) backFbAd.destroy();
		if (nativeAd != null) nativeAd.destroy();
	}

	/**
	 * Declared as an inner, non-static class so that it can finish the enclosing activity through
	 * MainActivity_first.this.
	 */
	public class CloseReceiver extends BroadcastReceiver {
		public CloseReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already limits delivery to ACTION_CLOSE, so this check matters only if
			// onReceive is called some other way.
			if (intent.getAction().equals("ACTION_CLOSE")) {
				MainActivity_first.this.finish();
			}
		}
	}
}
