/*
 * Picks one of two start-up paths from the network state at creation. With a connection it queues
 * one Volley request, and that request's success and error callbacks decide what comes next.
 * Without one it shows a dialog whose buttons either open the main screen or end the app. openMain
 * is the exit that callbacks can call to reach the main screen.
 */
package com.pelbevio.alienpdfreader.Ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import app.ui.callbacks.SplashAdsHandler;
import app.ui.callbacks.SplashErrorHandler;
import app.ui.callbacks.SplashFinishClickListener;
import app.ui.callbacks.SplashOpenMainClickListener;

import config.AdsConfig;

/**
 * Launcher. Online, it reads the remote settings at AdsConfig.dataUrl and SplashAdsHandler moves
 * on to the main screen; offline, a dialog offers the bundled books or exit.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // first.
        if (net != null && net.isConnected() && net.isAvailable()) {
            StringRequest request = new StringRequest(AdsConfig.dataUrl, new SplashAdsHandler(this), new SplashErrorHandler(this));
            Volley.newRequestQueue(this).add(request);
        } else {
            // Not cancelable, so Back or an outside tap cannot dismiss it and leave the user on an
            // idle splash screen.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.offline_title)
                    .setMessage(R.string.offline_message)
                    .setPositiveButton(R.string.open_offline, new SplashOpenMainClickListener(this))
                    .setNegativeButton(R.string.exit, new SplashFinishClickListener(this))
                    .show();
        }
    }

    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
