/*
 * Callbacks that list rows use to report edit, delete, next-screen and summary taps by position.
 */
package com.elsazo.modules.villagersIncome;

public interface ListActionListener {

    void editClicked(int position, String type);

    void deleteClicked(int position, String type);

    void openNextScreen(int position);

    void openSummaryScreen(int position);
}
