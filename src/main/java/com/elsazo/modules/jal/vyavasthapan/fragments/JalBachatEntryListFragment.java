/*
 * Lists the saved measurement entries for one season in a RecyclerView and lets the user delete or
 * edit each row. onViewCreated reads the season and baseValue arguments, asks the presenter for
 * the matching list, and binds that list to JalBachatAdapter. The adapter reports row actions back
 * through the ListActionListener methods. Deleting records the row index, asks for confirmation
 * and hands the record to the presenter. updateUI then drops the row at that index from the list
 * and refreshes the adapter. Editing forwards the row and the season arguments to the map details
 * screen.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentJalbachatEntryListBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.jal.vyavasthapan.adapters.JalBachatAdapter;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalBachatPresenter;
import com.elsazo.modules.matipunarjivitkarane.ListActionListener;
import com.elsazo.modules.moj.fragments.MojMapDetailsNewFragment;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class JalBachatEntryListFragment extends BaseFragment implements FormCommonActivityListener, ListActionListener {
    private ArrayList<MeasurementDetailsBean> mDataList;
    private JalBachatAdapter adapter;
    /**
     * Row index saved by deleteClicked and read by updateUI to remove that row from mDataList.
     */
    private int deletedIndex;
    private JalBachatPresenter presenter;
    private String season, baseValue;
    FragmentJalbachatEntryListBinding entryListBinding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The presenter is created only when no binding exists: on the first creation, and again
        // after clearData has nulled both fields.
        if (entryListBinding == null) {
            presenter = new JalBachatPresenter(this);
        }

        entryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_jalbachat_entry_list, container, false);
        return entryListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, season and baseValue stay null, and null is passed to the presenter
        // and later to the edit screen.
        Bundle bundle = getArguments();
        if (bundle != null) {
            season = bundle.getString("season");
            baseValue = bundle.getString("baseValue");
        }

        mDataList = presenter.getAllMeasurementList(season);
        adapter = new JalBachatAdapter(getActivity(), mDataList, this);

        hideShowOptionMenu();

        if (entryListBinding != null) {
            entryListBinding.recyclerJalBachat.setAdapter(adapter);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip a full layout pass on updates.
            entryListBinding.recyclerJalBachat.setHasFixedSize(true);
            entryListBinding.recyclerJalBachat.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    @Override
    void initListeners() {
        setActionBarTitle(getString(R.string.niyojan_entry_list_mr));
    }

    @Override
    void attachListeners() {
    }

    @Override
    void detachListeners() {
    }

    // Implementation of FormCommonActivityListener methods...
    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), msg, 0);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        clearData();

        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
        // Drops the list, binding, adapter and presenter references. After this,
        // hideShowOptionMenu does nothing, and a later onCreateView builds a fresh presenter.
        mDataList = null;
        entryListBinding = null;
        adapter = null;
        presenter = null;
    }

    @Override
    public void updateUI() {
        // Removes the row at the index saved by deleteClicked, e.g. removing position 2 of 5 rows
        // leaves 4 and shifts the later rows up. When the last row goes, hideShowOptionMenu shows
        // the no-data text.
        mDataList.remove(deletedIndex);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
    }

    /**
     * Toggles the no-data message from the list size: hidden when at least one row exists, shown
     * when the list is empty.
     */
    private void hideShowOptionMenu() {
        if (entryListBinding != null) {
            if (mDataList.size() > 0) {
                entryListBinding.txtDataNotPresent.setVisibility(View.GONE);
            } else {
                entryListBinding.txtDataNotPresent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deleteClicked(final int position) {
        if (getActivity() != null) {
            deletedIndex = position;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.niyojan_img_are_you_sure_);
            builder.setMessage(R.string.niyojan_img_do_you_want_to_delete);
            builder.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The row's record goes to the presenter, but the row stays in
                            // mDataList until updateUI removes it.
                            presenter.deleteMeasurementRecord(mDataList.get(position));
                        }
                    });

            builder.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.show();

        }
    }

    @Override
    public void editClicked(int position) {
        // The edit screen gets the selected measurement as a Serializable extra, together with
        // "action" set to "edit" and the same season and baseValue this list was opened with.
        final Bundle bundle = new Bundle();
        bundle.putString("switch_fragments", "MojMapDetailsNewFragment");
        bundle.putString("action", "edit");
        bundle.putString("season", season);
        bundle.putString("baseValue", baseValue);
        bundle.putSerializable("MojMapMeasurement", mDataList.get(position));
        MojMapDetailsNewFragment mojMapDetailsNewFragment = new MojMapDetailsNewFragment();
        mojMapDetailsNewFragment.setArguments(bundle);
        fragmentInteractionListener.openFragment(mojMapDetailsNewFragment);
    }
}
