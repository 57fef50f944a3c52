/*
 * List-screen callbacks to refresh the UI and delete an entry by its string id.
 */
package com.elsazo.listeners;

public interface ListFragmentInteractionListener {
    void updateUI();
    void delete(String id);
}
