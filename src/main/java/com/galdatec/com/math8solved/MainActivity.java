/*
 * Home screen that sets up push notifications, a banner ad and an interstitial ad, then wires six
 * cards to actions. The start card opens ContentsActivity only when Global reports a network, and
 * otherwise shows Global's network dialog. Each other card first calls displayInterstitial, which
 * shows the interstitial only when it is loaded and not invalidated, and then launches an external
 * intent: a share chooser, a store page, a developer page or a web page. createInterstitial loads
 * the interstitial once, and its listener reloads it after each dismissal so it can appear again.
 * Both ad objects are destroyed in onDestroy.
 */
package com.galdatec.com.math8solved;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {
    CardView cardStart, cardShareIt, cardRateUs, cardMore, cardPrivacy, pdfhivesite;
    Button myButton;
    Context sContext;
    private View view;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private AdView adView;
    /**
     * Created and first loaded by createInterstitial, read by displayInterstitial and released in
     * onDestroy.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views to
        // return.
        setContentView(R.layout.activity_main);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // FB Banner
        adView = new AdView(this, getString(R.string.bannerFBAd), AdSize.BANNER_HEIGHT_50);
        // The banner is placed inside the container declared in the layout, so it shows wherever
        // that container sits.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdSettings.addTestDevice("TEST_DEVICE_HASH"); // Test Device
        // Loading starts after the view is attached to its container.
        adView.loadAd();
        // FB Interstitial Ad
        createInterstitial();

        // If any of these ids is absent from the layout, the lookup gives null and setting its
        // listener below throws.
        cardStart = findViewById(R.id.cardStart);
        cardShareIt = findViewById(R.id.cardShareIt);
        cardRateUs = findViewById(R.id.cardRateUs);
        cardMore = findViewById(R.id.cardMore);
        cardPrivacy = findViewById(R.id.cardPrivacy);
        pdfhivesite = findViewById(R.id.pdfhivesite);

        cardStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this card checks for a network; the other cards launch their intents
                // without the check.
                if (Global.isNetworkAvailable(MainActivity.this)) {
                    Intent intent = new Intent(MainActivity.this, ContentsActivity.class);
                    MainActivity.this.startActivity(intent);
                } else {
                    Global.showNetworkDialog(MainActivity.this);
                }
            }
        });

        cardShareIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Share Intent
                displayInterstitial();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sub = "Math 8 Solved\n";
                intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                String body = "Instali Math 8 Solved\n" +
                        "https://play.google.com/store/apps/details?id=com.galdatec.com.math8solved";
                intent.putExtra(Intent.EXTRA_TEXT, body);
                // createChooser makes the system show an app picker titled with the given text.
                startActivity(Intent.createChooser(intent, "Share using"));

            }
        });


        cardRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                // The running app's own package name serves as the store id, so this link follows
                // the package name.
                String link = getPackageName();
                try {
                    // The market scheme is handled by an installed store app; without one,
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // page over https.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
                }
            }
        });


        cardMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                // This value is used only in the market URI; the https fallback carries its own id
                // in the string.
                String link = "<ExampleDeveloper>";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + link)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                }
            }
        });

        cardPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/math-8-solved-privacy-policy/"));
                startActivity(browser);
            }
        });
        pdfhivesite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/"));
                startActivity(browser);
            }
        });
    }

    /**
     * Builds the interstitial with the id from resources, attaches a listener that logs each
     * event, and starts the first load.
     */
    private void createInterstitial() {
        // Interstitial
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitialFBAd));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("ADS", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("ADS", "Interstitial ad dismissed.");
                // A new ad is fetched after each dismissal, so a later card tap can find a loaded
                // ad again.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("ADS", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("ADS", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("ADS", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("ADS", "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Returns without showing anything when the ad is missing, not loaded or invalidated; callers
     * go on to launch their intent either way.
     */
    public void displayInterstitial() {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Check if ad is already expired or invalidated, and do not show ad if that is the case.
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where onCreate did not get far enough to create the ads.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
