/*
 * Sewage-management summary screen: on each resume it requests a summary over REST through
 * SewageManagementSummaryPresenter, which was given this fragment as its ISummaryDataHandler.
 * populateSummary writes five counts into their TextViews, each as a label line followed by the
 * number. The last summary passed to populateSummary is kept in a field: initialize redraws it,
 * and onCreateView binds it to the layout. If the binding is not set yet, populateSummary still
 * stores the summary but only logs an error. releaseMemory drops the stored summary and the
 * presenter.
 */
package com.elsazo.modules.jalsandharan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentSewageManagementSummaryBinding;
import com.elsazo.fragment.BaseFragment;
import com.elsazo.modules.jalsandharan.interfaces.ISummaryDataHandler;
import com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary;
import com.elsazo.modules.jalsandharan.presenters.SewageManagementSummaryPresenter;
import com.elsazo.utils.Utils;

import java.util.Locale;

public class SewageManagementSummaryFragment extends BaseFragment implements ISummaryDataHandler {

    private static final String TAG = "SewageMngmntSummaryFrag";

    private SewageManagementSummaryPresenter sewageManagementSummaryPresenter;
    /**
     * Holds the last summary passed to populateSummary. It is null until the first one arrives.
     */
    private SandpanyacheVyavasthapanSummary sandpanyacheVyavasthapanSummary;

    public static SewageManagementSummaryFragment newInstance() {
        SewageManagementSummaryFragment fragment = new SewageManagementSummaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string
                .sandpanyache_vyavsthapan_summary_page_load));
        actionBarTitle = App.getInstance().getString(R.string
                .sandpanyache_vyavsthapan_saransh);

        sewageManagementSummaryPresenter = new SewageManagementSummaryPresenter(
                getFormCommonActivityListener());
        // The presenter is given this fragment as its summary-data handler right at creation,
        // before any view exists.
        sewageManagementSummaryPresenter.setSummaryDataHandlerWeakReference(this);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Redraws whatever summary is stored. On a first creation it is null and nothing is drawn.
        populateSummary(this.sandpanyacheVyavasthapanSummary);
    }

    @Override
    protected void handleOnResume() {
        super.handleOnResume();
        sewageManagementSummaryPresenter.getSummaryByRESTAPI();
    }

    @Override
    public void populateSummary(final SandpanyacheVyavasthapanSummary
                                        sandpanyacheVyavasthapanSummary) {
        // Stored before the null check, so passing null clears the stored summary but leaves the
        // text views unchanged.
        this.sandpanyacheVyavasthapanSummary = sandpanyacheVyavasthapanSummary;
        if (sandpanyacheVyavasthapanSummary != null) {
            final FragmentSewageManagementSummaryBinding
                    fragmentSewageManagementSummaryBinding =
                    (FragmentSewageManagementSummaryBinding) getViewDataBinding();
            // Without a binding, the summary stays stored for initialize or onCreateView to use,
            // and only an error is logged.
            if (fragmentSewageManagementSummaryBinding == null) {
                Log.e(TAG, "fragmentSewageManagementSummaryBinding null");
                return;
            }

            final String shoshkhaddaLabel = App.getInstance().getString(R.string.mr_shoshkhadda);
            final int shoshkhaddaUnit = sandpanyacheVyavasthapanSummary.getShoshkhaddaUnit();
            // The label and number are joined with a newline. For example, label "A" and unit 4
            // give "A" on one line and "4" on the next.
            fragmentSewageManagementSummaryBinding.txtShoshkhadda.setText(String.format(Locale
                            .getDefault(),
                    "%s\n%d",
                    shoshkhaddaLabel,
                    shoshkhaddaUnit));

            final String parasLabel = App.getInstance().getString(R.string.mr_paras);
            final int parasUnit = sandpanyacheVyavasthapanSummary.getParasbaghUnit();
            fragmentSewageManagementSummaryBinding.txtParas.setText(String.format(Locale
                            .getDefault(),
                    "%s\n%d",
                    parasLabel,
                    parasUnit));

            final String publicParasLabel = App.getInstance().getString(R.string
                    .mr_public_paras);
            final int publicParasUnit =
                    sandpanyacheVyavasthapanSummary.getPublicParasbaghUnit();
            fragmentSewageManagementSummaryBinding.txtPublicParas.setText(String.format(Locale
                            .getDefault(),
                    "%s\n%d",
                    publicParasLabel,
                    publicParasUnit));

            // txtPublicShoshkhadda gets the mr_public_shoshkhadda label with the value from
            // getCollectiveShoshkhaddaUnit.
            final String privateShoshkhaddaLabel = App.getInstance().getString(R.string
                    .mr_public_shoshkhadda);
            final int privateShoshkhaddaUnit = sandpanyacheVyavasthapanSummary
                    .getCollectiveShoshkhaddaUnit();
            fragmentSewageManagementSummaryBinding.txtPublicShoshkhadda.setText(String.format(Locale
                            .getDefault(),
                    "%s\n%d",
                    privateShoshkhaddaLabel,
                    privateShoshkhaddaUnit));

            final String totalLabel = App.getInstance().getString(R.string.total_label);
            // The total is taken from the summary as it is, not summed from the four units above.
            final int totalValue = sandpanyacheVyavasthapanSummary.getTotal();
            fragmentSewageManagementSummaryBinding.txtTotal.setText(String
                    .format(Locale.getDefault(), "%s\n%d",
                            totalLabel,
                            totalValue));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final FragmentSewageManagementSummaryBinding fragmentSewageManagementSummaryBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_sewage_management_summary,
                                        container, false);
        // Binds the stored summary, which is null when no summary has arrived yet.
        fragmentSewageManagementSummaryBinding.setSewageManagementSummary
                (sandpanyacheVyavasthapanSummary);
        setViewDataBinding(fragmentSewageManagementSummaryBinding);
        return fragmentSewageManagementSummaryBinding.getRoot();
    }

    @Override
    protected void releaseMemory() {
        // The base class is cleaned up first. Then the stored summary and the presenter are
        // released and the fields set to null.
        super.releaseMemory();
        sandpanyacheVyavasthapanSummary = null;
        sewageManagementSummaryPresenter.releaseMemory();
        sewageManagementSummaryPresenter = null;
    }
}
