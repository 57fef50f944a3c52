/*
 * Shows a screen with a toolbar titled from jal_sanvardhan_title and a back button, a recycler
 * list filled by JalSandharanAdapter, and a help card that opens PaaniHelpActivity. onCreate sets
 * the layout and records an app event. Then initialize builds the toolbar, creates a
 * HomeActionsPresenter with this activity as its argument, and has the presenter update and
 * extract questions before the list is set up. clearData releases views, listeners and the
 * presenter, and it runs on back press before the activity finishes.
 */
package com.elsazo.modules.jalsandharan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jalsandharan.adapters.JalSandharanAdapter;
import com.elsazo.modules.paanihelp.activities.PaaniHelpActivity;
import com.elsazo.presenter.HomeActionsPresenter;
import com.elsazo.utils.Utils;

public class JalSandharanActivity extends AppCompatActivity implements View.OnClickListener, FormCommonActivityListener {

    private RecyclerView rcJalSandharan;
    private ImageView imgBack;
    private HomeActionsPresenter presenter;
    private JalSandharanAdapter mAdapter;
    private CardView cardHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jal_sandharan);
        Utils.trackAppEvent(App.getInstance().getString(R.string.jalsandharan_activity_created));

        // initialize must run before setClickListener, because imgBack is only assigned inside
        // setActionbar, and the reverse order would dereference null.
        initialize();
        setClickListener();
    }

    private void initialize() {
        setActionbar(getString(R.string.jal_sanvardhan_title));

        presenter = new HomeActionsPresenter(this);
        // Questions are refreshed right after the presenter exists, with update before extract,
        // and before the list and its adapter are created.
        refreshQuestions();
        rcJalSandharan = findViewById(R.id.recycler_jal_sandharan);

        cardHelp = findViewById(R.id.cardHelp);
        cardHelp.setOnClickListener(this);

        mAdapter = new JalSandharanAdapter(this);
        rcJalSandharan.setAdapter(mAdapter);
        // Fixed size tells RecyclerView that item changes do not alter its own bounds, so it can
        // skip relayout of the list itself.
        rcJalSandharan.setHasFixedSize(true);
        rcJalSandharan.setLayoutManager(new LinearLayoutManager(this));
    }

    private void refreshQuestions() {
        presenter.updateQuestions();
        presenter.extractQuestions();
    }

    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Default title display is turned off so the custom toolbar_title TextView set below
            // is the only title shown.
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }


    private void setClickListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the back image and the help card have this activity as their
        // click listener.
        switch (v.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;

            case R.id.cardHelp:
                showHelpView();
                break;

            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Releases references first, then requests finish. super.onBackPressed follows, after
        // finish has already been called.
        clearData();
        closeCurrentActivity();
        super.onBackPressed();
    }

    @Override
    public void clearData() {
        // Each reference is checked for null, so a second call to clearData skips whatever was
        // already released.
        if (rcJalSandharan != null) {
            rcJalSandharan.removeAllViews();
            rcJalSandharan = null;
        }

        mAdapter = null;

        if (imgBack != null) {
            imgBack.setOnClickListener(null);
            imgBack = null;
        }

        // The presenter is told to clear its own data before the reference to it is dropped.
        if (presenter != null) {
            presenter.clearData();
            presenter = null;
        }

        if (cardHelp != null) {
            cardHelp.setOnClickListener(null);
        }

        cardHelp = null;
    }

    @Override
    public void displayProgressDialog() {
        // Not cancelable, and closeProgressDialog removes it through Utils.
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }

    @Override
    public void showAlert(String msg) {
    }

    @Override
    public void updateUI() {
    }

    private void showHelpView() {
        Intent intent = new Intent(this, PaaniHelpActivity.class);
        startActivity(intent);
    }
}
