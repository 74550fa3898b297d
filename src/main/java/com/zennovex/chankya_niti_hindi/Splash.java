package com.zennovex.chankya_niti_hindi;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen splash shown for 5 seconds before MainActivity.
 */
public class Splash extends AppCompatActivity {

    private Thread background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //We will Hide the TitleBar and show the app fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature request above must come before setContentView.
        setContentView(R.layout.activity_splash);

        Typeface font = Typeface.createFromAsset(getAssets(), "edosz.ttf");
        /****** Create Thread that will sleep for 5 seconds * **************/
        background = new Thread() {
            public void run() {

                // Sleeps 5000 ms, which is 5 seconds.
                try {
                    // Thread will sleep for 5 seconds
                    sleep(5000L);

                    // After 5 seconds redirect to another intent
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    // Skipped when onDestroy interrupts the sleep; finish() keeps the splash off
                    // the back stack.
                    startActivity(i);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        // start thread
        background.start();
    }

    @Override
    protected void onDestroy() {
        // Back or a rotation destroys the splash: its pending start of MainActivity is cancelled.
        background.interrupt();
        super.onDestroy();
    }
}
