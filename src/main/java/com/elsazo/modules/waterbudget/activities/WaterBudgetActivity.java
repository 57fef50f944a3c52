/*
 * Builds one water budget form in one of two modes, chosen by the integer extra WaterBudgetType
 * that is read into from (1, or any other value, which takes the second mode's branches in most
 * checks). onCreate binds the views and adapters, loads the saved Sancharana, Pike and Vihir rows
 * and the saved WaterBudgetBean through WaterBudgetPresenter, and attaches a WatchText to each
 * numeric input. Each edit then recomputes the derived volumes and runs setTotalWaterSave,
 * setTotalWaterRequired and setTotalWater in turn to refresh the available, required and balance
 * figures. The row lists and the cached Double totals are shared fields that the calculation and
 * save methods read directly. Submit either posts a nested JSON payload through the presenter when
 * a network is available, or otherwise writes the bean and rows locally through storeData and
 * closes the screen.
 */
package com.elsazo.modules.waterbudget.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.BaseActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.waterbudget.adapters.WaterBudgetPikeAdapter;
import com.elsazo.modules.waterbudget.adapters.WaterBudgetSancharanaAdapter;
import com.elsazo.modules.waterbudget.adapters.WaterBudgetVihirAdapter;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetPike;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.elsazo.modules.waterbudget.models.WaterBudgetVihir;
import com.elsazo.modules.waterbudget.presenters.WaterBudgetPresenter;
import com.elsazo.modules.waterbudget.utils.PikeConstants;
import com.elsazo.utils.RainFallDistributionConstants;
import com.elsazo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * All form state lives in fields. After any change to a row list, the matching total method
 * (totalSaveWaterBefore, totalPike or setTotal) must run, because the balance methods read only
 * the cached totals and never walk the lists themselves.
 */
public class WaterBudgetActivity extends BaseActivity implements FormCommonActivityListener, View.OnClickListener {
    /**
     * Set once in initialize from the intent extra, or -1 when the extra is missing. Most checks
     * compare with 1, so -1 follows the second-mode branches there, but the from == 2 check in
     * initialize does not match -1.
     */
    public int from; //1 for vartaman and 2 for proposed
    /**
     * Sancharana rows for this mode. setData replaces this list with the presenter's result
     * instead of refilling it. The STORAGE values are summed into stoppedWater, and saveToDB and
     * storeData walk the list directly.
     */
    public ArrayList<WaterBudgetSancharana> mDataListSanraachana = new ArrayList<>();
    /**
     * Eight Pike lists, one for each section key "1.a" to "4.b". They are filled by
     * setPikeListSectionwise from stored rows and by setListPike from the add dialog, and
     * totalPike sums each list into the matching farmWater_ field.
     */
    public ArrayList<WaterBudgetPike> mDataListPike_1a = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_1b = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_2a = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_2b = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_3a = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_3b = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_4a = new ArrayList<>();
    public ArrayList<WaterBudgetPike> mDataListPike_4b = new ArrayList<>();
    /**
     * Vihir rows. They are only written into the JSON payload or the local store in the first
     * mode, although the list is loaded in both modes.
     */
    public ArrayList<WaterBudgetVihir> mDataListVihir = new ArrayList<>();
    private WaterBudgetPresenter presenter;
    private WaterBudgetSancharanaAdapter adapterSanraachana;
    private WaterBudgetPikeAdapter adapterPike_1a;
    private WaterBudgetPikeAdapter adapterPike_1b;
    private WaterBudgetPikeAdapter adapterPike_2a;
    private WaterBudgetPikeAdapter adapterPike_2b;
    private WaterBudgetPikeAdapter adapterPike_3a;
    private WaterBudgetPikeAdapter adapterPike_3b;
    private WaterBudgetPikeAdapter adapterPike_4a;
    private WaterBudgetPikeAdapter adapterPike_4b;
    private WaterBudgetVihirAdapter adapterVihir;
    private Button btn_submit;
    private EditText edtVihirNumber, edtPlaceName;
    private TextView txtActivityDate, txtNextActivityDate;
    private CheckBox chkMeterSetup, chkRainRegister;
    private RadioGroup rdoDisplayGroup, rdoQuestion1Group, rdoQuestion2Group;
    /**
     * No initializer, so it starts at 0 like question1. 0 means unanswered, and getAnwser maps 0
     * to the same string as 2.
     */
    private int question2;
    private EditText edtTotalArea, edtTotalRain, edtAnimalCount, edtPopulation, edtShelyaCount, edtPoultryCount, edtConstruction, edtOtherBusiness;
    private EditText txtCalculatedWater, edtMatichaOolava;
    private EditText edtVahunJanarePani, edtBashpibhavan, edtBujal;
    private TextView txtPopulationWater, txtTotalWaterRequireForFarm_1a, txtTotalWaterRequireForFarm_1b, txtTotalWaterRequireForFarm_2a, txtTotalWaterRequireForFarm_2b,
            txtTotalWaterRequireForFarm_3a, txtTotalWaterRequireForFarm_3b, txtTotalWaterRequireForFarm_4a, txtTotalWaterRequireForFarm_4b;
    private TextView txtTotalWaterSectionA, txtTotalWaterSectionB;
    private TextView txtTotalWaterRequire, txtTotalWater, txtTotalWaterUnit;
    /**
     * Bound to txt_total_water_insufficient. setTotalWater writes either a negative shortage or
     * the surplus figure here, depending on the mode.
     */
    private EditText txtTotalWaterInsufficient;
    private TextView txtVahunJanarePani, txtBashpibhavan, txtMatichaOolava, txtBujal;
    private TextView txtWaterSave, textDuringCompetition, textTotalDuringCompetition;
    private TextView txtTotalWaterSave, txtPoultryWater, txtObstructWater, txtShelyaWater, txtAnimalWater, txtTotalBusinessWater;
    private Button btnNewVihir, btnNewSanrachana, btnNewPike_1a, btnNewPike_1b, btnNewPike_2a, btnNewPike_2b, btnNewPike_3a, btnNewPike_3b, btnNewPike_4a, btnNewPike_4b;
    private LinearLayout layoutObstructWater, layoutVihir;
    private LinearLayout layoutWaterPike_1a, layoutWaterPike_1b, layoutWaterPike_2a, layoutWaterPike_2b, layoutWaterPike_3a, layoutWaterPike_3b, layoutWaterPike_4a, layoutWaterPike_4b;
    private LinearLayout totalSaveWaterBefore;
    private ImageView imgBack;
    /**
     * Sum of the Sancharana STORAGE values, rebuilt by totalSaveWaterBefore. setTotalWaterSave
     * adds it to the available water.
     */
    private Double stoppedWater = 0.0;
    /**
     * Construction plus other business, recomputed in WatchText. It counts toward both the total
     * requirement and the kharip bucket.
     */
    private Double businessWater = 0.0;
    /**
     * Per-section Pike totals, reset and rebuilt together by totalPike. setTotalWaterRequired
     * reads them and WatchText copies them into the section text views.
     */
    private Double farmWater_1a = 0.0;
    private Double farmWater_1b = 0.0;
    private Double farmWater_2a = 0.0;
    private Double farmWater_2b = 0.0;
    private Double farmWater_3a = 0.0;
    private Double farmWater_3b = 0.0;
    private Double farmWater_4a = 0.0;
    private Double farmWater_4b = 0.0;
    /**
     * Sum of the twelve presenter volumes, divided by 10000 once in setMojMapValues. setTotalWater
     * adds it to the balance only in the second mode.
     */
    private float duringCompitionVolume = 0;
    /**
     * Radio answers use 0 for none, 1 for the yes button and 2 for the other button. The group
     * listeners set them, and setData restores them from the stored strings.
     */
    private int display = 0;
    private int question1 = 0;
    /**
     * Set by the Pike add buttons. It decides which list the next dialog choice joins and whether
     * the 0.6 factor applies. An empty value makes setListPike and setListPikeDefault refresh all
     * eight adapters instead of one.
     */
    private String currentSection = "";
    /**
     * Labels from items_array_sancharana_type. A Sancharana TYPE value indexes into this list when
     * saveToDB builds the Name field, and the list is exposed through
     * getmSancharanaTypeSancharana.
     */
    private List<String> mSancharanaTypeSancharana;

    /**
     * The order matters: initialize creates the presenter that changeUI uses, and changeUI calls
     * setActionbar, which binds imgBack. setClickListener must run last, or imgBack would still be
     * null when its listener is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_created));
        setContentView(R.layout.activity_water_budget);
        initialize();
        changeUI();
        setClickListener();
    }

    /**
     * Routes every button and both date texts to onClick. It relies on imgBack having been bound
     * by setActionbar during changeUI.
     */
    private void setClickListener() {
        imgBack.setOnClickListener(this);
        btnNewSanrachana.setOnClickListener(this);
        btnNewVihir.setOnClickListener(this);
        btnNewPike_1a.setOnClickListener(this);
        btnNewPike_1b.setOnClickListener(this);
        btnNewPike_2a.setOnClickListener(this);
        btnNewPike_2b.setOnClickListener(this);
        btnNewPike_3a.setOnClickListener(this);
        btnNewPike_3b.setOnClickListener(this);
        btnNewPike_4a.setOnClickListener(this);
        btnNewPike_4b.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        txtNextActivityDate.setOnClickListener(this);
        txtActivityDate.setOnClickListener(this);
    }

    /**
     * Applies the mode. It sets the toolbar title and hides the views that do not belong to this
     * mode. It asks the presenter to fetch the budget only when no record id is stored yet for the
     * mode.
     */
    private void changeUI() {
        if (from == 1) {
            setActionbar(getString(R.string.water_budget_mr));
            txtObstructWater.setVisibility(View.GONE);
            layoutObstructWater.setVisibility(View.GONE);
            // A local lookup of R.id.txtTotalWaterInsufficient, which is a different view from the
            // field of the same name bound to txt_total_water_insufficient. Only the local view
            // gets the label text.
            TextView txtTotalWaterInsufficient = ((TextView) findViewById(R.id.txtTotalWaterInsufficient));
            txtTotalWaterInsufficient.setText(App.getInstance().getString(R.string.present_water_for_post_comp));

            // An empty id for this mode triggers getWaterBudget(from). Once an id exists, only the
            // local data loaded by setData is shown.
            if (presenter.getWaterBudgetId1().length() == 0)
                presenter.getWaterBudget(from);
        } else {
            setActionbar(getString(R.string.proposed_water_budget_mr));
            chkMeterSetup.setVisibility(View.GONE);
            chkRainRegister.setVisibility(View.GONE);
            layoutVihir.setVisibility(View.GONE);

            if (presenter.getWaterBudgetId2().length() == 0)
                presenter.getWaterBudget(from);
        }

    }

    /**
     * Renumbers the Vihir rows from 1 in list order, so a row's index always matches its position
     * after adds or reloads. The adapter is then refreshed.
     */
    private void setListVihir() {
        for (int i = 0; i < mDataListVihir.size(); i++) {
            mDataListVihir.get(i).setIndex(i + 1);
        }
        adapterVihir.notifyDataSetChanged();
    }

    /**
     * Binds every view, builds the adapters and wires the radio listeners, then attaches the text
     * watchers before setData. That order lets setData's setText calls trigger the full
     * recalculation.
     */
    private void initialize() {

        txtTotalWaterInsufficient = (EditText) findViewById(R.id.txt_total_water_insufficient);
        // Both getIntent() and getExtras() are guarded, so a launch without extras yields -1
        // instead of throwing.
        from = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("WaterBudgetType", -1) : -1;
        presenter = new WaterBudgetPresenter(this);
        // When exactly four values are returned, they fill the four percentage inputs in this
        // order: edtVahunJanarePani, edtBashpibhavan, edtMatichaOolava, edtBujal. Those inputs are
        // then locked.
        Integer[] rainFallValues = new RainFallDistributionConstants().getRainFallValue();
        mSancharanaTypeSancharana = Arrays.asList(getResources().getStringArray(R.array.items_array_sancharana_type));

        txtObstructWater = (TextView) findViewById(R.id.txt_obstruct_water);
        layoutObstructWater = (LinearLayout) findViewById(R.id.layout_obstruct_water);


        // Its hint is set below, based on the mode.
        TextInputLayout input_total_rain = (TextInputLayout) findViewById(R.id.input_total_rain);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_main);
        Utils.setupUI(layout, WaterBudgetActivity.this);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        txtActivityDate = (TextView) findViewById(R.id.txt_activity_date);
        txtNextActivityDate = (TextView) findViewById(R.id.txt_next_activity_date);
        edtPlaceName = (EditText) findViewById(R.id.edt_place_name);

        rdoDisplayGroup = (RadioGroup) findViewById(R.id.display_group);
        // Maps the checked button to display: the yes id gives 1, any other id gives 2. getAnwser
        // turns these codes into strings when saving.
        rdoDisplayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.display_yes) {
                    display = 1;
                } else {
                    display = 2;
                }
            }
        });

        rdoQuestion1Group = (RadioGroup) findViewById(R.id.question1_group);
        rdoQuestion1Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.question1_yes) {
                    question1 = 1;
                } else {
                    question1 = 2;
                }
            }
        });

        rdoQuestion2Group = (RadioGroup) findViewById(R.id.question2_group);
        rdoQuestion2Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.question2_yes) {
                    question2 = 1;
                } else {
                    question2 = 2;
                }
            }
        });
        edtTotalArea = (EditText) findViewById(R.id.edt_total_area);
        // Area cannot be edited here. setData fills it from the presenter's village data, and that
        // setText still fires its WatchText.
        edtTotalArea.setEnabled(false);

        edtTotalRain = ((EditText) findViewById(R.id.edt_total_rain));
        // Only the hint changes with the mode. The same edtTotalRain value feeds the calculated
        // water in both modes.
        if (from == 1) {
            input_total_rain.setHint(getString(R.string.water_availability_text_vartaman));
        } else {
            input_total_rain.setHint(getString(R.string.rain));
        }

        txtCalculatedWater = ((EditText) findViewById(R.id.txt_calculated_water));
        // The same Utils filter is applied again in WatchText each time the calculated value is
        // written.
        txtCalculatedWater.setFilters(new InputFilter[]{
                new Utils.DecimalDigitsInputFilter(5, 2)});

        /*Bashpibhavan*/
        edtVahunJanarePani = ((EditText) findViewById(R.id.edt_vahun_janare_pani));
        edtBashpibhavan = ((EditText) findViewById(R.id.edt_bashpibhavan));
        edtMatichaOolava = ((EditText) findViewById(R.id.edt_maticha_oolava));
        edtBujal = ((EditText) findViewById(R.id.edt_bujal));

        // Any other outcome, including null or a length other than 4, leaves the four inputs empty
        // and editable so the user can type the percentages.
        if (rainFallValues != null && rainFallValues.length == 4) {
            edtVahunJanarePani.setText(String.valueOf(rainFallValues[0]));
            edtBashpibhavan.setText(String.valueOf(rainFallValues[1]));
            edtMatichaOolava.setText(String.valueOf(rainFallValues[2]));
            edtBujal.setText(String.valueOf(rainFallValues[3]));

            edtVahunJanarePani.setEnabled(false);
            edtBashpibhavan.setEnabled(false);
            edtMatichaOolava.setEnabled(false);
            edtBujal.setEnabled(false);
        } else {
            edtVahunJanarePani.setEnabled(true);
            edtBashpibhavan.setEnabled(true);
            edtMatichaOolava.setEnabled(true);
            edtBujal.setEnabled(true);
        }

        txtVahunJanarePani = ((TextView) findViewById(R.id.txt_vahun_janare_pani));
        txtBashpibhavan = ((TextView) findViewById(R.id.txt_bashpibhavan));
        txtMatichaOolava = ((TextView) findViewById(R.id.txt_maticha_oolava));
        txtBujal = ((TextView) findViewById(R.id.txt_bujal));


        /*water sanchaan and save*/
        btnNewSanrachana = (Button) findViewById(R.id.btnNewSanrachana);
        // The add-Sancharana button is hidden only when from is exactly 2. A missing extra (-1)
        // keeps it visible.
        if (from == 2) {
            btnNewSanrachana.setVisibility(View.GONE);
        }
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_water_sanraachana);
        totalSaveWaterBefore = (LinearLayout) findViewById(R.id.totalSaveWaterBefore);
        chkMeterSetup = (CheckBox) findViewById(R.id.chkMeterSetupInVillage);
        chkRainRegister = (CheckBox) findViewById(R.id.chkRainRegister);

        // Built from the activity alone; no list is passed in. setData later replaces the
        // mDataListSanraachana field.
        adapterSanraachana = new WaterBudgetSancharanaAdapter(this);
        mRecyclerView.setAdapter(adapterSanraachana);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // At this point mDataListSanraachana is still the empty initial list, so this call
        // notifies nothing. setData reloads the list later in initialize.
        setListSanrachana();

        /*Vihir*/
        btnNewVihir = (Button) findViewById(R.id.btnNewVihir);
        layoutVihir = (LinearLayout) findViewById(R.id.layout_vihir_input);
        edtVihirNumber = (EditText) findViewById(R.id.edt_vihir_number);

        RecyclerView mRecyclerViewVihir = (RecyclerView) findViewById(R.id.recycler_water_vihir);
        adapterVihir = new WaterBudgetVihirAdapter(this);
        mRecyclerViewVihir.setAdapter(adapterVihir);
        mRecyclerViewVihir.setHasFixedSize(true);
        mRecyclerViewVihir.setLayoutManager(new LinearLayoutManager(this));

        /*Water Calculation*/
        txtWaterSave = (TextView) findViewById(R.id.txt_water_save);
        textDuringCompetition = (TextView) findViewById(R.id.textDuringCompetition);
        textTotalDuringCompetition = (TextView) findViewById(R.id.textTotalDuringCompetition);
        // Needs the presenter and the two competition text views bound just above. It also sets
        // duringCompitionVolume, which setTotalWater later uses in the second mode.
        setMojMapValues();
        txtTotalWaterSave = (TextView) findViewById(R.id.txt_total_water_save);
        edtPopulation = (EditText) findViewById(R.id.edt_population);
        // Population is also locked and filled from the village data in setData. Its watcher still
        // recomputes txtPopulationWater.
        edtPopulation.setEnabled(false);
        txtPopulationWater = (TextView) findViewById(R.id.txt_population_water);
        edtAnimalCount = (EditText) findViewById(R.id.edt_animal_count);
        txtAnimalWater = (TextView) findViewById(R.id.txt_animal_water);
        edtShelyaCount = (EditText) findViewById(R.id.edt_shelya);
        txtShelyaWater = (TextView) findViewById(R.id.txt_shelya_water);
        edtPoultryCount = (EditText) findViewById(R.id.edt_poultry_count);
        txtPoultryWater = (TextView) findViewById(R.id.txt_poultry_water);

        txtTotalWaterRequireForFarm_1a = (TextView) findViewById(R.id.txt_total_water_require_for_farm_1a);
        txtTotalWaterRequireForFarm_1b = (TextView) findViewById(R.id.txt_total_water_require_for_farm_1b);
        txtTotalWaterRequireForFarm_2a = (TextView) findViewById(R.id.txt_total_water_require_for_farm_2a);
        txtTotalWaterRequireForFarm_2b = (TextView) findViewById(R.id.txt_total_water_require_for_farm_2b);
        txtTotalWaterRequireForFarm_3a = (TextView) findViewById(R.id.txt_total_water_require_for_farm_3a);
        txtTotalWaterRequireForFarm_3b = (TextView) findViewById(R.id.txt_total_water_require_for_farm_3b);
        txtTotalWaterRequireForFarm_4a = (TextView) findViewById(R.id.txt_total_water_require_for_farm_4a);
        txtTotalWaterRequireForFarm_4b = (TextView) findViewById(R.id.txt_total_water_require_for_farm_4b);

        btnNewPike_1a = (Button) findViewById(R.id.btnNewPike_1a);
        btnNewPike_1b = (Button) findViewById(R.id.btnNewPike_1b);
        btnNewPike_2a = (Button) findViewById(R.id.btnNewPike_2a);
        btnNewPike_2b = (Button) findViewById(R.id.btnNewPike_2b);
        btnNewPike_3a = (Button) findViewById(R.id.btnNewPike_3a);
        btnNewPike_3b = (Button) findViewById(R.id.btnNewPike_3b);
        btnNewPike_4a = (Button) findViewById(R.id.btnNewPike_4a);
        btnNewPike_4b = (Button) findViewById(R.id.btnNewPike_4b);

        layoutWaterPike_1a = (LinearLayout) findViewById(R.id.layoutWaterPike_1a);
        layoutWaterPike_1b = (LinearLayout) findViewById(R.id.layoutWaterPike_1b);
        layoutWaterPike_2a = (LinearLayout) findViewById(R.id.layoutWaterPike_2a);
        layoutWaterPike_2b = (LinearLayout) findViewById(R.id.layoutWaterPike_2b);
        layoutWaterPike_3a = (LinearLayout) findViewById(R.id.layoutWaterPike_3a);
        layoutWaterPike_3b = (LinearLayout) findViewById(R.id.layoutWaterPike_3b);
        layoutWaterPike_4a = (LinearLayout) findViewById(R.id.layoutWaterPike_4a);
        layoutWaterPike_4b = (LinearLayout) findViewById(R.id.layoutWaterPike_4b);

        RecyclerView mRecyclerViewPike_1a = (RecyclerView) findViewById(R.id.recycler_water_pike_1a);
        RecyclerView mRecyclerViewPike_1b = (RecyclerView) findViewById(R.id.recycler_water_pike_1b);
        RecyclerView mRecyclerViewPike_2a = (RecyclerView) findViewById(R.id.recycler_water_pike_2a);
        RecyclerView mRecyclerViewPike_2b = (RecyclerView) findViewById(R.id.recycler_water_pike_2b);
        RecyclerView mRecyclerViewPike_3a = (RecyclerView) findViewById(R.id.recycler_water_pike_3a);
        RecyclerView mRecyclerViewPike_3b = (RecyclerView) findViewById(R.id.recycler_water_pike_3b);
        RecyclerView mRecyclerViewPike_4a = (RecyclerView) findViewById(R.id.recycler_water_pike_4a);
        RecyclerView mRecyclerViewPike_4b = (RecyclerView) findViewById(R.id.recycler_water_pike_4b);

        // Each adapter gets the section key used by setPikeListSectionwise, setListPike and
        // setTotal. The key strings must stay identical in all of these places.
        adapterPike_1a = new WaterBudgetPikeAdapter(this, "1.a");
        adapterPike_1b = new WaterBudgetPikeAdapter(this, "1.b");
        adapterPike_2a = new WaterBudgetPikeAdapter(this, "2.a");
        adapterPike_2b = new WaterBudgetPikeAdapter(this, "2.b");
        adapterPike_3a = new WaterBudgetPikeAdapter(this, "3.a");
        adapterPike_3b = new WaterBudgetPikeAdapter(this, "3.b");
        adapterPike_4a = new WaterBudgetPikeAdapter(this, "4.a");
        adapterPike_4b = new WaterBudgetPikeAdapter(this, "4.b");

        mRecyclerViewPike_1a.setAdapter(adapterPike_1a);
        mRecyclerViewPike_1a.setHasFixedSize(true);
        mRecyclerViewPike_1a.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_1b.setAdapter(adapterPike_1b);
        mRecyclerViewPike_1b.setHasFixedSize(true);
        mRecyclerViewPike_1b.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_2a.setAdapter(adapterPike_2a);
        mRecyclerViewPike_2a.setHasFixedSize(true);
        mRecyclerViewPike_2a.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_2b.setAdapter(adapterPike_2b);
        mRecyclerViewPike_2b.setHasFixedSize(true);
        mRecyclerViewPike_2b.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_3a.setAdapter(adapterPike_3a);
        mRecyclerViewPike_3a.setHasFixedSize(true);
        mRecyclerViewPike_3a.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_3b.setAdapter(adapterPike_3b);
        mRecyclerViewPike_3b.setHasFixedSize(true);
        mRecyclerViewPike_3b.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_4a.setAdapter(adapterPike_4a);
        mRecyclerViewPike_4a.setHasFixedSize(true);
        mRecyclerViewPike_4a.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerViewPike_4b.setAdapter(adapterPike_4b);
        mRecyclerViewPike_4b.setHasFixedSize(true);
        mRecyclerViewPike_4b.setLayoutManager(new LinearLayoutManager(this));

        edtConstruction = (EditText) findViewById(R.id.edt_itar);
        edtOtherBusiness = (EditText) findViewById(R.id.edt_other_business);
        txtTotalBusinessWater = (TextView) findViewById(R.id.txtTotalItarWater);

        txtTotalWaterRequire = (TextView) findViewById(R.id.txt_total_water_require);
        txtTotalWater = (TextView) findViewById(R.id.txt_total_water);
        txtTotalWaterUnit = (TextView) findViewById(R.id.txt_total_water_unit);
        txtTotalWaterSectionA = (TextView) findViewById(R.id.txt_total_water_sectionA);
        txtTotalWaterSectionB = (TextView) findViewById(R.id.txt_total_water_sectionB);

        // Watchers go on before setData so that loading stored values recalculates every derived
        // field. If setData ran first, the totals would stay empty until the user edits something.
        addTextChangedListener();
        setData();
    }

    /**
     * Rebuilds the eight section lists from the stored Pike rows for this mode. Rows are routed by
     * their SECTION value, and the visible totals are refreshed afterwards.
     */
    private void setPikeListSectionwise() {
        // The lists are cleared rather than replaced, so each adapter keeps the same list
        // instances across reloads.
        mDataListPike_1a.clear();
        mDataListPike_1b.clear();
        mDataListPike_2a.clear();
        mDataListPike_2b.clear();
        mDataListPike_3a.clear();
        mDataListPike_3b.clear();
        mDataListPike_4a.clear();
        mDataListPike_4b.clear();


        ArrayList<WaterBudgetPike> mDataList = presenter.getAllWaterPike(from);
        for (int i = 0; i < mDataList.size(); i++) {

            WaterBudgetPike object = mDataList.get(i);

            // A SECTION value outside the eight keys matches no case, so that row is dropped from
            // the form. A null SECTION throws, because switching on a null String raises
            // NullPointerException.
            switch (object.getSECTION()) {
                case "1.a":
                    mDataListPike_1a.add(object);
                    break;
                case "1.b":
                    mDataListPike_1b.add(object);
                    break;
                case "2.a":
                    mDataListPike_2a.add(object);
                    break;
                case "2.b":
                    mDataListPike_2b.add(object);
                    break;
                case "3.a":
                    mDataListPike_3a.add(object);
                    break;
                case "3.b":
                    mDataListPike_3b.add(object);
                    break;
                case "4.a":
                    mDataListPike_4a.add(object);
                    break;
                case "4.b":
                    mDataListPike_4b.add(object);
                    break;
            }
        }

        // Adapters are notified first, then totalPike recomputes farmWater_ and cascades into the
        // requirement and balance figures.
        setListPikeDefault();
        totalPike();
    }

    /**
     * Loads all stored data for the mode: Sancharana rows, Pike rows, Vihir rows and the saved
     * bean's inputs, then restores the three radio answers. updateUI also calls it to reload
     * everything.
     */
    private void setData() {

        // Replaces the list object. totalSaveWaterBefore then recomputes stoppedWater from the new
        // rows and cascades into setTotalWaterSave.
        mDataListSanraachana = presenter.getAllWaterSancharana(from);
        setListSanrachana();
        totalSaveWaterBefore();

        setPikeListSectionwise();

        // The Vihir list is replaced as well. setListVihir then renumbers the rows and notifies
        // the adapter.
        mDataListVihir = presenter.getAllVihir(from);
        // The preference bean's Vihir number is applied first. In the first mode, the presenter
        // bean's value below overwrites it when that bean exists.
        if (App.getPreferenceHelper().getWaterBudgetBean() != null)
            edtVihirNumber.setText(App.getPreferenceHelper().getWaterBudgetBean().getVihirNumber());

        setListVihir();

        WaterBudgetBean object = null;
        // Both modes take area and population from the village data. Only the first mode restores
        // the date, meter, rain register, place and Vihir fields; the second mode reads the "2"
        // getters from the proposed bean.
        if (from == 1) {
            edtTotalArea.setText(presenter.getVillageData().getVillage_area());
            edtPopulation.setText(presenter.getVillageData().getVillage_population());
            object = presenter.getWaterBudgetBean();
            if (object != null) {
                edtTotalRain.setText(Utils.getString(object.getTotalRain1()));
                chkMeterSetup.setChecked(object.getMeterSetup());
                chkRainRegister.setChecked(object.getRainRegister());
                edtAnimalCount.setText(Utils.getString(object.getAnimalCount1()));
                edtShelyaCount.setText(Utils.getString(object.getShelyaCount1()));
                edtPoultryCount.setText(Utils.getString(object.getPoultryCount1()));
                edtOtherBusiness.setText(Utils.getString(object.getOtherBusiness1()));
                edtConstruction.setText(Utils.getString(object.getConstruction1()));
                // An empty stored date shows just the label and " : ", which matches the prefix
                // showDateDiglog writes before a chosen date.
                if (TextUtils.isEmpty(object.getDate()))
                    txtActivityDate.setText(new StringBuffer(getString(R.string.water_budget_date)).append(" : "));
                else
                    txtActivityDate.setText(object.getDate());

                if (TextUtils.isEmpty(object.getNextDate()))
                    txtNextActivityDate.setText(new StringBuffer(getString(R.string.next_water_budget_date)).append(" : "));
                else
                    txtNextActivityDate.setText(object.getNextDate());

                // Stored section totals are shown first. The earlier setText calls have already
                // run setTotalWaterRequired, which replaces these values whenever
                // txtTotalWaterSave has text.
                txtTotalWaterSectionA.setText(Utils.getString(object.getKharipTotalSectionA()));
                txtTotalWaterSectionB.setText(Utils.getString(object.getRabbiTotalSectionB()));
                edtPlaceName.setText(object.getPresentWhere());

                edtVihirNumber.setText(Utils.getString(object.getVihirNumber()));
            }
        } else {
            edtTotalArea.setText(presenter.getVillageData().getVillage_area());
            edtPopulation.setText(presenter.getVillageData().getVillage_population());
            object = presenter.getWaterBudgetBeanProposed();
            if (object != null) {
                edtTotalRain.setText(Utils.getString(object.getTotalRain2()));
                edtAnimalCount.setText(Utils.getString(object.getAnimalCount2()));
                edtShelyaCount.setText(Utils.getString(object.getShelyaCount2()));
                edtPoultryCount.setText(Utils.getString(object.getPoultryCount2()));
                edtOtherBusiness.setText(Utils.getString(object.getOtherBusiness2()));
                edtConstruction.setText(Utils.getString(object.getConstruction2()));
                txtTotalWaterSectionA.setText(Utils.getString(object.getKharipTotalSectionA()));
                txtTotalWaterSectionB.setText(Utils.getString(object.getRabbiTotalSectionB()));
            }
        }

        // Only exact matches, ignoring case, of the two strings getAnwser produces move a radio
        // group. Any other stored value leaves the group unchecked and the code at 0, which
        // getAnwser would save as the second string.
        if (object != null) {
            if ("होय".equalsIgnoreCase(object.getIsPresent())) {
                rdoDisplayGroup.check(R.id.display_yes);
                display = 1;
            } else if ("नाही".equalsIgnoreCase(object.getIsPresent())) {
                rdoDisplayGroup.check(R.id.display_no);
                display = 2;
            }

            if ("होय".equalsIgnoreCase(object.getQuestion1())) {
                rdoQuestion1Group.check(R.id.question1_yes);
                question1 = 1;
            } else if ("नाही".equalsIgnoreCase(object.getQuestion1())) {
                rdoQuestion1Group.check(R.id.question1_no);
                question1 = 2;
            }

            if ("होय".equalsIgnoreCase(object.getQuestion2())) {
                rdoQuestion2Group.check(R.id.question2_yes);
                question2 = 1;
            } else if ("नाही".equalsIgnoreCase(object.getQuestion2())) {
                rdoQuestion2Group.check(R.id.question2_no);
                question2 = 2;
            }
        }
    }


    /**
     * Builds a multi-line summary of twelve presenter volumes, each shown divided by 10000, and
     * accumulates their raw sum. For example, a raw 25000 appears as 2.5 in its line, and the sum
     * is divided by 10000 once at the end.
     */
    private void setMojMapValues() {
        String name = getString(R.string.cct) + (presenter.getVolumeMojMapManopower("सलग समपातळी चर (CCT)") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume = presenter.getVolumeMojMapManopower("सलग समपातळी चर (CCT)");

        name += "\n\n" + getString(R.string.cct_wat) + (presenter.getVolumeMojMapManopower("खोल सलग समपातळी चर (Deep CCT / WAT)") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("खोल सलग समपातळी चर (Deep CCT / WAT)");


        name += "\n\n" + getString(R.string.wadt) + (presenter.getVolumeMojMapManopower("जलशोषक चर (WADT)") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("जलशोषक चर (WADT)");


        name += "\n\n" + getString(R.string.compartment_bunding) + " : " + (presenter.getVolumeMojMapManopower("कंपार्टमेंट बंडींग") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("कंपार्टमेंट बंडींग");

        name += "\n\n" + getString(R.string.cuntorr_graded_bunding) + (presenter.getVolumeMojMapManopower("कंटूर ग्रेडेड बंडींग") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("कंटूर ग्रेडेड बंडींग");


        name += "\n\n" + getString(R.string.in_out_farm_pond) + (presenter.getVolumeMojMapManopower("इनलेट आउटलेट शेततळे") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("इनलेट आउटलेट शेततळे");

        name += "\n\n" + getString(R.string.small_soil_bond) + (presenter.getVolumeMojMapManopower("लहान माती बंधारा") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("लहान माती बंधारा");


        name += "\n\n" + getString(R.string.lbs_sgp) + (presenter.getVolumeMojMapManopower("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)");

        name += "\n\n" + getString(R.string.gabian_bond) + (presenter.getVolumeMojMapManopower("गॅबियन बंधारा") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("गॅबियन बंधारा");


        name += "\n\n" + getString(R.string.soil_bond) + (presenter.getVolumeMojMapManopower("माती नाला बांध") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("माती नाला बांध");

        name += "\n\n" + getString(R.string.cement_bond) + (presenter.getVolumeMojMapManopower("सिमेंट नाला बांध") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("सिमेंट नाला बांध");


        name += "\n\n" + getString(R.string.nala_rundikaran) + (presenter.getVolumeMojMapManopower("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)");

        name += "\n\n" + getString(R.string.vihir_punarbharan) + (presenter.getVolumeMojMapManopower("विहीर पुनर्भरण") / 10000f) + getString(R.string.cr_ltr);
        duringCompitionVolume += presenter.getVolumeMojMapManopower("विहीर पुनर्भरण");

        textDuringCompetition.setText(name);

        // The sum is scaled once, after all twelve additions. Two raw volumes of 25000 and 15000
        // give 40000 / 10000 = 4.0, which setTotalWater adds to the second-mode balance.
        duringCompitionVolume = duringCompitionVolume / 10000;


        textTotalDuringCompetition.setText(String.format("%s%s %s", getString(R.string.total_water_blocked), duringCompitionVolume, getString(R.string.cr_liter)));
    }

    /**
     * Refreshes only the adapter for currentSection when that value is a valid section string, or
     * otherwise all eight. It does not change the lists and does not recompute totals.
     */
    private void setListPikeDefault() {
        if (Utils.isValidString(currentSection)) {
            switch (currentSection) {

                case "1.a":
                    adapterPike_1a.notifyDataSetChanged();
                    break;
                case "1.b":
                    adapterPike_1b.notifyDataSetChanged();
                    break;
                case "2.a":
                    adapterPike_2a.notifyDataSetChanged();
                    break;
                case "2.b":
                    adapterPike_2b.notifyDataSetChanged();
                    break;
                case "3.a":
                    adapterPike_3a.notifyDataSetChanged();
                    break;
                case "3.b":
                    adapterPike_3b.notifyDataSetChanged();
                    break;
                case "4.a":
                    adapterPike_4a.notifyDataSetChanged();
                    break;
                case "4.b":
                    adapterPike_4b.notifyDataSetChanged();
                    break;
            }
        } else {
            adapterPike_1a.notifyDataSetChanged();
            adapterPike_1b.notifyDataSetChanged();
            adapterPike_2a.notifyDataSetChanged();
            adapterPike_2b.notifyDataSetChanged();
            adapterPike_3a.notifyDataSetChanged();
            adapterPike_3b.notifyDataSetChanged();
            adapterPike_4a.notifyDataSetChanged();
            adapterPike_4b.notifyDataSetChanged();
        }
    }

    /**
     * Appends a Pike row created by the dialog to the list for currentSection, refreshes that
     * adapter, and then recomputes all section totals through totalPike.
     */
    private void setListPike(WaterBudgetPike mObject) {
        if (Utils.isValidString(currentSection)) {
            switch (currentSection) {

                case "1.a":
                    mDataListPike_1a.add(mObject);
                    adapterPike_1a.notifyDataSetChanged();
                    break;
                case "1.b":
                    // In the ".b" sections only, adding the first row shows crop_added_message
                    // before the row is appended. Later adds to the same list do not show it.
                    if (mDataListPike_1b.size() == 0)
                        showAlert(App.getInstance().getString(R.string.crop_added_message));
                    mDataListPike_1b.add(mObject);
                    adapterPike_1b.notifyDataSetChanged();
                    break;
                case "2.a":
                    mDataListPike_2a.add(mObject);
                    adapterPike_2a.notifyDataSetChanged();
                    break;
                case "2.b":
                    if (mDataListPike_2b.size() == 0)
                        showAlert(App.getInstance().getString(R.string.crop_added_message));
                    mDataListPike_2b.add(mObject);
                    adapterPike_2b.notifyDataSetChanged();
                    break;
                case "3.a":
                    mDataListPike_3a.add(mObject);
                    adapterPike_3a.notifyDataSetChanged();
                    break;
                case "3.b":
                    if (mDataListPike_3b.size() == 0)
                        showAlert(App.getInstance().getString(R.string.crop_added_message));
                    mDataListPike_3b.add(mObject);
                    adapterPike_3b.notifyDataSetChanged();
                    break;
                case "4.a":
                    mDataListPike_4a.add(mObject);
                    adapterPike_4a.notifyDataSetChanged();
                    break;
                case "4.b":
                    if (mDataListPike_4b.size() == 0)
                        showAlert(App.getInstance().getString(R.string.crop_added_message));
                    mDataListPike_4b.add(mObject);
                    adapterPike_4b.notifyDataSetChanged();
                    break;
            }
        } else {
            // Without a valid currentSection, mObject is not added anywhere; the adapters are only
            // refreshed and totals recomputed.
            adapterPike_1a.notifyDataSetChanged();
            adapterPike_1b.notifyDataSetChanged();
            adapterPike_2a.notifyDataSetChanged();
            adapterPike_2b.notifyDataSetChanged();
            adapterPike_3a.notifyDataSetChanged();
            adapterPike_3b.notifyDataSetChanged();
            adapterPike_4a.notifyDataSetChanged();
            adapterPike_4b.notifyDataSetChanged();
        }

        totalPike();
    }


    /**
     * Notifies only when the list has rows. Emptying the list through this method would leave the
     * adapter showing its previous rows.
     */
    private void setListSanrachana() {
        if (mDataListSanraachana.size() > 0) {
            adapterSanraachana.notifyDataSetChanged();
        }
    }

    /**
     * Sums the Sancharana STORAGE values into stoppedWater, shows or hides the saved-water block,
     * and then recomputes the available water. Blank STORAGE values are skipped, so a new row with
     * STORAGE "" adds nothing.
     */
    public void totalSaveWaterBefore() {

        stoppedWater = 0.0;
        for (int i = 0; i < mDataListSanraachana.size(); i++) {
            WaterBudgetSancharana mBean = mDataListSanraachana.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                // A STORAGE value that passes isValidString but is not numeric makes parseDouble
                // throw out of this method, because there is no catch here.
                stoppedWater += Double.parseDouble(mBean.getSTORAGE());
            }
        }

        // A total of exactly zero hides the block. For example, rows of "12.5" and "-12.5" would
        // hide it even though the rows exist.
        if (stoppedWater != 0) {
            totalSaveWaterBefore.setVisibility(View.VISIBLE);
            txtWaterSave.setText(String.valueOf(stoppedWater));

        } else {
            totalSaveWaterBefore.setVisibility(View.GONE);
        }
        // Always cascades into setTotalWaterSave, so structure changes flow on into the available
        // and balance figures.
        setTotalWaterSave();

    }

    /**
     * Recomputes all eight section totals from their lists. Each section's layout is shown only
     * when its total is nonzero, and the method finishes by recomputing the requirement.
     */
    public void totalPike() {

        // All eight are reset before summing, so a row removed from any list no longer counts
        // after the next call.
        farmWater_1a = farmWater_1b = farmWater_2a = farmWater_2b = farmWater_3a = farmWater_3b = farmWater_4a = farmWater_4b = 0.0;
        for (int i = 0; i < mDataListPike_1a.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_1a.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_1a += Double.parseDouble(mBean.getSTORAGE());
            }
        }

        // For example, two 1.a rows with STORAGE "60.0" and "30.0" give farmWater_1a = 90.0, so
        // the 1.a layout becomes visible showing "90.0".
        if (farmWater_1a != 0) {
            layoutWaterPike_1a.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_1a.setText(String.valueOf(farmWater_1a));
        } else {
            layoutWaterPike_1a.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_1b.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_1b.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_1b += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_1b != 0) {
            layoutWaterPike_1b.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_1b.setText(String.valueOf(farmWater_1b));
        } else {
            layoutWaterPike_1b.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_2a.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_2a.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_2a += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_2a != 0) {
            layoutWaterPike_2a.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_2a.setText(String.valueOf(farmWater_2a));
        } else {
            layoutWaterPike_2a.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_2b.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_2b.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_2b += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_2b != 0) {
            layoutWaterPike_2b.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_2b.setText(String.valueOf(farmWater_2b));
        } else {
            layoutWaterPike_2b.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_3a.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_3a.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_3a += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_3a != 0) {
            layoutWaterPike_3a.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_3a.setText(String.valueOf(farmWater_3a));
        } else {
            layoutWaterPike_3a.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_3b.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_3b.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_3b += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_3b != 0) {
            layoutWaterPike_3b.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_3b.setText(String.valueOf(farmWater_3b));
        } else {
            layoutWaterPike_3b.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_4a.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_4a.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_4a += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_4a != 0) {
            layoutWaterPike_4a.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_4a.setText(String.valueOf(farmWater_4a));
        } else {
            layoutWaterPike_4a.setVisibility(View.GONE);
        }

        for (int i = 0; i < mDataListPike_4b.size(); i++) {
            WaterBudgetPike mBean = mDataListPike_4b.get(i);
            if (Utils.isValidString(mBean.getSTORAGE())) {
                farmWater_4b += Double.parseDouble(mBean.getSTORAGE());
            }
        }
        if (farmWater_4b != 0) {
            layoutWaterPike_4b.setVisibility(View.VISIBLE);
            txtTotalWaterRequireForFarm_4b.setText(String.valueOf(farmWater_4b));
        } else {
            layoutWaterPike_4b.setVisibility(View.GONE);
        }

        // Cascades into the requirement and balance, so every Pike add or removal changes
        // txtTotalWaterRequire and the section A and B figures.
        setTotalWaterRequired();
    }

    /**
     * The same WatchText logic runs for all eight inputs; the EditText passed in is only used for
     * the "." fix-up. The locked area and population fields are watched too, so filling them in
     * code recalculates.
     */
    private void addTextChangedListener() {
        edtTotalRain.addTextChangedListener(new WatchText(edtTotalRain));
        edtTotalArea.addTextChangedListener(new WatchText(edtTotalArea));
        edtAnimalCount.addTextChangedListener(new WatchText(edtAnimalCount));
        edtPopulation.addTextChangedListener(new WatchText(edtPopulation));
        edtShelyaCount.addTextChangedListener(new WatchText(edtShelyaCount));
        edtPoultryCount.addTextChangedListener(new WatchText(edtPoultryCount));
        edtConstruction.addTextChangedListener(new WatchText(edtConstruction));
        edtOtherBusiness.addTextChangedListener(new WatchText(edtOtherBusiness));
    }

    /**
     * Replaces the toolbar title with a custom TextView and binds imgBack from the toolbar.
     * setClickListener depends on that binding.
     */
    private void setActionbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView title123 = toolbar.findViewById(R.id.toolbar_title);
        title123.setText(title);
        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
    }

    /**
     * Each tap logs an analytics event and then acts. The Pike buttons open the dialog for their
     * crop list and record the target section.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_back_clicked));
                finish();
                break;
            case R.id.btn_submit:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_submit_clicked));
                saveToDB();
                break;
            case R.id.btnNewSanrachana:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newSancharana_clicked));
                showListDialog(1);
                break;
            case R.id.btnNewPike_1a:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                // show() returns before the user picks anything, so currentSection is set here
                // before the dialog's item callback reads it.
                showListDialog(2);
                currentSection = "1.a";
                break;
            case R.id.btnNewPike_1b:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                showListDialog(2);
                currentSection = "1.b";
                break;
            case R.id.btnNewPike_2a:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                // Dialog ids map to the PikeConstants lists: 2 for sections 1.a and 1.b, 3 for the
                // 2.x sections, 4 for the 3.x sections, and 5 for the 4.x sections.
                showListDialog(3);
                currentSection = "2.a";
                break;
            case R.id.btnNewPike_2b:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                showListDialog(3);
                currentSection = "2.b";
                break;
            case R.id.btnNewPike_3a:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                showListDialog(4);
                currentSection = "3.a";
                break;
            case R.id.btnNewPike_3b:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                showListDialog(4);
                currentSection = "3.b";
                break;
            case R.id.btnNewPike_4a:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                showListDialog(5);
                currentSection = "4.a";
                break;
            case R.id.btnNewPike_4b:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                showListDialog(5);
                currentSection = "4.b";
                break;
            case R.id.btnNewVihir:

                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_btn_newPike_clicked));
                // This branch logs the same event name as the Pike add buttons.
                addVihir();
                break;
            case R.id.txt_activity_date:
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_txt_activity_date_clicked));
                // Both date texts share one picker. The view passed in decides the label and the
                // allowed date range.
                showDateDiglog(txtActivityDate);
                break;
            case R.id.txt_next_activity_date:
                Utils.trackAppEvent(App.getInstance().getString(R.string.water_budget_activity_txt_next_activity_date_clicked));
                showDateDiglog(txtNextActivityDate);
                break;
        }
    }

    /**
     * Adds an empty Vihir row. The first row is always allowed; later rows are allowed only when
     * the last row has both name/location and water level filled. New rows carry today's date,
     * IS_SYNCH "false" and the current mode.
     */
    private void addVihir() {
        if (mDataListVihir.size() > 0) {
            if (Utils.isValidString(mDataListVihir.get(mDataListVihir.size() - 1).getFARMER_NAME_LOCATION())
                    && Utils.isValidString(mDataListVihir.get(mDataListVihir.size() - 1).getWATER_LEVEL())) {
                WaterBudgetVihir mBean = new WaterBudgetVihir();
                mBean.setDATE(Utils.getCurrentDate());
                mBean.setIS_SYNCH("false");
                mBean.setFARMER_NAME_LOCATION("");
                mBean.setWATER_LEVEL("");
                mBean.setFROM(String.valueOf(from));
                // Each added row bumps a counter in preferences, even though the row itself does
                // not store that counter.
                App.getPreferenceHelper().putVihirId(App.getPreferenceHelper().getVihirId() + 1);
                mDataListVihir.add(mBean);
                setListVihir();
            } else {
                // Blocks the add when the last row is incomplete. The earlier rows are not
                // checked.
                showAlert("Please enter previous Vihir details...");
            }
        } else {
            WaterBudgetVihir mBean = new WaterBudgetVihir();
            mBean.setDATE(Utils.getCurrentDate());
            mBean.setIS_SYNCH("false");
            mBean.setFARMER_NAME_LOCATION("");
            mBean.setWATER_LEVEL("");
            mBean.setFROM(String.valueOf(from));
            App.getPreferenceHelper().putVihirId(App.getPreferenceHelper().getVihirId() + 1);
            mDataListVihir.add(mBean);
            setListVihir();
        }
    }

    /**
     * Opens a picker set to today. The activity date cannot be later than today and the next date
     * cannot be earlier. The chosen date is written as "label : yyyy-MM-dd".
     */
    private void showDateDiglog(final TextView textView) {
        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        final int mMonth = c.get(Calendar.MONTH);
        final int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // Both today and the picked date are parsed only for the log lines. The before()
                // result does not affect the text that is set.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date currentDate = null;
                Date selectedDate = null;
                try {
                    // Calendar and DatePicker months both count from 0, hence the + 1. For
                    // example, month 2 and day 7 become "03" and "07".
                    currentDate = sdf.parse(mYear + "-" + getDateInTwoDigits(mMonth + 1) + "-" +
                            getDateInTwoDigits(mDay));
                    selectedDate = sdf.parse(year + "-" + getDateInTwoDigits(monthOfYear + 1) + "-" +
                            getDateInTwoDigits(dayOfMonth));
                    Log.i("currentDate", currentDate.toString());
                    Log.i("seletecDate", selectedDate.toString());
                    Log.i("Is Date Before", "" + selectedDate.before(currentDate));

                    // The id picks the label, so a date text always carries its own label prefix.
                    // saveToDB and storeData pass that full text on as the date.
                    if (textView.getId() == R.id.txt_activity_date) {
                        textView.setText(String.format(Locale.US, "%s : %d-%s-%s", getString(R.string.water_budget_date), year, getDateInTwoDigits((monthOfYear + 1)),
                                getDateInTwoDigits(dayOfMonth)));
                    } else {
                        textView.setText(String.format(Locale.US, "%s : %d-%s-%s", getString(R.string.next_water_budget_date), year, getDateInTwoDigits((monthOfYear + 1)),
                                getDateInTwoDigits(dayOfMonth)));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);

        // c still holds the current time, so this bound is today: a maximum for the activity date
        // and a minimum for the next date.
        if (textView.getId() == R.id.txt_activity_date) {
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12". Values of 100 or more are returned
     * unchanged.
     */
    private String getDateInTwoDigits(int day) {
        if (day < 10)
            return "0" + day;
        else
            return "" + day;
    }

    /**
     * With a network, validates the Vihir count, builds the JSON payload and hands it to
     * presenter.addWaterBudget. Without one, it saves locally with isSynch "false" and never
     * builds JSON.
     */
    private void saveToDB() {
        if (Utils.isNetworkAvailable(WaterBudgetActivity.this)) {
            try {
                // The entered Vihir number is rounded before comparing. For example, "2.4" rounds
                // to 2, so three rows are rejected and two are allowed. An empty number skips the
                // check.
                if (Utils.isValidString(edtVihirNumber.getText().toString())
                        && mDataListVihir.size() > Math.round(Double.parseDouble(edtVihirNumber.getText().toString()))) {
                    showAlert("Entered Vihirs are greater than total Vihirs...");
                    return;
                }
            } catch (Exception e) {
                // Non-numeric Vihir input makes parseDouble throw. The user then sees the
                // check-fields alert and nothing is sent.
                showAlert(getString(R.string.check_fields));
                e.printStackTrace();
                return;
            }

            try {
                String Id = "";
                String type = "";
                // The stored record id and the budget type label depend on the mode. The id is
                // also passed to addWaterBudget.
                if (from == 1) {
                    Id = presenter.getWaterBudgetId1();
                    type = App.getInstance().getString(R.string.water_budget_mr);
                } else {
                    Id = presenter.getWaterBudgetId2();
                    type = App.getInstance().getString(R.string.proposed_water_budget_mr);
                }

                JsonArray listWaterBudget = new JsonArray();
                JsonObject waterBudget = new JsonObject();
                JsonObject value1 = new JsonObject();

                // Every wrapper object in the payload carries "check" set to "1" for the first
                // mode and "2" otherwise, next to its data object.
                if (from == 1) {
                    value1.addProperty("check", "1");
                } else {
                    value1.addProperty("check", "2");
                }

                // The Id property is added only when an id is stored for this mode, so a first
                // submit sends the budget without one.
                if (Id.length() != 0)
                    waterBudget.addProperty("Id", Id);

                waterBudget.addProperty("Village__c", presenter.getVillageData().getVillage_ID());
                waterBudget.addProperty("Water_Budget_Type__c", type);

                // Text fields are sent as trimmed strings with no numeric parsing, so empty inputs
                // go out as empty strings.
                waterBudget.addProperty("Rain__c", edtTotalRain.getText().toString().trim());
                waterBudget.addProperty("Area__c", edtTotalArea.getText().toString().trim());
                waterBudget.addProperty("Total_Rainwater__c", txtCalculatedWater.getText().toString().trim());

                waterBudget.addProperty("Bashpibhavan__c", edtBashpibhavan.getText().toString().trim());
                waterBudget.addProperty("Bhujal__c", edtBujal.getText().toString().trim());
                waterBudget.addProperty("Maaticha_Olava__c", edtMatichaOolava.getText().toString().trim());
                waterBudget.addProperty("Wahun_Janaare_Paani__c", edtVahunJanarePani.getText().toString().trim());

                waterBudget.addProperty("Population__c", edtPopulation.getText().toString().trim());

                // These are the computed volumes from the four text views, not the percentage
                // inputs that are sent just above.
                waterBudget.addProperty("Bashpibhavan_Percentage__c", txtBashpibhavan.getText().toString().trim());
                waterBudget.addProperty("Bhujal_Percentage__c", txtBujal.getText().toString().trim());
                waterBudget.addProperty("Maaticha_Olava_Percentage__c", txtMatichaOolava.getText().toString().trim());
                waterBudget.addProperty("Wahun_Janaare_Paani_Percentage__c", txtVahunJanarePani.getText().toString().trim());

                waterBudget.addProperty("Shelya__c", edtShelyaCount.getText().toString().trim());
                waterBudget.addProperty("Poultry__c", edtPoultryCount.getText().toString().trim());
                waterBudget.addProperty("Animal_Population__c", edtAnimalCount.getText().toString().trim());
                waterBudget.addProperty("Other_Business__c", edtOtherBusiness.getText().toString().trim());
                waterBudget.addProperty("Construction__c", edtConstruction.getText().toString().trim());
                waterBudget.addProperty("Date__c", txtActivityDate.getText().toString());
                waterBudget.addProperty("NextDate__c", txtNextActivityDate.getText().toString());

                waterBudget.addProperty("place_name__c", edtPlaceName.getText().toString());
                // Radio codes go through getAnwser, so an unanswered question (0) is sent as the
                // same string as the second button.
                waterBudget.addProperty("is_displayed__c", getAnwser(display));
                waterBudget.addProperty("Question1__c", getAnwser(question1));
                waterBudget.addProperty("Question2__c", getAnwser(question2));

                waterBudget.addProperty("Available_Water__c", txtTotalWaterSave.getText().toString());
                waterBudget.addProperty("water_taleband__c", txtTotalWater.getText().toString());
                waterBudget.addProperty("Total_water_need__c", txtTotalWaterRequire.getText().toString());
                waterBudget.addProperty("kharip_hangam_taleband__c", txtTotalWaterSectionA.getText().toString());
                waterBudget.addProperty("rabbi_hangam_taleband__c", txtTotalWaterSectionB.getText().toString());

                //for mr only

                if (from == 1) {
                    // Only the first mode adds the meter and rain-register flags, as booleans,
                    // together with the Vihir number.
                    waterBudget.addProperty("Gawat_Jalmapak_Yantra__c", chkMeterSetup.isChecked());
                    waterBudget.addProperty("Rain_Register__c", chkRainRegister.isChecked());
                    waterBudget.addProperty("Vihir_Number__c", edtVihirNumber.getText().toString().trim());
                }

                // listWaterBudget always holds exactly one wrapper, whose "wBudget" is the object
                // built above.
                value1.add("wBudget", waterBudget);
                listWaterBudget.add(value1);

                JsonArray listWaterBudgetRemedy = new JsonArray();
                // Sancharana rows come first in the remedy array, each with a fixed
                // Remedy_Type__c. addPikeToJsonObject then appends the Pike rows to the same
                // array.
                for (int i = 0; i < mDataListSanraachana.size(); i++) {
                    WaterBudgetSancharana object = mDataListSanraachana.get(i);
                    JsonObject remedy = new JsonObject();
                    JsonObject valueRemedy = new JsonObject();

                    if (from == 1) {
                        valueRemedy.addProperty("check", "1");
                    } else {
                        valueRemedy.addProperty("check", "2");
                    }

                    remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
                    remedy.addProperty("Remedy_Count__c", object.getCOUNT());
                    remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
                    remedy.addProperty("Remedy_Type__c", "उपचार");


                    // TYPE "11" sends the row's own NAME. Any other TYPE is parsed as an index
                    // into the type labels; for example, TYPE "3" sends label 3. A non-numeric or
                    // out-of-range TYPE throws into the outer catch.
                    if (object.getTYPE().equalsIgnoreCase("11")) {
                        remedy.addProperty("Name", object.getNAME());
                    } else {
                        remedy.addProperty("Name", mSancharanaTypeSancharana.get(Integer.parseInt(object.getTYPE())));
                    }

                    valueRemedy.add("wRemedy", remedy);
                    listWaterBudgetRemedy.add(valueRemedy);
                }


                //Pike
                listWaterBudgetRemedy = addPikeToJsonObject(listWaterBudgetRemedy);

                // The top-level object has two arrays, plus the two Vihir arrays added below in
                // the first mode only.
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("listWaterBudget", listWaterBudget);
                jsonObject.add("listWaterBudgetRemedy", listWaterBudgetRemedy);

                // The Vihir number wrapper is added only when a number was entered. It carries the
                // preference bean's Vihir id when one is stored.
                if (from == 1) {
                    if (Utils.isValidString(edtVihirNumber.getText().toString())) {
                        JsonObject vihirDetails = new JsonObject();
                        JsonObject valVihirDetails = new JsonObject();
                        //Vihir
                        vihirDetails.addProperty("Vihir_Number__c", edtVihirNumber.getText().toString());

                        if (App.getPreferenceHelper().getWaterBudgetBean() != null && Utils.isValidString(App.getPreferenceHelper().getWaterBudgetBean().getVihirId()))
                            vihirDetails.addProperty("Id", App.getPreferenceHelper().getWaterBudgetBean().getVihirId());

                        valVihirDetails.addProperty("check", String.valueOf(from));
                        valVihirDetails.add("vDetails", vihirDetails);

                        JsonArray listVihirDetails = new JsonArray();
                        listVihirDetails.add(valVihirDetails);
                        jsonObject.add("listVihirDetails", listVihirDetails);
                    }

                    // Each Vihir row becomes a "gDetails" wrapper with name/location and water
                    // level. The row's date and index are not sent.
                    if (mDataListVihir.size() > 0) {
                        //Gawatil Vihir
                        JsonArray listGawatilVihirDetails = new JsonArray();
                        for (int i = 0; i < mDataListVihir.size(); i++) {
                            WaterBudgetVihir vihirObject = mDataListVihir.get(i);

                            JsonObject gDetails = new JsonObject();
                            JsonObject valGDetails = new JsonObject();

                            gDetails.addProperty("Farmer_name_location__c", vihirObject.getFARMER_NAME_LOCATION());
                            gDetails.addProperty("water_level__c", vihirObject.getWATER_LEVEL());

                            valGDetails.addProperty("check", String.valueOf(from));
                            valGDetails.add("gDetails", gDetails);
                            listGawatilVihirDetails.add(valGDetails);
                        }
                        jsonObject.add("listGawatilVihirDetails", listGawatilVihirDetails);
                    }
                }


                // Hands off the payload, the mode and the record id. What happens after the
                // request is decided by the presenter.
                presenter.addWaterBudget(from, jsonObject, Id);
            } catch (Exception e) {
                // A failure while building the payload is only printed; no alert is shown and
                // addWaterBudget is not called.
                e.printStackTrace();
            }
        } else {
            // Offline path: the data is kept with isSynch "false", which also makes storeData
            // rewrite the local row tables.
            storeData("false");
        }
    }


    /**
     * Writes every Pike row of the eight lists through the presenter. When the flag is set, each
     * row is written a second time with FROM "2".
     */
    private void addPikeToDb(Boolean addOneMoreDay) {
        for (int i = 0; i < mDataListPike_1a.size(); i++) {
            presenter.addWaterPike(mDataListPike_1a.get(i));

            // The second write reuses the same list element after setFROM("2"), so that element
            // keeps FROM "2" in memory after the loop.
            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_1a.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_1b.size(); i++) {
            presenter.addWaterPike(mDataListPike_1b.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_1b.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_2a.size(); i++) {
            presenter.addWaterPike(mDataListPike_2a.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_2a.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_2b.size(); i++) {
            presenter.addWaterPike(mDataListPike_2b.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_2b.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_3a.size(); i++) {
            presenter.addWaterPike(mDataListPike_3a.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_3a.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_3b.size(); i++) {
            presenter.addWaterPike(mDataListPike_3b.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_3b.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_4a.size(); i++) {
            presenter.addWaterPike(mDataListPike_4a.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_4a.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }

        for (int i = 0; i < mDataListPike_4b.size(); i++) {
            presenter.addWaterPike(mDataListPike_4b.get(i));

            if (addOneMoreDay) {
                WaterBudgetPike data = mDataListPike_4b.get(i);
                data.setFROM(String.valueOf(2));
                presenter.addWaterPike(data);
            }
        }
    }

    /**
     * Copies the current form into the stored bean for the mode and saves it. When isSynch is
     * "false" (ignoring case), it also rewrites the local row tables. It always ends by showing a
     * saved alert and finishing the activity.
     */
    public void storeData(String isSynch) {

        if (from == 1) {
            // Starts from the stored bean when one exists, so bean fields not written below keep
            // their earlier values.
            WaterBudgetBean saveObject = presenter.getWaterBudgetBean();
            if (saveObject == null)
                saveObject = new WaterBudgetBean();


            saveObject.setTotalAvailablePaani(txtTotalWaterSave.getText().toString());
            saveObject.setPaaniTaleband(txtTotalWater.getText().toString());
            saveObject.setTotalPaaniNeed(txtTotalWaterRequire.getText().toString());

            // The first mode fills both the "1" and "2" variants of each input from the same
            // field, seeding the second mode's values with the first mode's current inputs.
            saveObject.setTotalRain1(edtTotalRain.getText().toString().trim());
            saveObject.setTotalArea1(edtTotalArea.getText().toString().trim());
            saveObject.setTotalRain2(edtTotalRain.getText().toString().trim());
            saveObject.setTotalArea2(edtTotalArea.getText().toString().trim());
            saveObject.setCalculatedRain1(txtCalculatedWater.getText().toString().trim());
            saveObject.setCalculatedRain2(txtCalculatedWater.getText().toString().trim());

            saveObject.setBashpibhavan1(edtBashpibhavan.getText().toString().trim());
            saveObject.setMatichaOolava1(edtMatichaOolava.getText().toString().trim());
            saveObject.setBujal1(edtBujal.getText().toString().trim());
            saveObject.setVahunJanarePani1(edtVahunJanarePani.getText().toString().trim());

            saveObject.setBashpibhava2(edtBashpibhavan.getText().toString().trim());
            saveObject.setMatichaOolava2(edtMatichaOolava.getText().toString().trim());
            saveObject.setBujal2(edtBujal.getText().toString().trim());
            saveObject.setVahunJanarePani2(edtVahunJanarePani.getText().toString().trim());

            saveObject.setBashpibhavanPercentage1(txtBashpibhavan.getText().toString().trim());
            saveObject.setMatichaOolavaPercentage1(txtMatichaOolava.getText().toString().trim());
            saveObject.setBujalPercentage1(txtBujal.getText().toString().trim());
            saveObject.setVahunJanarePaniPercentage1(txtVahunJanarePani.getText().toString().trim());

            saveObject.setBashpibhavanPercentage2(txtBashpibhavan.getText().toString().trim());
            saveObject.setMatichaOolavaPercentage2(txtMatichaOolava.getText().toString().trim());
            saveObject.setBujalPercentage2(txtBujal.getText().toString().trim());
            saveObject.setVahunJanarePaniPercentage2(txtVahunJanarePani.getText().toString().trim());

            saveObject.setPopulation1(edtPopulation.getText().toString().trim());
            saveObject.setAnimalCount1(edtAnimalCount.getText().toString().trim());

            saveObject.setPopulation2(edtPopulation.getText().toString().trim());
            saveObject.setAnimalCount2(edtAnimalCount.getText().toString().trim());

            saveObject.setShelyaCount1(edtShelyaCount.getText().toString().trim());
            saveObject.setPoultryCount1(edtPoultryCount.getText().toString().trim());

            saveObject.setShelyaCount2(edtShelyaCount.getText().toString().trim());
            saveObject.setPoultryCount2(edtPoultryCount.getText().toString().trim());

            saveObject.setOtherBusiness1(edtOtherBusiness.getText().toString().trim());
            saveObject.setConstruction1(edtConstruction.getText().toString().trim());

            saveObject.setOtherBusiness2(edtOtherBusiness.getText().toString().trim());
            saveObject.setConstruction2(edtConstruction.getText().toString().trim());

            saveObject.setDate(txtActivityDate.getText().toString());
            saveObject.setNextDate(txtNextActivityDate.getText().toString());

            saveObject.setPresentWhere(edtPlaceName.getText().toString());
            saveObject.setIsPresent(getAnwser(display));
            saveObject.setQuestion1(getAnwser(question1));
            saveObject.setQuestion2(getAnwser(question2));

            saveObject.setMeterSetup(chkMeterSetup.isChecked());
            saveObject.setRainRegister(chkRainRegister.isChecked());
            saveObject.setRabbiTotalSectionB(txtTotalWaterSectionB.getText().toString());
            saveObject.setKharipTotalSectionA(txtTotalWaterSectionA.getText().toString());

            saveObject.setVihirNumber(edtVihirNumber.getText().toString());
            if (App.getPreferenceHelper().getWaterBudgetBean() != null)
                saveObject.setVihirId(App.getPreferenceHelper().getWaterBudgetBean().getVihirId());

            saveObject.setWaterBudgetSynch1(isSynch);
            // The same object is stored as both the first-mode bean and the proposed bean, so
            // after this save getWaterBudgetBeanProposed returns first-mode data.
            presenter.setWaterBudgetBean(saveObject);
            presenter.setWaterBudgetBeanProposed(saveObject);


            // The local tables are rewritten only for unsynced saves. With any other isSynch
            // value, only the bean changes.
            if (isSynch.equalsIgnoreCase("false")) {
                //Sanctharna
                App.getDBInstance().deleteAllWaterBudgetSancharana();
                // All stored Sancharana rows were deleted just before this loop. Each current row
                // is then added twice, with "1" and "2" passed as the second argument.
                for (int i = 0; i < mDataListSanraachana.size(); i++) {
                    presenter.addWaterSancharana(mDataListSanraachana.get(i), String.valueOf(1));
                    presenter.addWaterSancharana(mDataListSanraachana.get(i), String.valueOf(2));
                }

                //Pike
                App.getDBInstance().deleteAllWaterBudgetPike();
                // All stored Pike rows were deleted just before this call, so passing true
                // re-creates them for both modes.
                addPikeToDb(true);

                //Vihir
                if (mDataListVihir != null && mDataListVihir.size() > 0) {
                    // Stored Vihir rows for mode 1 are replaced only when the list has rows. An
                    // empty list leaves the old stored rows in place.
                    presenter.deleteAllVihir(1);
                    for (int i = 0; i < mDataListVihir.size(); i++) {
                        WaterBudgetVihir obj = mDataListVihir.get(i);
                        if (obj != null) {
                            obj.setFARMER_NAME_LOCATION(obj.getFARMER_NAME_LOCATION());
                            obj.setWATER_LEVEL(obj.getWATER_LEVEL());
                            obj.setFROM(String.valueOf(from));
                            obj.setIS_SYNCH(String.valueOf(false));
                            presenter.addVihir(obj);
                        }
                    }
                }
            }
        } else {
            // The second mode saves only the "2" fields and the proposed bean, and leaves the
            // first-mode bean unchanged.
            WaterBudgetBean obj = presenter.getWaterBudgetBeanProposed();
            if (obj == null)
                obj = new WaterBudgetBean();

            obj.setTotalAvailablePaani(txtTotalWaterSave.getText().toString());
            obj.setPaaniTaleband(txtTotalWater.getText().toString());
            obj.setTotalPaaniNeed(txtTotalWaterRequire.getText().toString());
            obj.setTotalRain2(edtTotalRain.getText().toString().trim());
            obj.setTotalArea2(edtTotalArea.getText().toString().trim());
            obj.setCalculatedRain2(txtCalculatedWater.getText().toString().trim());
            obj.setBashpibhava2(edtBashpibhavan.getText().toString().trim());
            obj.setMatichaOolava2(edtMatichaOolava.getText().toString().trim());
            obj.setBujal2(edtBujal.getText().toString().trim());
            obj.setVahunJanarePani2(edtVahunJanarePani.getText().toString().trim());

            obj.setBashpibhavanPercentage2(txtBashpibhavan.getText().toString().trim());
            obj.setMatichaOolavaPercentage2(txtMatichaOolava.getText().toString().trim());
            obj.setBujalPercentage2(txtBujal.getText().toString().trim());
            obj.setVahunJanarePaniPercentage2(txtVahunJanarePani.getText().toString().trim());

            obj.setPopulation2(edtPopulation.getText().toString().trim());
            obj.setAnimalCount2(edtAnimalCount.getText().toString().trim());
            obj.setShelyaCount2(edtShelyaCount.getText().toString().trim());
            obj.setPoultryCount2(edtPoultryCount.getText().toString().trim());
            obj.setOtherBusiness2(edtOtherBusiness.getText().toString().trim());
            obj.setConstruction2(edtConstruction.getText().toString().trim());

            obj.setRabbiTotalSectionB(txtTotalWaterSectionB.getText().toString());
            obj.setKharipTotalSectionA(txtTotalWaterSectionA.getText().toString());
            // Only the second sync flag and the proposed display answer are set here. The
            // questions, dates and place are not stored in this mode.
            obj.setWaterBudgetSynch2(isSynch);
            obj.setIsPresentProposed(getAnwser(display));

            presenter.setWaterBudgetBeanProposed(obj);

            //Pike
            if (isSynch.equalsIgnoreCase("false")) {
                // Only mode 2 Pike rows are deleted and re-added. Sancharana and Vihir rows are
                // not touched in this mode.
                presenter.deleteAllWaterBudgetPike(2);
                addPikeToDb(false);
            }

        }
        // Reached on every path through storeData, whether synced or not. The activity closes
        // right after the alert is requested.
        showAlert((from == 1 ? getString(R.string.vartaman_budget_form) : getString(R.string.proposed_water_budget)) + getString(R.string.saved));
        finish();
    }

    /**
     * Appends an empty Sancharana row of the chosen type with COUNT "1" and blank capacity and
     * storage. It does not recompute stoppedWater, so the totals stay the same until STORAGE is
     * set and totalSaveWaterBefore runs.
     */
    private void addNewSanrachana(int sanchranaId) {
        WaterBudgetSancharana mBean = new WaterBudgetSancharana();
        mBean.setDATE(Utils.getCurrentDate());
        mBean.setTYPE(sanchranaId + "");
        mBean.setIS_SYNCH("false");
        mBean.setFROM(from + "");
        mBean.setCOUNT("1");
        mBean.setCAPACITY("");
        mBean.setSTORAGE("");
        mDataListSanraachana.add(mBean);
        setListSanrachana();

    }

    /**
     * Returns the TreeMap keys in its sorted key order. The dialog positions therefore match this
     * order, and the item callback relies on that to find each volume.
     */
    private List<String> getKeyValues(TreeMap<String, Double> typeArrayList) {

        List<String> values = new ArrayList<String>();
        for (Map.Entry<String, Double> entry : typeArrayList.entrySet()) {
            values.add(entry.getKey());
        }
        return values;
    }

    /**
     * Shows a single-choice list. Id 1 lists the Sancharana types; ids 2 to 5 list one
     * PikeConstants map each. Picking an item adds a Sancharana row or a Pike row for
     * currentSection.
     */
    private void showListDialog(final int id) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(WaterBudgetActivity.this);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(WaterBudgetActivity.this, android.R.layout.select_dialog_singlechoice);
        Resources resources = getResources();
        final TreeMap<String, Double> typeArrayList;
        final List<String> typeList;

        // For id 1 the map stays empty, because Sancharana rows need only the position and no
        // volume.
        if (id == 1) {
            typeArrayList = new TreeMap<>();
            typeList = Arrays.asList(resources.getStringArray(R.array.items_array_sancharana_type));
        } else {
            PikeConstants pikeConstants = new PikeConstants();
            if (id == 2) //varshik baar mahi pike
                typeArrayList = pikeConstants.getVarshikBarMahiPikeList();
            else if (id == 3) //Kharip
                typeArrayList = pikeConstants.getKharipPikeList();
            else if (id == 4) //Rabbi
                typeArrayList = pikeConstants.getRabbiList();
            else if (id == 5) //Unhali
                typeArrayList = pikeConstants.getUnhaliPikeList();
            else
                typeArrayList = new TreeMap<>();

            typeList = getKeyValues(typeArrayList);
        }


        // Entry 0 of the Sancharana array is never offered, so dialog position 0 shows array entry
        // 1.
        if (id == 1) {
            for (int i = 0; i < typeList.size(); i++) {
                if (i != 0)
                    arrayAdapter.add(typeList.get(i));
            }
        } else {
            for (int i = 0; i < typeList.size(); i++)
                arrayAdapter.add(typeList.get(i));
        }
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // Adding 1 undoes the skipped entry 0. For example, picking the first item stores
                // TYPE "1", and saveToDB maps TYPE "1" back to array entry 1.
                if (id == 1)
                    addNewSanrachana(which + 1);
                else {
                    // The volume is looked up by the key at the picked position in the sorted key
                    // list.
                    double volume = typeArrayList.get(typeList.get(which));

                    // ".a" sections use 60% of the crop's volume
                    if (currentSection.equals("1.a") || currentSection.equals("2.a")
                            || currentSection.equals("3.a") || currentSection.equals("4.a")) {
                        // For example, a listed volume of 500.0 becomes 300.0 in any ".a" section,
                        // while ".b" sections keep 500.0.
                        volume = volume * 0.6;
                    }
                    addNewPike(which, typeList.get(which), volume);
                }
            }
        });
        builderSingle.show();
    }

    /**
     * Builds a Pike row with COUNT "1", CAPACITY set to the volume and SECTION set to
     * currentSection. TYPE is the dialog position, not a key, and NAME is the map key.
     */
    private void addNewPike(final int which, final String name, Double volume) {
        WaterBudgetPike mBean = new WaterBudgetPike();
        mBean.setDATE(Utils.getCurrentDate());
        mBean.setTYPE(which + "");
        mBean.setIS_SYNCH("false");
        mBean.setFROM(from + "");
        mBean.setCOUNT("1");
        mBean.setCAPACITY(String.valueOf(volume));
        // With COUNT "1", STORAGE equals the volume: 300.0 * 1 gives "300.0", which totalPike
        // later sums.
        mBean.setSTORAGE(String.valueOf(volume * Integer.valueOf(mBean.getCOUNT())));
        mBean.setSECTION(currentSection);
        mBean.setNAME(name);

        setListPike(mBean);
    }

    /**
     * Balance = available minus required, both parsed from their text views. It colours the result
     * and writes the mode-specific shortage figure. Nothing is computed unless both views have
     * text.
     */
    private void setTotalWater() {

        try {
            if (Utils.TextLength(txtTotalWaterRequire) != 0 && Utils.TextLength(txtTotalWaterSave) != 0) {
                String total = "" + (Double.parseDouble(txtTotalWaterSave.getText().toString().trim()) - Double.parseDouble(txtTotalWaterRequire.getText().toString().trim()));
                // A balance of exactly zero takes the red shortage branch. For example, 125.0 -
                // 100.0 = 25.0 is green, and 100.0 - 100.0 is red.
                if ((Double.parseDouble(txtTotalWaterSave.getText().toString().trim()) - Double.parseDouble(txtTotalWaterRequire.getText().toString().trim())) > 0) {
                    txtTotalWater.setTextColor(Color.GREEN);
                    txtTotalWaterUnit.setText(getString(R.string.cr_ltr_more_water));
                } else {
                    txtTotalWater.setTextColor(Color.RED);
                    txtTotalWaterUnit.setText(getString(R.string.cr_ltr_water_shortage));
                }
                txtTotalWater.setText(total);

                // First mode: a balance of -12.5 shows "-12.5" and 25.0 shows "0". The raw balance
                // string is stored in preferences.
                if (from == 1) {
                    if (Double.parseDouble(total) < 0)
                        txtTotalWaterInsufficient.setText(String.format("-%s", String.valueOf(Double.parseDouble(total) * -1)));
                    else
                        txtTotalWaterInsufficient.setText("0");

                    App.getPreferenceHelper().putTotalWaterSave(total);
                } else {
                    // Second mode: duringCompitionVolume is added first. For example, a balance of
                    // -3.0 plus 4.0 gives 1.0, which is shown and stored.
                    double totalSavedWater = Double.parseDouble(total) + duringCompitionVolume;
                    if (totalSavedWater < 0)
                        txtTotalWaterInsufficient.setText(String.format("-%s", String.valueOf(-1 * (totalSavedWater))));
                    else
                        txtTotalWaterInsufficient.setText(String.valueOf(totalSavedWater));

                    App.getPreferenceHelper().putTotalWaterSave(String.valueOf(totalSavedWater));
                }

            } else {
                // With either input empty, the balance is cleared and the unit label is reset.
                txtTotalWater.setText("");
                txtTotalWaterUnit.setText("(कोटी लीटर)");
            }
        } catch (Exception e) {
            // A non-numeric value in either view lands here and shows the check-fields alert.
            showAlert(getString(R.string.check_fields));
            e.printStackTrace();
        }
    }

    /**
     * Adds up every demand into the total requirement, splits part of it into kharip and rabbu
     * buckets, and derives the section A and B figures from the available water. It ends by
     * running setTotalWater.
     */
    private void setTotalWaterRequired() {
        Double totalRequiredWater = 0.0;
        Double water_taleband_rabbu = 0.0;
        Double water_taleband_kharip = 0.0;
        try {

            // The kharip bucket takes business water, sections 1.a to 2.b, and the four per-head
            // figures below.
            if (businessWater != 0) {
                totalRequiredWater = totalRequiredWater + businessWater;
                water_taleband_kharip = water_taleband_kharip + businessWater;
            }

            if (farmWater_1a != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_1a;
                water_taleband_kharip = water_taleband_kharip + farmWater_1a;
            }

            if (farmWater_1b != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_1b;
                water_taleband_kharip = water_taleband_kharip + farmWater_1b;
            }

            if (farmWater_2a != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_2a;
                water_taleband_kharip = water_taleband_kharip + farmWater_2a;
            }

            if (farmWater_2b != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_2b;
                water_taleband_kharip = water_taleband_kharip + farmWater_2b;
            }

            // The rabbu bucket takes sections 3.a and 3.b only.
            if (farmWater_3a != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_3a;
                water_taleband_rabbu = water_taleband_rabbu + farmWater_3a;
            }

            if (farmWater_3b != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_3b;
                water_taleband_rabbu = water_taleband_rabbu + farmWater_3b;
            }

            // Sections 4.a and 4.b count toward the total requirement but toward neither bucket.
            if (farmWater_4a != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_4a;
            }

            if (farmWater_4b != 0) {
                totalRequiredWater = totalRequiredWater + farmWater_4b;
            }

            //animal water
            if (Utils.TextLength(txtAnimalWater) != 0) {
                totalRequiredWater += Double.parseDouble(txtAnimalWater.getText().toString().trim());
                water_taleband_kharip += Double.parseDouble(txtAnimalWater.getText().toString().trim());
            }

            //shelya water
            if (Utils.TextLength(txtShelyaWater) != 0) {
                totalRequiredWater += Double.parseDouble(txtShelyaWater.getText().toString().trim());
                water_taleband_kharip += Double.parseDouble(txtShelyaWater.getText().toString().trim());
            }

            //poultry water
            if (Utils.TextLength(txtPoultryWater) != 0) {
                totalRequiredWater += Double.parseDouble(txtPoultryWater.getText().toString().trim());
                water_taleband_kharip += Double.parseDouble(txtPoultryWater.getText().toString().trim());
            }

            //population water
            if (Utils.TextLength(txtPopulationWater) != 0) {
                totalRequiredWater += Double.parseDouble(txtPopulationWater.getText().toString().trim());
                water_taleband_kharip += Double.parseDouble(txtPopulationWater.getText().toString().trim());
            }

            // Example: available 125.0, kharip 40.0 and rabbu 30.0 give section A 85.0 and section
            // B 55.0. Empty available water leaves both texts unchanged.
            if (Utils.TextLength(txtTotalWaterSave) != 0) {
                Double kharip = Double.parseDouble(txtTotalWaterSave.getText().toString()) - water_taleband_kharip;
                Double rabbu = kharip - water_taleband_rabbu;
                txtTotalWaterSectionA.setText(String.valueOf(kharip));
                txtTotalWaterSectionB.setText(String.valueOf(rabbu));
            }


            // The requirement text is written even when it is 0.0, so setTotalWater always has a
            // requirement to compare.
            txtTotalWaterRequire.setText(String.valueOf(totalRequiredWater));
            setTotalWater();
        } catch (Exception e) {
            showAlert(getString(R.string.check_fields));
            e.printStackTrace();
        }
    }

    /**
     * Available water = calculated rain water minus the txtVahunJanarePani and txtBashpibhavan
     * volumes, plus stoppedWater. The soil and ground water volumes are not subtracted.
     */
    private void setTotalWaterSave() {

        try {
            if (Utils.TextLength(txtCalculatedWater) != 0 && Utils.TextLength(txtVahunJanarePani) != 0 && Utils.TextLength(txtBashpibhavan) != 0) {
                // Example: 300.0 - 60.0 - 120.0 + 5.0 gives 125.0.
                String total = "" + (Double.parseDouble(txtCalculatedWater.getText().toString())
                        - Double.parseDouble(txtVahunJanarePani.getText().toString())
                        - Double.parseDouble(txtBashpibhavan.getText().toString())
                        + stoppedWater);

                txtTotalWaterSave.setText(total);
            } else
                txtTotalWaterSave.setText("");

            // Runs even after the available text was cleared, so the balance is cleared as well.
            setTotalWater();
        } catch (Exception e) {
            showAlert(getString(R.string.check_fields));
            e.printStackTrace();
        }
    }

    /**
     * Hides the given section's layout and clears its total when that list has become empty, then
     * recomputes every section through totalPike.
     */
    public void setTotal(String section) {
        switch (section) {

            case "1.a":
                if (mDataListPike_1a.size() == 0) {
                    txtTotalWaterRequireForFarm_1a.setText("");

                    layoutWaterPike_1a.setVisibility(View.GONE);
                }
                break;
            case "1.b":
                if (mDataListPike_1b.size() == 0) {
                    txtTotalWaterRequireForFarm_1b.setText("");

                    layoutWaterPike_1b.setVisibility(View.GONE);
                }
                break;
            case "2.a":
                if (mDataListPike_2a.size() == 0) {
                    txtTotalWaterRequireForFarm_2a.setText("");
                    layoutWaterPike_2a.setVisibility(View.GONE);
                }
                break;
            case "2.b":
                if (mDataListPike_2b.size() == 0) {
                    txtTotalWaterRequireForFarm_2b.setText("");
                    layoutWaterPike_2b.setVisibility(View.GONE);
                }
                break;

            case "3.a":
                if (mDataListPike_3a.size() == 0) {
                    txtTotalWaterRequireForFarm_3a.setText("");
                    layoutWaterPike_3a.setVisibility(View.GONE);
                }
                break;
            case "3.b":
                if (mDataListPike_3b.size() == 0) {
                    txtTotalWaterRequireForFarm_3b.setText("");
                    layoutWaterPike_3b.setVisibility(View.GONE);
                }
                break;

            case "4.a":
                if (mDataListPike_4a.size() == 0) {
                    txtTotalWaterRequireForFarm_4a.setText("");
                    layoutWaterPike_4a.setVisibility(View.GONE);
                }
                break;
            case "4.b":
                if (mDataListPike_4b.size() == 0) {
                    txtTotalWaterRequireForFarm_4b.setText("");
                    layoutWaterPike_4b.setVisibility(View.GONE);
                }
                break;
        }

        // totalPike also hides any layout whose total is zero, so an empty section ends up hidden
        // either way.
        totalPike();
    }


    /**
     * Reloads all stored data through setData when the listener calls back. It does not re-run
     * changeUI or reset the click listeners.
     */
    @Override
    public void updateUI() {
        setData();
    }

    /**
     * Returns the list built in initialize, not a copy.
     */
    public List<String> getmSancharanaTypeSancharana() {
        return mSancharanaTypeSancharana;
    }

    /**
     * Appends one wrapper for each Pike row in section order 1.a to 4.b to the given array and
     * returns that same array. Each wrapper carries the mode check and the row's capacity, count,
     * storage, section and name.
     */
    private JsonArray addPikeToJsonObject(JsonArray listWaterBudgetRemedy) {
        for (int i = 0; i < mDataListPike_1a.size(); i++) {
            WaterBudgetPike object = mDataListPike_1a.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            // Only Pike entries carry Category__c. Its value is the section key, which separates
            // the eight lists.
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_1b.size(); i++) {
            WaterBudgetPike object = mDataListPike_1b.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_2a.size(); i++) {
            WaterBudgetPike object = mDataListPike_2a.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_2b.size(); i++) {
            WaterBudgetPike object = mDataListPike_2b.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_3a.size(); i++) {
            WaterBudgetPike object = mDataListPike_3a.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_3b.size(); i++) {
            WaterBudgetPike object = mDataListPike_3b.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_4a.size(); i++) {
            WaterBudgetPike object = mDataListPike_4a.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }


        for (int i = 0; i < mDataListPike_4b.size(); i++) {
            WaterBudgetPike object = mDataListPike_4b.get(i);
            JsonObject remedy = new JsonObject();
            JsonObject valueRemedy = new JsonObject();

            if (from == 1) {
                valueRemedy.addProperty("check", "1");
            } else {
                valueRemedy.addProperty("check", "2");
            }

            remedy.addProperty("Remedy_Capacity__c", object.getCAPACITY());
            remedy.addProperty("Remedy_Count__c", object.getCOUNT());
            remedy.addProperty("Remedy_Storage__c", object.getSTORAGE());
            remedy.addProperty("Remedy_Type__c", "पिक");
            remedy.addProperty("Category__c", object.getSECTION());
            remedy.addProperty("Name", object.getNAME());

            valueRemedy.add("wRemedy", remedy);
            listWaterBudgetRemedy.add(valueRemedy);
        }

        return listWaterBudgetRemedy;
    }

    /**
     * Converts a radio code to its stored string: 1 gives "होय", and any other value, including 0
     * for unanswered, gives "नाही". setData matches these same two strings when restoring.
     */
    private String getAnwser(int anwserId) {
        if (anwserId == 1)
            return "होय";
        else
            return "नाही";
    }

    /**
     * Attached to each numeric input. After any change it recomputes all derived volumes from the
     * current inputs and then refreshes the totals, so every watcher produces the same result
     * whichever field changed.
     */
    private class WatchText implements TextWatcher {
        private final EditText view;

        private WatchText(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // A lone "." is rewritten to "0." with the cursor at the end. That setText
                // re-enters this method, and the second pass sees "0." and continues with the
                // calculation.
                if (editable.toString().equalsIgnoreCase(".")) {
                    view.setText("0.");
                    view.setSelection(view.getText().length());
                }

                // Calculated water = area * rain / 1000. For example, area 500 and rain 600 give
                // 300.0. Either input being empty clears the value.
                if (Utils.editTextLength(edtTotalArea) != 0 && Utils.editTextLength(edtTotalRain) != 0) {
                    txtCalculatedWater.setFilters(new InputFilter[]{
                            new Utils.DecimalDigitsInputFilter(5, 2)});
                    txtCalculatedWater.setText(String.valueOf(((Double.parseDouble(edtTotalArea.getText().toString()))) * Double.parseDouble(edtTotalRain.getText().toString()) / 1000));
                } else {
                    txtCalculatedWater.setText("");
                }

                // Each percentage input becomes a volume: percent * calculated / 100. For example,
                // 20 of 300.0 gives 60.0. An empty calculated value or an empty percentage clears
                // that volume.
                if (Utils.TextLength(txtCalculatedWater) != 0 && Utils.editTextLength(edtVahunJanarePani) != 0) {
                    Double calcValue = Double.parseDouble(edtVahunJanarePani.getText().toString().trim()) * Double.parseDouble(txtCalculatedWater.getText().toString()) / 100;
                    txtVahunJanarePani.setText(calcValue + "");
                } else {
                    txtVahunJanarePani.setText("");
                }
                if (Utils.TextLength(txtCalculatedWater) != 0 && Utils.editTextLength(edtBashpibhavan) != 0) {
                    Double calcValue = Double.parseDouble(edtBashpibhavan.getText().toString().trim()) * Double.parseDouble(txtCalculatedWater.getText().toString()) / 100;
                    txtBashpibhavan.setText(calcValue + "");
                } else {
                    txtBashpibhavan.setText("");
                }
                if (Utils.TextLength(txtCalculatedWater) != 0 && Utils.editTextLength(edtMatichaOolava) != 0) {
                    Double calcValue = Double.parseDouble(edtMatichaOolava.getText().toString().trim()) * Double.parseDouble(txtCalculatedWater.getText().toString()) / 100;
                    txtMatichaOolava.setText(calcValue + "");
                } else {
                    txtMatichaOolava.setText("");
                }
                if (Utils.TextLength(txtCalculatedWater) != 0 && Utils.editTextLength(edtBujal) != 0) {
                    Double calcValue = Double.parseDouble(edtBujal.getText().toString().trim()) * Double.parseDouble(txtCalculatedWater.getText().toString()) / 100;
                    txtBujal.setText(calcValue + "");
                } else {
                    txtBujal.setText("");
                }

                // Refreshes the saved-water text from the last stoppedWater, then recomputes the
                // available water.
                txtWaterSave.setText(String.valueOf(stoppedWater));
                setTotalWaterSave();

                // PAYA PARIMAN
                if (Utils.editTextLength(edtPopulation) != 0) {
                    Double calcValue = (Double.parseDouble(edtPopulation.getText().toString()) * 55 * 365) / 10000000;
                    txtPopulationWater.setText(calcValue + "");
                } else {
                    txtPopulationWater.setText("");
                }

                if (Utils.editTextLength(edtAnimalCount) != 0) {
                    // Example: 500 animals give 500 * 35 * 365 / 10000000 = 0.63875.
                    Double calcValue = (Double.parseDouble(edtAnimalCount.getText().toString()) * 35 * 365) / 10000000;
                    txtAnimalWater.setText(calcValue + "");
                } else {
                    txtAnimalWater.setText("");
                }

                if (Utils.editTextLength(edtShelyaCount) != 0) {
                    // Example: 200 gives 200 * 5 * 365 / 10000000 = 0.0365. The poultry figure
                    // below uses 2 per head per day, so 1000 birds give 0.073.
                    Double calcValue = (Double.parseDouble(edtShelyaCount.getText().toString()) * 5 * 365) / 10000000;
                    txtShelyaWater.setText(calcValue + "");
                } else {
                    txtShelyaWater.setText("");
                }

                if (Utils.editTextLength(edtPoultryCount) != 0) {
                    Double calcValue = (Double.parseDouble(edtPoultryCount.getText().toString()) * 2 * 365) / 10000000;
                    txtPoultryWater.setText(calcValue + "");
                } else {
                    txtPoultryWater.setText("");
                }


                // Copies the cached Pike totals without recomputing them. These views show "0.0"
                // even for sections whose layouts totalPike has hidden.
                txtTotalWaterRequireForFarm_1a.setText(String.valueOf(farmWater_1a));
                txtTotalWaterRequireForFarm_1b.setText(String.valueOf(farmWater_1b));

                txtTotalWaterRequireForFarm_2a.setText(String.valueOf(farmWater_2a));
                txtTotalWaterRequireForFarm_2b.setText(String.valueOf(farmWater_2b));

                txtTotalWaterRequireForFarm_3a.setText(String.valueOf(farmWater_3a));
                txtTotalWaterRequireForFarm_3b.setText(String.valueOf(farmWater_3b));

                txtTotalWaterRequireForFarm_4a.setText(String.valueOf(farmWater_4a));
                txtTotalWaterRequireForFarm_4b.setText(String.valueOf(farmWater_4b));


                //Business water
                businessWater = 0.0;
                // businessWater is reset just above and rebuilt from the two inputs. For example,
                // 1.5 and 0.5 give 2.0, shown through total_water_ind_use.
                if (Utils.editTextLength(edtConstruction) != 0) {
                    businessWater += Double.parseDouble(edtConstruction.getText().toString().trim());
                }
                if (Utils.editTextLength(edtOtherBusiness) != 0) {
                    businessWater += Double.parseDouble(edtOtherBusiness.getText().toString().trim());
                }
                txtTotalBusinessWater.setText(getString(R.string.total_water_ind_use, String.valueOf(businessWater)));

                // The requirement uses the per-head texts and businessWater computed above, so it
                // must run after them. setTotalWater then recomputes the balance.
                setTotalWaterRequired();
                setTotalWater();

            } catch (Exception e) {
                // Any parse failure, such as a value like "1.2.3" in one of the inputs, stops the
                // recalculation at that point and shows the check-fields alert.
                showAlert(getString(R.string.check_fields));
                e.printStackTrace();
            }
        }
    }

}
