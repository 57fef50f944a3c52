/*
 * Returns the question list straight from the app-wide database instance and passes the position
 * argument through unchanged.
 */
package com.elsazo.modules.questionnaire.presenters;

import com.elsazo.App;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;

import java.util.ArrayList;

public class QestionnairePresenter {
	public ArrayList<QuestionnaireBean> getAllQuestion(int jalSandharanPosition){
		return App.getDBInstance().getAllQuestion(jalSandharanPosition);
	}
}
