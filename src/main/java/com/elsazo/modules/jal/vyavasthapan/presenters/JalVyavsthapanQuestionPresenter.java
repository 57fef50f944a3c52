package com.elsazo.modules.jal.vyavasthapan.presenters;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavasthapanQuestionFragment;
import com.elsazo.modules.jal.vyavasthapan.models.JVQuestionBean;
import com.elsazo.modules.jal.vyavasthapan.models.QuestionBean;
import com.elsazo.modules.jal.vyavasthapan.models.QuestionUIType;
import com.elsazo.modules.jal.vyavasthapan.utils.QuestionUIGenerator;
import com.elsazo.modules.jal.vyavasthapan.utils.UIValidationUtils;
import com.elsazo.restapi.RESTAPIHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Jal vyavasthapan questions presenter class.
 */
public class JalVyavsthapanQuestionPresenter {

    //Presenter Tag name
    private static final String TAG = "JVQuestionPresenter";

    //section string
    private String section = null;

    /**
     * Null when the section has no defined questions.
     */
    private List<QuestionBean> questionBeanList;

    /**
     * Maps a question string resource id to its RadioGroup view id. It is only filled by
     * prepareQuestionList, which must run before save or isValidAnswers.
     */
    private Map<Integer, Integer> questionComponentIdMap;

    private int requestCode;

    private Gson gson;

    private final WeakReference<FormCommonActivityListener> activityRef;

    // JVQuestionBean Map
    private Map<Integer, JVQuestionBean> jvQuestionBeanMap = null;

    // Flag : true for new entry otherwise false
    private boolean isAdd;

    public JalVyavsthapanQuestionPresenter(FormCommonActivityListener activityRef) {
        // Held weakly so the presenter does not keep the screen alive. Callers use get() without a
        // null check.
        this.activityRef = new WeakReference<>(activityRef);
        this.gson = RESTAPIHelper.gson;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * method update jual vyavasthapan data bean object & show success message
     * @param qBean jual vyavasthapan data bean object
     */
    public void update(JVQuestionBean qBean) {
        App.getDBInstance().updateJVQueAns(qBean);
        activityRef.get().showAlert(App.getInstance().getString(R.string.jv_mahiti_enty_submitted));
    }

    public void save(ViewGroup viewGroup) {
        // Unanswered groups are skipped, so their stored answer is left as it was.
        for(Map.Entry<Integer, Integer> entry : questionComponentIdMap.entrySet()) {
            // get rediogroup component id
            int radioGroupId = entry.getValue();
            // get question id
            int questionId = entry.getKey();
            // get radio group
            RadioGroup radioGroup = viewGroup.findViewById(radioGroupId);
            // Find Answer from radio group
            if(radioGroup.getCheckedRadioButtonId() != -1) {
                RadioButton radioButton = viewGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                String answerStr = radioButton.getText().toString();

                if(questionId != -1) {
                    // get answer and update it in the question bean
                    JVQuestionBean questionBean = jvQuestionBeanMap.get(questionId);
                    // The answer is stored as "true" only when the button text equals the
                    // localized yes string; any other text is stored as "false".
                    questionBean.setAnswer(answerStr.equals(App.getInstance().getString(R.string.yes)) ? "true" : "false");
                    // saved locally as not yet synced
                    questionBean.setIsSynced("false");
                    Log.d(TAG, "jvQuestionBean : " + questionBean);
                    // Each answered question is written on its own and shows its own alert.
                    if(App.getDBInstance().getJVQuestionBean(questionBean.getQuestion()) == null) insert(questionBean); else update(questionBean);
                } else
                    Log.e(TAG, "questionId not found");
            }
        }
    }

    /**
     * method insert jual vyavasthapan data bean object & show success message
     * @param qBean jual vyavasthapan data bean object
     */
    private void insert(JVQuestionBean qBean) {
        App.getDBInstance().addJVQueAns(qBean);
        activityRef.get().showAlert(App.getInstance().getString(R.string.jv_mahiti_new_save));
    }

    /**
     * method generates questions UI on the screen
     * @param inflater layout inflater object
     * @param container view group container
     */
    public void prepareQuestionList(LayoutInflater inflater, ViewGroup container) {
        Resources res = App.getInstance().getResources();

        // prepare answers
        List<String> answersList = Arrays.asList(res.getString(R.string.yes), res.getString(R.string.no));

        questionBeanList = new ArrayList<>();

        int sectionID = -1;
        // section must be set before this call, because switching on a null string throws.
        switch (section) {
            case "WATER_MANAGEMENT_INFO":
                sectionID = 0;
                break;
            case "CROP_PLANNING_IMPLEMENTATION":
                sectionID = 1;
                break;
            case "TANKER_FREE_VILLAGE":
                sectionID = 2;
                break;
            case "CLEAN_DRINKING_WATER":
                sectionID = 3;
                break;
        }

        switch (sectionID) {
            case 0: // Matchi
                questionBeanList.add(new QuestionBean(R.string.jv_mahiti_que, QuestionUIType.RADIO_BUTTON, answersList));
                break;
            case 1: // Pik niyojan
                questionBeanList.add(new QuestionBean(R.string.jv_pik_niyojan_que, QuestionUIType.RADIO_BUTTON, answersList));
                break;
            case 2: // Tanker free
                questionBeanList.add(new QuestionBean(R.string.jv_tanker_que, QuestionUIType.RADIO_BUTTON, answersList));
                questionBeanList.add(new QuestionBean(R.string.jv_borewell_que, QuestionUIType.RADIO_BUTTON, answersList));
                break;
            case 3: // Swachh peyjal
                questionBeanList.add(new QuestionBean(R.string.jv_swachh_peyjal_question_1, QuestionUIType.RADIO_BUTTON, answersList));
                questionBeanList.add(new QuestionBean(R.string.jv_swachh_peyjal_question_2, QuestionUIType.RADIO_BUTTON, answersList));
                break;

            default:
                // With an unknown section, no UI is built and questionComponentIdMap keeps its
                // earlier value.
                questionBeanList = null;
                break;
        }

        if (questionBeanList != null) {
            // setData runs first, so previously saved answers are on the beans before the UI is
            // generated from them.
            setData();
            questionComponentIdMap = QuestionUIGenerator.populateQuestionUI(inflater, container, questionBeanList);
        }
        else
            Log.e(TAG, "questions for current section are undefined.");
    }

    /**
     * method set all question bean object data. i.e to know if its in add or update list.
     */
    public void setData() {
        Resources res = App.getInstance().getResources();
        if(questionBeanList != null && !questionBeanList.isEmpty()) {
            jvQuestionBeanMap = new HashMap<>();

            String sectionStr = res.getString(JalVyavasthapanQuestionFragment.getSectionTitleResource(section));

            for(QuestionBean bean : questionBeanList) {
                int questionId = bean.getQuestionResourceId();

                if(questionId != -1) {
                    String question = res.getString(questionId);
                    // Check if the current entry go for insert or update
                    JVQuestionBean jvQuestionBean = App.getDBInstance().getJVQuestionBean(question);

                    // If jvQuestionBean is null then entry go for insert
                    if (jvQuestionBean == null) {
                        isAdd = true;

                        jvQuestionBean = new JVQuestionBean();
                        // Give a random unique id
                        jvQuestionBean.setID(UUID.randomUUID().toString());
                        // Set question text
                        jvQuestionBean.setQuestion(question);
                        // Set section
                        jvQuestionBean.setSection(sectionStr);
                    // Otherwise entry go for update
                    } else {
                        isAdd = false;

                        String answer = jvQuestionBean.getAnswer();
                        if(answer != null) {
                            // A stored "true" shows as yes; any other stored value shows as no.
                            bean.setAnswer(res.getString(answer.equals("true") ? R.string.yes : R.string.no));
                        }
                    }

                    jvQuestionBeanMap.put(questionId, jvQuestionBean);

                    Log.d(TAG, "jvQuestionBean : " + jvQuestionBean);
                } else
                    Log.e(TAG, "questionId not found");
            }
        }
    }

    /**
     * method checks whether user has unanswered questions or not
     * @param viewGroup screen view group
     * @return true if all answered. false otherwise
     */
    public boolean isValidAnswers(ViewGroup viewGroup) {
        return UIValidationUtils.isValidAnswers(viewGroup, questionComponentIdMap);
    }

}
