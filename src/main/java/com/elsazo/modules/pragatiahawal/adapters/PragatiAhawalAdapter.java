/*
 * Builds an eleven-row RecyclerView list of scoring criteria, one row per criterion. Each row
 * shows a title and a maximum-marks label from two string arrays, then the required quantity, the
 * achieved quantity and the marks earned. The constructor loads the arrays and the village
 * figures. onBindViewHolder then picks one private calculator by position; it queries the
 * presenter, the App database or preferences and writes string fields (Full_Marks, Current,
 * Current_Marks and their _1/_2 variants), which the same bind reads right after. Each row
 * therefore calls its calculator just before reading those fields, overwriting the previous row's
 * values. getMachineMarks also reads two excess figures that only getManPowerMarks sets, so row
 * 3's total depends on row 2 having been bound earlier.
 */
package com.elsazo.modules.pragatiahawal.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.pragatiahawal.presenters.PragatiAhawalPresenter;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;
import com.elsazo.utils.Utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter whose rows are fixed by position rather than backed by a data list; all per-row content
 * is computed during binding.
 */
public class PragatiAhawalAdapter extends RecyclerView.Adapter<PragatiAhawalAdapter.ViewHolder> {

    /**
     * Titles and maximum-mark labels read by position in onBindViewHolder, so each resource array
     * needs at least eleven entries or binding throws IndexOutOfBoundsException.
     */
    private final List<String> mListStructure;
    private final List<String> mListStructureMarks;

    private final Context mContext;
    private VillageBean mVillageBean;
    /**
     * Excess volumes set only inside getManPowerMarks and added into the machine total by
     * getMachineMarks; they stay 0 until getManPowerMarks runs its non-zero branch.
     */
    private Double exceedingManPower = 0d, exceedVihirPunarbharan = 0d;
    /**
     * Default village figures, kept when the presenter returns no village bean; setData replaces
     * all six otherwise.
     */
    private int population = 100, familyCnt = 25, accountCnt = 25, area = 100, land = 500, vihir = 10;
    /**
     * Scratch results shared by the calculators and onBindViewHolder; they hold only the values of
     * whichever calculator ran last.
     */
    private String Full_Marks = "", Current = "", Current_Marks = "", Full_Marks_1 = "", Current_1 = "", Current_Marks_1 = "", Current_2 = "", Current_Marks_2 = "";
    private final PragatiAhawalPresenter presenter;

    /**
     * setData runs once here, so the village figures are fixed for the adapter's lifetime and are
     * not re-read on later binds.
     */
    public PragatiAhawalAdapter(Context context, PragatiAhawalPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
        Resources res = mContext.getResources();
        mListStructure = Arrays.asList(res.getStringArray(R.array.items_array_paragti_structure));
        mListStructureMarks = Arrays.asList(res.getStringArray(R.array.items_array_paragti_structure_marks));
        setData();
    }

    @Override
    public PragatiAhawalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_pragati_ahawal, parent, false);
        return new PragatiAhawalAdapter.ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the row positions, which is consistent because the row set never changes.
        return position;
    }

    @Override
    public void onBindViewHolder(PragatiAhawalAdapter.ViewHolder holder, int position) {
        // Both lists are indexed with the same position, so the two arrays must list criteria in
        // the same order as the switch cases below.
        holder.txt_structure_name.setText(mListStructure.get(position));
        holder.txt_structure_mark.setText(mListStructureMarks.get(position));
        String marksObtained = mContext.getResources().getString(R.string.pragati_ahwal_marks_obtained__mr);
        switch (position) {
            case 0:
                // true shows the three main lines and hides the extra sections that a recycled row
                // 10 view may have left visible.
                hideViews(holder, true);
                getNandedPatternMarks();
                holder.txt_required_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_pits_required__mr), Full_Marks));
                holder.txt_current_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_pits_digged__mr), Current));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 1:
                hideViews(holder, true);
                getPlantationMarks();
                holder.txt_required_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_plantation_required__mr), Full_Marks));
                holder.txt_current_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_plantation_done__mr), Current));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 2:
                hideViews(holder, true);
                getManPowerMarks();
                // Rows 2 to 4 append a unit label after a space following the number.
                holder.txt_required_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_capacity_required__mr), Full_Marks, mContext.getResources().getString(R.string.pragati_ahwal_QM_mr)));
                holder.txt_current_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_capacity_created__mr), Current, mContext.getResources().getString(R.string.pragati_ahwal_QM_mr)));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 3:
                hideViews(holder, true);
                getMachineMarks();
                holder.txt_required_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_capacity_required__mr), Full_Marks, mContext.getResources().getString(R.string.pragati_ahwal_QM_mr)));
                holder.txt_current_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_capacity_created__mr), Current, mContext.getResources().getString(R.string.pragati_ahwal_QM_mr)));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 4:
                hideViews(holder, true);
                getAreaTreatMentMarks();
                holder.txt_required_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_capacity_required__mr), Full_Marks, mContext.getResources().getString(R.string.pragati_ahwal_QM_mr)));
                holder.txt_current_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_capacity_created__mr), Current, mContext.getResources().getString(R.string.pragati_ahwal_QM_mr)));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 5:
                // Row 5 has no calculator: everything but the required-number line is hidden and
                // that line gets a fixed text; the block after the switch also hides the marks
                // line.
                hideViews(holder, false);
                holder.txt_required_number.setVisibility(View.VISIBLE);
                holder.txt_required_number.setText(mContext.getResources().getString(R.string.pragati_ahwal_evaluation_by_paani__mr));
                break;
            case 6:
                hideViews(holder, true);
                getSoilTestingAndCompostPitsMarks();
                holder.txt_required_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_account_holders_required__mr), Full_Marks));
                holder.txt_current_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_account_holders_created__mr), Current));
                // Same result as the String.format used by the other rows.
                String s = marksObtained + Current_Marks;
                holder.txt_current_marks.setText(s);
                break;
            case 7:
                // This row shows Full_Marks_1, Current_1 and Current_Marks_1 as written by
                // getSoilTestingAndCompostPitsMarks, which it calls itself before reading them.
                hideViews(holder, true);
                getSoilTestingAndCompostPitsMarks();
                holder.txt_required_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_account_holders_required__mr), Full_Marks_1));
                holder.txt_current_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_matchbox_free_ac_created__mr), Current_1));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks_1));
                break;
            case 8:
                hideViews(holder, true);
                getTotalWaterMarks();
                holder.txt_required_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_land_require__mr), Full_Marks, mContext.getResources().getString(R.string.pragati_ahwal_hector__mr)));
                holder.txt_current_number.setText(String.format("%s%s %s", mContext.getResources().getString(R.string.pragati_ahwal_land_used__mr), Current, mContext.getResources().getString(R.string.pragati_ahwal_hector__mr)));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 9:
                // Row 9 shows only the marks line, which getWaterBudget fills.
                hideViews(holder, false);
                getWaterBudget();
                holder.txt_current_marks.setVisibility(View.VISIBLE);
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));
                break;
            case 10:
                hideViews(holder, true);
                // survey
                holder.txt_title1.setVisibility(View.VISIBLE);
                // Row 10 is the only row that shows the extra title and the second and third
                // sections.
                holder.second_layout.setVisibility(View.VISIBLE);
                holder.third_layout.setVisibility(View.VISIBLE);
                getSurveyMarks();
                holder.txt_title1.setText(mContext.getResources().getString(R.string.pragati_ahwal_composition_survey__mr));
                // The survey's required line is a fixed text, so the Full_Marks computed by
                // getSurveyMarks is not displayed.
                holder.txt_required_number.setText(mContext.getResources().getString(R.string.pragati_ahwal_composition_required__mr));
                holder.txt_current_number.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_composition_achieved__mr), Current));
                holder.txt_current_marks.setText(String.format("%s%s", marksObtained, Current_Marks));

                //Vihir punarbharan and Naye upakram
                getRepairVihirMarks();
                holder.txt_title2.setText(mContext.getResources().getString(R.string.pragati_ahwal_repairs__mr));
                holder.txt_required_number1.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_repairs_required__mr), Full_Marks));
                holder.txt_current_number1.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_repairs_made__mr), Current));
                holder.txt_current_marks1.setText(String.format("%s%s", marksObtained, Current_Marks));

                //innovation venture
                holder.txt_title3.setText(mContext.getResources().getString(R.string.pragati_ahwal_innovation_venture__mr));
                holder.txt_required_number3.setText(mContext.getResources().getString(R.string.pragati_ahwal_innovation_venture_required__mr));
                holder.txt_current_number3.setText(String.format("%s%s", mContext.getResources().getString(R.string.pragati_ahwal_innovation_venture_happened__mr), Current_2));
                holder.txt_current_marks3.setText(String.format("%s%s", marksObtained, Current_Marks_2));
                break;

        }
        // Every row except 5 forces the main marks line visible, whatever hideViews or the case
        // did.
        if (position != 5) {
            holder.txt_current_marks.setVisibility(View.VISIBLE);
        } else {
            holder.txt_current_marks.setVisibility(View.GONE);
        }
        // On row 10 the third section's marks line is hidden after its text is set, so
        // Current_Marks_2 is not visible there.
        if (position == 10) {
            holder.txt_current_marks3.setVisibility(View.GONE);
        }
        // Always made visible, but it appears on screen only for row 10, since the other rows hide
        // second_layout in hideViews.
        holder.txt_current_marks1.setVisibility(View.VISIBLE);
    }

    /**
     * Resets visibility on a possibly recycled view before each row applies its own; isVissible
     * toggles the required, achieved and marks lines together.
     */
    private void hideViews(ViewHolder holder, boolean isVissible) {
        holder.txt_title1.setVisibility(View.GONE);
        holder.second_layout.setVisibility(View.GONE);
        holder.third_layout.setVisibility(View.GONE);
        holder.txt_or2.setVisibility(View.GONE);
        if (isVissible) {
            holder.txt_required_number.setVisibility(View.VISIBLE);
            holder.txt_current_number.setVisibility(View.VISIBLE);
            holder.txt_current_marks.setVisibility(View.VISIBLE);
        } else {
            holder.txt_required_number.setVisibility(View.GONE);
            holder.txt_current_number.setVisibility(View.GONE);
            holder.txt_current_marks.setVisibility(View.GONE);
        }
    }

    /**
     * Scores the repair criterion from four presenter counts. If the new-undertaking count and
     * Current are both at least 2, the row earns 4 and the side marks are 0. If the new count is
     * at least 1 and Current is exactly 1, it earns 2. The second count then gives marks1 capped
     * at 3, and marks2 = 4 - marks1 when cntNavinUpakram is at least 1. If both are 0, marks1
     * equals that count for 1 to 7 and marks2 = 7 - marks1; above 7 both are 0. Any other
     * combination leaves all three at 0.
     */
    private void getRepairVihirMarks() {
        // Displayed as the repairs required on row 10.
        Full_Marks = "2";
        Log.i("Vihir", "For Full marks : 4");
        // The counts are turned into strings and parsed back with Integer.parseInt, so each must
        // print as a plain integer or a NumberFormatException escapes.
        Current = "" + presenter.getCntMojMapRepair();

        String txtRepairNiyojan = "" + presenter.getCntMojMapManopowerSave("\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923");
        String txtNewUpakram = "" + presenter.getCntMojMapRepairNiyojan();
        float cntNavinUpakram = presenter.getCntNewUpakram();

        int txt_current_marks = 0, txt_current_marks1 = 0, txt_current_marks2 = 0;
        // Worked example: Current 1, new count 1, second count 2, cntNavinUpakram 3 gives
        // Current_Marks 2, Current_Marks_1 2 and Current_Marks_2 2.
        if (Integer.parseInt(txtNewUpakram) >= 2 && Integer.parseInt(Current) >= 2) {
            txt_current_marks1 = 0;
            txt_current_marks2 = 0;
            txt_current_marks = 4;
        } else if (Integer.parseInt(txtNewUpakram) >= 1 && Integer.parseInt(Current) == 1) {
            if (Integer.parseInt(txtRepairNiyojan) > 0) {
                if (Integer.parseInt(txtRepairNiyojan) == 1) {
                    txt_current_marks1 = 1;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 3;
                } else if (Integer.parseInt(txtRepairNiyojan) == 2) {
                    txt_current_marks1 = 2;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 2;
                } else if (Integer.parseInt(txtRepairNiyojan) >= 3) {
                    txt_current_marks1 = 3;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 1;
                } else {
                    txt_current_marks1 = 0;
                    txt_current_marks2 = 0;
                }
            } else {
                txt_current_marks1 = 0;
                txt_current_marks2 = 0;
            }
            txt_current_marks = 2;
        } else if (Integer.parseInt(txtNewUpakram) == 0 && Integer.parseInt(Current) == 0) {
            if (Integer.parseInt(txtRepairNiyojan) > 0) {
                if (Integer.parseInt(txtRepairNiyojan) == 1) {
                    txt_current_marks1 = 1;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 6;
                } else if (Integer.parseInt(txtRepairNiyojan) == 2) {
                    txt_current_marks1 = 2;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 5;
                } else if (Integer.parseInt(txtRepairNiyojan) == 3) {
                    txt_current_marks1 = 3;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 4;
                } else if (Integer.parseInt(txtRepairNiyojan) == 4) {
                    txt_current_marks1 = 4;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 3;
                } else if (Integer.parseInt(txtRepairNiyojan) == 5) {
                    txt_current_marks1 = 5;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 2;
                } else if (Integer.parseInt(txtRepairNiyojan) == 6) {
                    txt_current_marks1 = 6;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 1;
                } else if (Integer.parseInt(txtRepairNiyojan) == 7) {
                    txt_current_marks1 = 7;
                    if (cntNavinUpakram >= 1)
                        txt_current_marks2 = 0;
                } else {
                    txt_current_marks1 = 0;
                    txt_current_marks2 = 0;
                }
            } else {
                txt_current_marks1 = 0;
                txt_current_marks2 = 0;
            }
        }
        // Current_Marks goes to the repair line of row 10 and Current_Marks_2 to its third
        // section. Current_Marks_1 is not shown by row 10.
        Current_Marks = "" + txt_current_marks;
        Current_Marks_1 = "" + txt_current_marks1;
        Current_Marks_2 = "" + txt_current_marks2;

        Full_Marks_1 = "2";
        // getVihirMarks replaces Full_Marks_1 with 7 and sets Current_1 to the same count as
        // txtRepairNiyojan.
        getVihirMarks();

        // Leaves the raw new-undertaking count in Current_2 for the third section of row 10.
        getNewUpakramMarks();
    }

    /**
     * Fills only Full_Marks_1 and Current_1; it computes no marks.
     */
    private void getVihirMarks() {

        Full_Marks_1 = "7";
        Current_1 = "" + presenter.getCntMojMapManopowerSave("\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923");

    }

    private void getNewUpakramMarks() {
        // The float count becomes text directly, so it may show a decimal part such as 2.0.
        Current_2 = "" + presenter.getCntNewUpakram();
    }

    /**
     * Scores the survey as all or nothing: 1 mark when the presenter reports any survey entry,
     * otherwise 0.
     */
    private void getSurveyMarks() {
        // Derived from the village well count through Utils.getPercentageOf.
        Full_Marks = "" + Utils.getPercentageOf(vihir, 15.1);
        Log.i("Vihir", "For Full marks : " + Utils.getPercentageOf(vihir, 15));
        Current = "" + presenter.getCntSurvey();

        if (presenter.getCntSurvey() != 0) {
            Current_Marks = "1";
        } else {
            Current_Marks = "0";
        }
    }

    /**
     * Required land is half the land figure, with a floor of 10. With the default land of 500 it
     * shows 250.0; a land figure of 12 gives 6, raised to 10.0.
     */
    private void getTotalWaterMarks() {
        float fullMarks = land / 2.0f;
        if (fullMarks < 10.0) {
            fullMarks = 10.0f;
        }
        Full_Marks = "" + fullMarks;
        Log.i("Jal Bachat", "For Full marks : " + Utils.getPercentageOf(land, 50));
        Current = "" + presenter.getTotalWaterMojMap();
        Log.i("Jal Bachat", "Current : " + presenter.getTotalWaterMojMap());
        int marks = 0;
        // The percentage is taken against the whole land figure, not the halved requirement shown
        // on screen.
        double percentage = Utils.getPercentage(presenter.getTotalWaterMojMap().doubleValue(), land);
        // Bands are checked from the top down, so the first threshold met wins; below 5 the marks
        // stay 0.
        if (percentage >= 50) {
            marks = 5;
        } else if (percentage >= 30) {
            marks = 4;
        } else if (percentage >= 15) {
            marks = 3;
        } else if (percentage >= 5) {
            marks = 2;
        }
        Current_Marks = "" + marks;
        Log.i("SoilTesting", "Current marks : " + marks);
    }

    /**
     * Computes two results in one pass. Soil testing goes to Full_Marks, Current and Current_Marks
     * for row 6. Compost pits go to Full_Marks_1, Current_1 and Current_Marks_1 for row 7. Both
     * rows call it, so each gets a fresh run before reading its fields.
     */
    private void getSoilTestingAndCompostPitsMarks() {
        // The village account count read by setData, or its default when there is no village bean.
        float maxFamily = accountCnt;
        int fullMarks = (int) maxFamily;
        Log.i("SoilTesting", "For Full marks : " + fullMarks);
        // Math.ceil returns a double, so the text carries a decimal part. With the default of 25
        // accounts, 25 / 2 = 12.5 rounds up to 13.0.
        Full_Marks = "" + (Math.ceil(fullMarks / 2f));
        int cntAccounts = presenter.getCntMeasurementSoilTesting();
        Log.i("SoilTesting", "Current : " + presenter.getCntMeasurementSoilTesting());
        Current = "" + presenter.getCntMeasurementSoilTesting();
        int marks = 0;
        // Measured against the full account count; the bands give 5, 4, 3 or 2 marks from 50, 40,
        // 30 and 15 upward, and 0 below 15.
        float percentage = Utils.getPercentage(cntAccounts, fullMarks);
        if (percentage >= 50) {
            marks = 5;
        } else if (percentage >= 40) {
            marks = 4;
        } else if (percentage >= 30) {
            marks = 3;
        } else if (percentage >= 15) {
            marks = 2;
        }
        Current_Marks = "" + marks;
        Log.i("SoilTesting", "Current marks : " + marks);
        Full_Marks_1 = "" + (Math.ceil(fullMarks / 2f));
        Log.i("CompostPits", "For Full marks : " + fullMarks);
        Current_1 = "" + presenter.getCntMeasurementCompostPits();
        // Current_1 is parsed back to a double, so the compost count must print as a number.
        double compostPercentage = Utils.getPercentage(Double.valueOf(Current_1).doubleValue(), fullMarks);
        // The compost bands run one step further than soil testing, granting 1 mark from 10
        // upward.
        if (compostPercentage >= 50) {
            marks = 5;
        } else if (compostPercentage >= 40) {
            marks = 4;
        } else if (compostPercentage >= 30) {
            marks = 3;
        } else if (compostPercentage >= 20) {
            marks = 2;
        } else if (compostPercentage >= 10) {
            marks = 1;
        } else {
            marks = 0;
        }
        Current_Marks_1 = "" + marks;
        Log.i("CompostPits", "Current marks : " + marks);
    }

    /**
     * Target volume is 100 per area unit plus 6 per person. With the defaults that is 100 * 100 +
     * 6 * 100 = 10600.
     */
    private void getAreaTreatMentMarks() {
        int fullMarks = 100 * area + 6 * population;
        Log.i("AreaTreatMent", "For Full marks : " + fullMarks + " क्यू.मी.");
        // Integer division happens before adding 1.0f, so 10600 gives "5301.0", and an odd total
        // such as 10601 gives the same.
        Full_Marks = String.valueOf((fullMarks / 2) + 1.0f);

        // Both volumes are read straight from the database, not through the presenter.
        float map1 = App.getDBInstance().getVolumeMojMapForAreaTreatement("1");
        float map2 = App.getDBInstance().getVolumeMojMapForAreaTreatement("2");
        float totalMapValue = map1 + map2;
        Current = String.valueOf((totalMapValue));
        int marks = 0;
        double percentage = Utils.getPercentage(totalMapValue, fullMarks);
        // Percentage is against the full target, not the halved figure shown. The bands give 10,
        // 9, 8, 5 or 3 marks from 50, 45, 40, 30 and 20 upward; below 20 the marks stay 0.
        if (percentage >= 50) {
            marks = 10;
        } else if (percentage >= 45) {
            marks = 9;
        } else if (percentage >= 40) {
            marks = 8;
        } else if (percentage >= 30) {
            marks = 5;
        } else if (percentage >= 20) {
            marks = 3;
        }
        Current_Marks = "" + marks;
        Log.i("Plantation", "Current marks : " + marks);
    }

    /**
     * Target is 100 per area unit, 10000 with the default area of 100.
     */
    private void getMachineMarks() {
        Full_Marks = "" + (100 * area);
        Log.i("Machine", "For Full marks : " + (100 * area + " क्यू.मी."));
        // The achieved figure adds the machine volume, the excess from getManPowerMarks and three
        // times the labour excess over its own target; both excess values are 0 until row 2 has
        // been bound.
        Current = "" + (presenter.getVolumeMojMap("2") + exceedVihirPunarbharan + (3 * exceedingManPower));
        Log.i("Machine", "Current  : " + presenter.getVolumeMojMap("2") + " क्यू.मी.");
        // Both arguments are truncated to int before the percentage is taken.
        float marks = Utils.getPercentage((int) Float.parseFloat(Current), (int) (area * 100));
        // Above 100 the row is capped at 15 marks; otherwise the percentage is scaled to 15. For
        // example 42 becomes 6.3, rounded half-up to one decimal.
        if (marks > 100f) {
            Current_Marks = "15";
            Log.i("ManPower", "Current  : 15");
        } else {
            marks = (marks * 15) / 100;
            BigDecimal bd = new BigDecimal(marks);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            Current_Marks = bd.toPlainString();
        }
    }

    /**
     * Scores labour volume out of 25 against a target read from preferences. A target of 0 skips
     * scoring: Current shows the raw volume, the marks are 0 and both excess fields keep their
     * earlier values.
     */
    private void getManPowerMarks() {
        float floatFullMarks = Float.valueOf(App.getPreferenceHelper().getManPowerUnit());
        Full_Marks = "" + (floatFullMarks);
        if (floatFullMarks != 0) {
            Log.i("ManPower", "For Full marks : " + floatFullMarks + " क्यू.मी.");

            Current = "" + presenter.getVolumeMojMap("1");

            // Each counted entry is taken as 8 * 100 units. Only the part above a quarter of the
            // target counts as normal work; the rest is moved out of Current into
            // exceedVihirPunarbharan. Example: target 10000 gives a limit of 2500, and 4 entries
            // give 3200, so 700 is removed.
            double cntManpower = App.getDBInstance().getCntMojMapManopowerSave("1", "\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923") * 8 * 100;
            double maxNormalKOT = (floatFullMarks * 25) / 100.0;
            if (cntManpower > maxNormalKOT) {
                exceedVihirPunarbharan = cntManpower - maxNormalKOT;
                // Current becomes the text of a double from here on.
                Current = String.valueOf(Double.valueOf(Current) - exceedVihirPunarbharan);
            }

            double marks = Utils.getPercentage(Double.valueOf(Current), floatFullMarks);
            if (marks > 100.0) {
                Current_Marks = "25";
                Log.i("ManPower", "Current  : 25");
            } else {
                marks = (marks * 25) / 100;
                // new BigDecimal(double) throws NumberFormatException for NaN or infinity, in
                // which case the unrounded value is kept as text.
                try {
                    BigDecimal bd = new BigDecimal(marks);
                    bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                    Current_Marks = bd.toPlainString();
                } catch (Exception ex) {
                    Current_Marks = String.valueOf(marks);
                }
            }

            // Bonus for volumes above 10000 when the row is under the cap. If the scaled marks are
            // 15.8 and Current is 12600, tempMarks = 2600 / 2500 + 1 = 2.04, truncated to 2,
            // giving 17.8. Any bonus is at most 5.
            if (Double.parseDouble(Current) > 10000 && Float.parseFloat(Current_Marks) < 25) {
                double remaining = Double.parseDouble(Current) - 10000;
                double tempMarks = ((remaining / 2500) + 1);
                if (tempMarks > 5) {
                    tempMarks = 5;
                }
                Current_Marks = String.valueOf(Double.valueOf(Current_Marks) + (int) tempMarks);
            }
            // The bonus can push the total past 25, so it is capped again.
            if (Float.parseFloat(Current_Marks) > 25) {
                Current_Marks = "25";
            }
            // Records the labour excess over the target for getMachineMarks; when Current is not
            // above the target, the field keeps its previous value.
            if (Double.valueOf(Current) > Double.valueOf(Full_Marks)) {
                exceedingManPower = Double.valueOf(Current) - Double.valueOf(Full_Marks);
            }
            // Math.round on a Double gives a long, so the displayed marks are a whole number, e.g.
            // 17.8 becomes 18.
            Current_Marks = String.valueOf(Math.round(Double.valueOf(Current_Marks)));
        } else {
            Current = "" + presenter.getVolumeMojMap("1");
            Current_Marks = String.valueOf(0);
        }
    }

    /**
     * Percentage of the presenter's count against the family count. The bands give 5, 4, 3 and 2
     * marks strictly above 200, 160, 140 and 100, and 1 from 60 upward.
     */
    private void getPlantationMarks() {
        int marks = 0;
        // Derived from the family count through Utils.getPercentageOf, plus 1.
        Full_Marks = "" + (Utils.getPercentageOf(familyCnt, 200) + 1);
        Log.i("Plantation", "For Full marks : " + (Utils.getPercentageOf(familyCnt, 200) + 1));
        Current = "" + presenter.getCntMojMapManopower("\u0935\u0943\u0915\u094d\u0937 \u0938\u0902\u0935\u0930\u094d\u0927\u0928");
        Log.i("Plantation", "Current  : " + presenter.getCntMojMapManopower("2"));
        float percentage = Utils.getPercentage(presenter.getCntMojMapManopower("\u0935\u0943\u0915\u094d\u0937 \u0938\u0902\u0935\u0930\u094d\u0927\u0928"), familyCnt);
        if (percentage > 200) {
            marks = 5;
        } else if (percentage > 160) {
            marks = 4;
        } else if (percentage > 140) {
            marks = 3;
        } else if (percentage > 100) {
            marks = 2;
        } else if (percentage >= 60) {
            marks = 1;
        } else {
            marks = 0;
        }
        Current_Marks = "" + marks;
        Log.i("Plantation", "Current marks : " + marks);
    }

    /**
     * Same scheme as plantation with lower bands: 5, 4, 3 and 2 marks strictly above 80, 70, 50
     * and 30, and 1 from 10 upward.
     */
    private void getNandedPatternMarks() {
        int marks = 0;
        Full_Marks = "" + (Utils.getPercentageOf(familyCnt, 80) + 1);
        Log.i("Nanded Patteren", "For Full marks : " + Utils.getPercentageOf(familyCnt, 90));
        Current = "" + presenter.getCntMojMapManopower("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930");
        Log.i("Nanded Patteren", "Current : " + presenter.getCntMojMapManopower("1"));
        float percentage = Utils.getPercentage(presenter.getCntMojMapManopower("\u0938\u093e\u0902\u0921\u092a\u093e\u0923\u094d\u092f\u093e\u091a\u093e \u0935\u093e\u092a\u0930"), familyCnt);
        if (percentage > 80) {
            marks = 5;
        } else if (percentage > 70) {
            marks = 4;
        } else if (percentage > 50) {
            marks = 3;
        } else if (percentage > 30) {
            marks = 2;
        } else if (percentage >= 10) {
            marks = 1;
        } else {
            marks = 0;
        }
        Current_Marks = "" + marks;
        Log.i("Nanded Patteren", "Current marks : " + marks);
    }

    /**
     * Adds up to 8 marks: 2 for each saved budget with a valid id, 1 each for meter setup and rain
     * register, and 2 for the well condition.
     */
    private void getWaterBudget() {
        int marks = 0;
        // Each budget earns its 2 marks only when both the stored bean and its id string pass the
        // check.
        if (App.getPreferenceHelper().getWaterBudgetBean() != null && Utils.isValidString(App.getPreferenceHelper().getWaterBudgetId1())) {
            marks += 2;
        }
        if (App.getPreferenceHelper().getWaterBudgetBeanProposed() != null && Utils.isValidString(App.getPreferenceHelper().getWaterBudgetId2())) {
            marks += 2;
        }
        WaterBudgetBean waterBudgetBean = App.getPreferenceHelper().getWaterBudgetBean();
        if (waterBudgetBean != null) {
            if (waterBudgetBean.getMeterSetup()) {
                marks += 1;
            }
            if (waterBudgetBean.getRainRegister()) {
                marks += 1;
            }
            try {
                // The well test passes when both counts are at least 10, or when the database
                // count is at least the budget's well number. For example, 12 against 25 passes
                // the first test, and 6 against 6 passes the second.
                int cpWell = App.getDBInstance().getAllVihir(String.valueOf(1)).size();
                long currentVihir = Math.round(Double.parseDouble(waterBudgetBean.getVihirNumber()));
                if ((currentVihir >= 10 && cpWell >= 10) || (cpWell >= currentVihir)) {
                    marks += 2;
                }
            } catch (Exception ignored) {
                Log.d("PragatiAhawalAdapter", "Exception in get water budget marks");
            }
        }
        Current_Marks = String.valueOf(marks);
    }

    /**
     * Copies six village figures, each parsed with Float.parseFloat and then truncated, so "12.7"
     * becomes 12. There is no catch here, so a null or non-numeric field makes the constructor
     * throw.
     */
    private void setData() {
        mVillageBean = presenter.getVillageBean();
        if (mVillageBean != null) {
            population = (int) Float.parseFloat(mVillageBean.getVillage_population());
            familyCnt = (int) Float.parseFloat(mVillageBean.getVillage_family_count());
            accountCnt = (int) Float.parseFloat(mVillageBean.getVillage_account_count());
            area = (int) Float.parseFloat(mVillageBean.getVillage_area());
            land = (int) Float.parseFloat(mVillageBean.getVillage_Village_rabii_land());
            vihir = (int) Float.parseFloat(mVillageBean.getWellCount());
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at eleven rows, matching switch cases 0 to 10 in onBindViewHolder.
        return 11;
    }

    /**
     * Holds the row's views, looked up once per inflated layout. Row 10 fills the fields suffixed
     * 1 and 3 and the three titles; the other rows use only the unsuffixed fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView txt_structure_name;
        final TextView txt_structure_mark;
        final TextView txt_required_number;
        final TextView txt_current_number;
        final TextView txt_current_marks;
        final TextView txt_title1;
        final LinearLayout second_layout;
        final TextView txt_required_number1;
        final TextView txt_current_number1;
        final TextView txt_current_marks1;
        final TextView txt_title2;
        final LinearLayout third_layout;
        final TextView txt_or2;
        final TextView txt_required_number3;
        final TextView txt_current_number3;
        final TextView txt_current_marks3;
        final TextView txt_title3;

        ViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in each_pragati_ahawal with the cast type, or binding fails when
            // the view is first used.
            txt_structure_name = (TextView) itemView.findViewById(R.id.txt_structure_name);
            txt_structure_mark = (TextView) itemView.findViewById(R.id.txt_structure_mark);
            txt_required_number = (TextView) itemView.findViewById(R.id.txt_required_number);
            txt_current_number = (TextView) itemView.findViewById(R.id.txt_current_number);
            txt_current_marks = (TextView) itemView.findViewById(R.id.txt_current_marks);

            txt_title1 = (TextView) itemView.findViewById(R.id.txt_title1);
            second_layout = (LinearLayout) itemView.findViewById(R.id.second_layout);
            txt_required_number1 = (TextView) itemView.findViewById(R.id.txt_required_number1);
            txt_current_number1 = (TextView) itemView.findViewById(R.id.txt_current_number1);
            txt_current_marks1 = (TextView) itemView.findViewById(R.id.txt_current_marks1);

            txt_title2 = (TextView) itemView.findViewById(R.id.txt_title2);
            third_layout = (LinearLayout) itemView.findViewById(R.id.third_layout);
            txt_or2 = (TextView) itemView.findViewById(R.id.txt_or2);
            txt_required_number3 = (TextView) itemView.findViewById(R.id.txt_required_number3);
            txt_current_number3 = (TextView) itemView.findViewById(R.id.txt_current_number3);
            txt_current_marks3 = (TextView) itemView.findViewById(R.id.txt_current_marks3);
            txt_title3 = (TextView) itemView.findViewById(R.id.txt_title3);
        }
    }
}
