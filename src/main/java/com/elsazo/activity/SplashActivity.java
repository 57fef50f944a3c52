/*
 * Plays a bundled video as a splash screen, then after a fixed delay stops it, opens
 * PaniHomeActivity and finishes itself. Because it finishes itself, back does not return here. If
 * the activity is destroyed first, onDestroy removes the pending callback.
 */
package com.elsazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.VideoView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;

/**This class run the animation splash view.
 */

public class
SplashActivity extends
        Activity
{
    
    private VideoView videoView;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_splash_pani);

        videoView = findViewById(R.id.videoView);


        // Builds an android.resource URI from the package name and the raw resource id, which
        // VideoView can play.
        String uriPath = "android.resource://" + getPackageName() + "/"
                + R.raw.elsazo_video;


        videoView.setVideoURI(Uri.parse(uriPath));
        // Puts the video surface above the window so that it is not hidden behind other views.
        videoView.setZOrderOnTop(true);
        videoView.start();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                clearData();
            }

        }, 2850);
    }

    @Override
    protected void onDestroy()
    {
        // Passing null removes every pending callback, so the delayed switch to the home screen
        // never runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
    /**
     * Stops playback, then starts the home screen using the application context and finishes this
     * activity.
     */
    private void clearData() {
        videoView.stopPlayback();
        videoView = null;
        Intent intent = new Intent(App.getInstance().getApplicationContext(), PaniHomeActivity.class);
        startActivity(intent);
        finish();
    }
}
