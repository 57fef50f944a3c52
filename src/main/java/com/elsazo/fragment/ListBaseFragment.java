/*
 * Adds an empty-list label toggle and refreshes the activity's UI on each resume, after the
 * listener hook.
 */
package com.elsazo.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elsazo.R;

public class ListBaseFragment extends BaseFragment {

    protected int columnCount;

    protected void showNoRecordsLabel(boolean isVisible) {
        final ViewDataBinding binding = getViewDataBinding();
        if (binding != null) {
            // GONE rather than INVISIBLE frees the label's space.
            binding.getRoot().findViewById(R.id.data_not_present_text_view).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void handleOnResume() {
        super.handleOnResume();
        updateUI();
    }
}
