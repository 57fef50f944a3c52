/*
 * Fills a TableLayout from a list of rows of strings, replacing whatever it held. Row 0 always
 * uses the title cell layout, and when isTitle is true the first cell of every row does too. All
 * other cells use the value layout. Each cell gets an equal share of its row's width.
 */
package com.elsazo.modules.jal.vyavasthapan.utils;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elsazo.R;

import java.util.List;

public class TableGenerator {

    public static final String TAG = "TableGenerator";

    public static void populateTable(@NonNull LayoutInflater inflater, @NonNull List<List<String>> data,
                               @NonNull TableLayout parent, boolean isTitle) {
        int rowSize = data.size();
        boolean isTitleColumn;

        // Clearing first makes a repeated call redraw the table instead of appending to it.
        parent.removeAllViews();

        TextView cellView = null;
        List<String> rowData;
        int size;
        TableRow row;

        TableRow.LayoutParams gridParams = new TableRow.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rowParams.gravity = (Gravity.START | Gravity.CENTER_VERTICAL);

        for (int i = 0; i < rowSize; i++) {
            rowData = data.get(i);
            size = rowData.size();
            row = new TableRow(inflater.getContext());
            row.setGravity(Gravity.CENTER);
            row.setWeightSum(1);

            row.setLayoutParams(rowParams);

            // Width 0 with weight 1/size against weightSum 1 splits the row equally, so a 4-cell
            // row gives each cell weight 0.25. Making fresh params per row lets rows with
            // different cell counts keep their own weights.
            gridParams = new TableRow.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f/(size)
            );

            for (int j = 0; j < size; j++) {
                // Example with isTitle true: cell (0,2) is a title because it is in row 0, cell
                // (3,0) is a title because it is in column 0, and cell (3,2) is a value.
                isTitleColumn = (j == 0 && isTitle) || i == 0;

                if (isTitleColumn) {
                    cellView = (TextView) inflater.inflate(R.layout.table_title_cell_layout, null);
                } else {
                    cellView = (TextView) inflater.inflate(R.layout.table_cell_value_layout, null);
                }

                cellView.setText(rowData.get(j));
                cellView.setLayoutParams(gridParams);

                row.addView(cellView);
            }

            parent.addView(row);
        }
    }
}
