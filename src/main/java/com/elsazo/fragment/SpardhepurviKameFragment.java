/*
 * Shows a fixed, read-only table of eight rows built in code from string resources, each row
 * holding a serial label, a parameter text and a day count. onViewCreated caches the table view,
 * configures the toolbar, then fills the table. The only interaction is the back image, which
 * hands control to the activity's back handling.
 */
package com.elsazo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elsazo.R;

public class SpardhepurviKameFragment extends Fragment implements View.OnClickListener {

    /**
     * Cached in onViewCreated before setTableData appends rows to it.
     */
    private TableLayout tableDataView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spardhepurvi_kame, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tableDataView = (TableLayout)view.findViewById(R.id.table_main);
        setActionbar(view);
        setTableData();
    }

    private void setActionbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // The title, back and print views are looked up on the toolbar itself, so these steps run
        // even when no activity is attached; the toolbar is then simply not installed as the
        // action bar.
        TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolBarTitle.setText(getString((R.string.spardhepurvi_title)));
        ImageView imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);
        // This id is reused here for a print icon, but the view is hidden, so this screen offers
        // no print action.
        ImageView imgReport = (ImageView) toolbar.findViewById(R.id.img_change_password);
        imgReport.setImageResource(R.drawable.ic_print_white);
        imgReport.setVisibility(View.GONE);
    }



    private void setTableData() {

        // Clearing first means the table holds only the rows built below, whatever the layout
        // placed in it.
        tableDataView.removeAllViews();
        // The three arrays are parallel: entry k of each fills one cell of row k. They must keep
        // the same length as index, which drives the loop.
        String[] index = new String[8];
        index[0] = getString(R.string.sr_no);
        index[1] = getString(R.string.index_1);
        index[2] = getString(R.string.index_2);
        index[3] = getString(R.string.index_3);
        index[4] = getString(R.string.index_4);
        index[5] = getString(R.string.index_5);
        index[6] = getString(R.string.index_6);
        // The last row is the total row, so it gets no serial label.
        index[7] = "";

        String[] parameters = new String[8];
        parameters[0] = getString(R.string.ghatak_mr);
        parameters[1] = getString(R.string.sandpani_vapar);
        parameters[2] = getString(R.string.tree_savardhan);
        // Rows 3 and 5 insert a bullet-list string into a format resource, which is why those two
        // are aligned to the start below.
        parameters[3] = String.format(getString(R.string.mulyankan), getString(R.string.bulleted_list1));
        parameters[4] = getString(R.string.jal_bachatichi_kame);
        parameters[5] = String.format(getString(R.string.gavacha_water_budget), getString(R.string.bulleted_list));
        parameters[6] = getString(R.string.astitvat_asalelya_rachana);
        parameters[7] = getString(R.string.total);

        String[] totalNumberOfDays = new String[8];
        totalNumberOfDays[0] = getString(R.string.gun);
        totalNumberOfDays[1] = getString(R.string.no_5);
        totalNumberOfDays[2] = getString(R.string.no_5);
        totalNumberOfDays[3] = getString(R.string.no_10);
        totalNumberOfDays[4] = getString(R.string.no_5);
        totalNumberOfDays[5] = getString(R.string.no_4);
        totalNumberOfDays[6] = getString(R.string.no_1);
        totalNumberOfDays[7] = getString(R.string.no_30);

        for (int count = 0; count < index.length; count++) {
            TableRow row = new TableRow(getActivity());


            // Only the final row, position 7 (the total row), gets the bottom background; the
            // others share the plain row background.
            if (count == parameters.length - 1) {
                row.setBackground(getResources().getDrawable(R.drawable.table_row_bottom_bg));
            } else {
                row.setBackground(getResources().getDrawable(R.drawable.table_row_bg));
            }

            TextView rowIndex = new TextView(getActivity());
            rowIndex.setText(index[count]);
            rowIndex.setPadding(2, 2, 2, 2);
            rowIndex.setTextColor(Color.BLACK);
            rowIndex.setGravity(Gravity.CENTER);
            row.addView(rowIndex);


            TextView rowParameter = new TextView(getActivity());
            rowParameter.setPadding(2, 2, 2, 2);
            // Only the parameter cell gets a border drawable; the serial and day cells rely on the
            // row background.
            rowParameter.setBackground(getResources().getDrawable(R.drawable.textview_border));
            rowParameter.setText(parameters[count]);
            rowParameter.setTextColor(Color.BLACK);


            if (count == 3 || count == 5) {
                rowParameter.setGravity(Gravity.START);
            } else {
                rowParameter.setGravity(Gravity.CENTER);
            }


            row.addView(rowParameter);


            TextView rowDays = new TextView(getActivity());
            rowDays.setText(totalNumberOfDays[count]);
            // The day cells get more padding than the other two cells, 5 pixels per side instead
            // of 2.
            rowDays.setPadding(5, 5, 5, 5);
            rowDays.setTextColor(Color.BLACK);
            rowDays.setGravity(Gravity.CENTER);
            row.addView(rowDays);

            tableDataView.addView(row);

        }

    }

    @Override
    public void onClick(View v) {
        // Back taps are ignored once the fragment is detached, since getActivity then returns
        // null.
        if (v.getId() == R.id.img_back && getActivity() != null) {
            if (getActivity().getSupportFragmentManager() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
