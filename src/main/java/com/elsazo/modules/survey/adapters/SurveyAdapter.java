/*
 * Binds each SurveyBean in the given list to a row of the each_survey layout, showing its
 * treatment and number after localized labels. Each row holder wires an edit icon and a delete
 * icon back to the owning SurveyListFragment. Edit logs analytics events and asks the fragment to
 * open the edit form for the row's current position. Delete first asks for confirmation in a
 * dialog and only calls the fragment's deleteSurvey when the user answers yes. The adapter keeps
 * the list reference it was given rather than copying it, so its item count follows changes the
 * fragment makes to that same list.
 */
package com.elsazo.modules.survey.adapters;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.survey.fragments.SurveyListFragment;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {

    /**
     * Shared by reference with the fragment, so getItemCount and onBindViewHolder always read the
     * list's current contents.
     */
    private final ArrayList<SurveyBean> mData;
    private final SurveyListFragment mFragment;


    /**
     * mFragment may be null; the delete click then stops after logging, but the edit click calls
     * the fragment directly.
     */
    public SurveyAdapter(SurveyListFragment mFragment, ArrayList<SurveyBean> mData) {
        super();
        this.mFragment = mFragment;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_survey, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // "%s%s" joins the label and the value with no separator, so a label "A" and a treatment
        // "B" become "AB"; the next line does the same with the survey number.
        holder.txtTreatment.setText(String.format("%s%s", App.getInstance().getResources().getString(R.string.survey_treatment_mr),mData.get(position).getTreatment()));
        holder.txtLandmark.setText(String.format("%s%s", App.getInstance().getResources().getString(R.string.survey_no_mr),mData.get(position).getTreatment_no()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView imgEdit;
        final ImageView imgDelete;
        final TextView txtTreatment;
        final TextView txtLandmark;


        /**
         * Listeners are created once per holder and read getAdapterPosition at click time, so they
         * stay correct after the holder is rebound to another row.
         */
        ViewHolder(View v) {
            super(v);


            imgEdit = v.findViewById(R.id.img_edit);
            imgDelete = v.findViewById(R.id.img_delete);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.survey_adapter_delete_btn_clicked));
                    // The dialog needs the fragment's context, so a missing fragment ends the
                    // click here.
                    if(mFragment==null)
                        return;

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mFragment.getContext(), R.style.AppCompatAlertDialogStyle);
                    alertDialogBuilder.setTitle(mFragment.getContext().getResources().getString(R.string.are_you_sure));
                    alertDialogBuilder
                            .setMessage(mFragment.getContext().getResources().getString(R.string.want_to_delete))
                            .setPositiveButton(mFragment.getContext().getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    Map<String, Object> properties = new HashMap<>();
                                    properties.put("Page", "SurveyListFragment");
                                    // The logged position can be RecyclerView.NO_POSITION (-1) if
                                    // the row was removed while the dialog was open.
                                    properties.put("Delete", getAdapterPosition());
                                    properties.put("status", "yes");
                                    Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected), properties);

                                    // The position is read again when yes is pressed because the
                                    // list may have changed while the dialog was open; -1 means
                                    // the holder is no longer bound, so nothing is deleted.
                                    int position = getAdapterPosition();
                                    if (position != RecyclerView.NO_POSITION)
                                        mFragment.deleteSurvey(position);
                                }
                            })
                            .setNegativeButton(mFragment.getContext().getResources().getString(R.string.no),new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    Map<String, Object> properties = new HashMap<>();
                                    properties.put("Page", "SurveyListFragment");
                                    properties.put("Delete", getAdapterPosition());
                                    properties.put("status", "no");
                                    Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected), properties);
                                    // Answering no only logs the choice and closes the dialog; the
                                    // list is left unchanged.
                                    dialog.dismiss();

                                }
                            });

                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();


                }
            });

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.trackAppEvent(App.getInstance().getResources().getString(R.string.survey_adapter_edit_btn_clicked));
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("Page", "SurveyListFragment");
                    properties.put("Edit", getAdapterPosition());
                    Utils.trackAppEvents(App.getInstance().getResources().getString(R.string.f_list_item_selected), properties);
                    // The fragment uses this adapter position as an index into its own list.
                    mFragment.editNiyojanPlanning(getAdapterPosition());
                }
            });
            // These views are only read in onBindViewHolder, which runs after construction, so
            // looking them up after the listeners is fine.
            txtTreatment = v.findViewById(R.id.txt_treatment);
            txtLandmark = v.findViewById(R.id.txt_landmark);


        }
    }
}
