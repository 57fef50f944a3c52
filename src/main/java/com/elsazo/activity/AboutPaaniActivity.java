/*
 * Builds a fixed information screen: onCreate inflates the layout, puts a title and a body text
 * from two string resources into it, and wires the toolbar's back arrow to close the screen. The
 * two resource ids come from overridable hooks, so a subclass changes only those and keeps the
 * layout and toolbar handling.
 */
package com.elsazo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.R;

/**
 * Information screen opened from the home tile "aboutpaani": a toolbar with back arrow and text.
 * SahbhagiWhaActivity shows its own title and text in the same screen.
 */
public class AboutPaaniActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_paani);
        // The title is resolved to a String here because setActionbar writes it into the layout's
        // own toolbar_title view rather than the framework title.
        setActionbar(getString(getTitleRes()));
        ((TextView) findViewById(R.id.txt_info)).setText(getTextRes());
    }

    protected int getTitleRes() {
        return R.string.about_paani_title;
    }

    protected int getTextRes() {
        return R.string.about_paani_text;
    }

    /**
     * Turns off the action bar's built-in title and home icon so only the layout's toolbar_title
     * text and the img_back arrow, made visible here, are shown.
     */
    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        ImageView imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen and returns to whichever screen opened it.
                finish();
            }
        });
    }
}
