/*
 * Lets a fragment ask its host to close it or to open a given fragment.
 */
package com.elsazo.listeners;

import android.support.v4.app.Fragment;

public interface FragmentInteractionListener {
    void closeFragment();
    void openFragment(Fragment newFragment);
}
