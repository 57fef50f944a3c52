package com.elsazo.modules.matipunarjivitkarane;

/**
 * Handle edit and delete button click actions
 */

public interface ListActionListener {

    /**
     * Receives the position of the item whose edit action was chosen.
     */
    void editClicked(int position);

    void deleteClicked(int position);

}
