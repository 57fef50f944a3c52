/*
 * Builds a drill-down questionnaire. A fixed top radio group picks one of three categories, and
 * each choice inflates a new titled radio group below it, with options supplied by
 * PaaniHelpPresenter; a list with a single entry is shown as text instead of options. Levels are
 * stacked in childLayout so that a level's tag equals its child index, and changing an answer at
 * level n first removes every deeper level before the new level is appended. The path chosen so
 * far is kept in a RadioGroupTag and passed back to the presenter as lookup arguments. On
 * creation, an empty help table starts a background load behind a progress dialog.
 */
package com.elsazo.modules.paanihelp.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.model.RadioGroupTag;
import com.elsazo.modules.paanihelp.presenters.PaaniHelpPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

import static com.elsazo.database.DBConstants.NAALA_CONTENT_URI;
import static com.elsazo.database.DBConstants.PADIT_KSHETRA_CONTENT_URI;
import static com.elsazo.database.DBConstants.VAHITI_KSHETRA_CONTENT_URI;

public class PaaniHelpActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Source of every option list; its lookups take the clicked text plus earlier selections, and
	 * get empty strings where the path skipped a level.
	 */
	private PaaniHelpPresenter presenter;
	
	private ImageView imgBack;
	/**
	 * Container for the dynamic levels; child index n holds the radio group tagged n, which
	 * addRadioGroupLayout and removeChildViews both rely on.
	 */
	private LinearLayout childLayout;
	
	/**
	 * Top-level category group, tagged 99 so onCheckedChanged can tell it apart from the dynamic
	 * levels tagged 0 to 4.
	 */
	private RadioGroup staticRadioGroup;
	
	/**
	 * Remembers the path: the content URI string of the chosen category, then the texts picked at
	 * levels 0, 1 and 2, which deeper levels read back when querying the presenter.
	 */
	private RadioGroupTag radioGroupTag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paani_help);
		
		// initialize must run first, because setActionbar assigns imgBack and setClickListener
		// dereferences it.
		initialize();
		setClickListener();
	}
	
	/**
	 * Hides the default title and home icon and uses the toolbar's own title view and back image
	 * instead.
	 */
	private void setActionbar(String title) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
		toolbarTitle.setText(title);
		imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
		imgBack.setVisibility(View.VISIBLE);
	}
	
	private void initialize() {
		presenter = new PaaniHelpPresenter();
		setActionbar(getString(R.string.paani_help_section));
		childLayout = (LinearLayout) findViewById(R.id.child_container);
		
		Button btnReset = (Button) findViewById(R.id.btn_reset);
		btnReset.setOnClickListener(this);
		staticRadioGroup = (RadioGroup) findViewById(R.id.static_radioGroup);
		
		// clearCheck reports -1 to onCheckedChanged even before radioGroupTag is created below; in
		// the tag-99 branch -1 matches no case, so that field is never touched.
		staticRadioGroup.setTag(99);
		staticRadioGroup.setOnCheckedChangeListener(this);
		staticRadioGroup.clearCheck();
		radioGroupTag = new RadioGroupTag();
		
		getHelpData();
	}
	
	private void setClickListener() {
		imgBack.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reset:
				// Reset acts only when some level is shown; the static group's clearCheck then
				// arrives as -1, which the tag-99 branch ignores after its removal step.
				if (childLayout.getChildCount() > 0) {
					childLayout.removeAllViews();
					radioGroupTag.cleanAll();
					staticRadioGroup.clearCheck();
				}
				break;
			case R.id.img_back:
				finish();
				break;
		}
		
	}
	
	
	/**
	 * Inflates one level: a titled radio group tagged with the level number, whose buttons get ids
	 * 0 to n-1 in list order so group.findViewById(checkedId) can find them later. Any view
	 * already at index level is removed and the new one is appended, so it lands at that index
	 * only when deeper levels were cleared first. A null or empty list leaves just the title.
	 */
	private void addRadioGroupLayout(ArrayList<String> list, int radioGroupTag, String titleName) {
		View view = getLayoutInflater().inflate(R.layout.radiogroup_layoput, null);
		
		RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_inflated);
		// Set Title
		TextView title = (TextView) view.findViewById(R.id.rdogroup_layout_title);
		title.setText(titleName);
		
		radioGroup.setOnCheckedChangeListener(this);
		radioGroup.setTag(radioGroupTag);
		
		if (childLayout.getChildAt(radioGroupTag) != null) {
			childLayout.removeViewAt(radioGroupTag);
		}
		if (list != null) {
			if (list.size() > 0) {
				if (list.size() > 1) {
					for (int index = 0; index < list.size(); index++) {
						RadioButton radioButton = new RadioButton(this);
						radioButton.setText(list.get(index));
						radioButton.setId(index);
						radioButton.setTextAppearance(this, android.R.style.TextAppearance_Large);
						radioGroup.addView(radioButton);
					}
				} else {
					// A single entry is the final result and is shown as text
					TextView tvResult = (TextView) view.findViewById(R.id.tv_result);
					tvResult.setVisibility(View.VISIBLE);
					// Each '/' becomes a line break, so "a/b" shows as two lines.
					tvResult.setText(list.get(0).replace('/', '\n'));
				}
			}
		}
		childLayout.addView(view);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Tags are boxed Integers, and equals compares them by value to decide which level
		// changed.
		if (group.getTag().equals(99)) {
			// Clear views of the previous selection
			if (childLayout.getChildCount() > 0) {
				childLayout.removeAllViews();
			}
			// A cleared check arrives as -1, matches no case, and leaves only the emptied
			// container.
			switch (checkedId) {
				case R.id.rdo_option_nala:
					radioGroupTag.setPrimarySelection(NAALA_CONTENT_URI.toString());
					addRadioGroupLayout(presenter.getNaalaRBClickListenerData(), 0, getString(R.string.paani_help_nala_talacha_uatar));
					break;
				case R.id.rdo_option_padit:
					radioGroupTag.setPrimarySelection(PADIT_KSHETRA_CONTENT_URI.toString());
					addRadioGroupLayout(presenter.getPaditRBClickListnerData(), 0, getString(R.string.paani_help_padit_jaminicha_uatar));
					break;
				case R.id.rdo_option_vahiti:
					radioGroupTag.setPrimarySelection(VAHITI_KSHETRA_CONTENT_URI.toString());
					addRadioGroupLayout(presenter.getVahitiRBClickListnerData(), 0, getString(R.string.paani_help_vahiti_jaminicha_uatar));
					break;
			}
		} else if (group.getTag().equals(0)) {
			// Remove the views of deeper levels
			if (childLayout.getChildCount() > 1) {
				removeChildViews(2);
			}
			RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
			radioButton.setChecked(true);
			String radioButtonSelected = radioButton.getText().toString();
			String primarySelection = radioGroupTag.getPrimarySelection();
			// The stored category URI string decides which family of presenter lookups supplies
			// the next level.
			if (primarySelection.equals(NAALA_CONTENT_URI.toString())) {
				radioGroupTag.setSecondarySelection((radioButtonSelected));
				addRadioGroupLayout(presenter.getNaalaPrimarySelectionData(radioButtonSelected), 1, getString(R.string.paani_help_nala_kholi));
			} else if (primarySelection.equals(PADIT_KSHETRA_CONTENT_URI.toString())) {
				radioGroupTag.setSecondarySelection(radioButton.getText().toString());

				// If the chosen option has no entries at the next level, the lookup falls through
				// to the following one with empty strings for the skipped selections, and finally
				// to the last lookup; whichever matches is still shown at index 1.
				if ((presenter.getPaditPrimarySelectionData(radioButtonSelected)) != null && presenter.getPaditPrimarySelectionData(radioButtonSelected).size() > 0) {
					addRadioGroupLayout(presenter.getPaditPrimarySelectionData(radioButtonSelected), 1, getString(R.string.paani_help_padit_matichi_kholi));
				} else if (presenter.getPaditSecondarySelectionData(radioButtonSelected, "") != null && presenter.getPaditSecondarySelectionData(radioButtonSelected, "").size() > 0) {
					addRadioGroupLayout(presenter.getPaditSecondarySelectionData(radioButtonSelected, ""), 1, getString(R.string.paani_help_padit_dagad));
				} else {
					addRadioGroupLayout(presenter.getPaditThirdSelectionData(radioButtonSelected, "", ""), 1, getString(R.string.paani_help_padit_upachar));
				}
				
			} else if (primarySelection.equals(VAHITI_KSHETRA_CONTENT_URI.toString())) {
				radioGroupTag.setSecondarySelection(radioButton.getText().toString());
				if ((presenter.getVahitiPrimarySelectionData(radioButtonSelected)) != null && presenter.getVahitiPrimarySelectionData(radioButtonSelected).size() > 0) {
					addRadioGroupLayout(presenter.getVahitiPrimarySelectionData(radioButtonSelected), 1, getString(R.string.paani_help_vahiti_maticha_prakar));
				} else if ((presenter.getVahitiSecondarySelectionData(radioButtonSelected, "") != null) && presenter.getVahitiSecondarySelectionData(radioButtonSelected, "").size() > 0) {
					addRadioGroupLayout(presenter.getVahitiSecondarySelectionData(radioButtonSelected, ""), 1, getString(R.string.paani_help_vahiti_sarasari_rain));
				} else {
					addRadioGroupLayout(presenter.getVahitiThirdSelectionData(radioButtonSelected, "", ""), 1, getString(R.string.paani_help_upachar_vahit));
				}
			}
		} else if (group.getTag().equals(1)) {
			// Remove the views of deeper levels
			if (childLayout.getChildCount() > 2) {
				removeChildViews(3);
			}
			
			RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
			String radioButtonSelected = radioButton.getText().toString();
			String secondarySelection = radioGroupTag.getSecondarySelection();
			
			if (radioGroupTag.getPrimarySelection().equals(NAALA_CONTENT_URI.toString())) {
				radioButton.setChecked(true);
				radioGroupTag.setThirdSelection(radioButtonSelected);
				// The clicked text goes first and the level-0 text saved as the secondary
				// selection second; the fallbacks again pass "" for skipped levels.
				if ((presenter.getNaalaSecondarySelectionData(radioButtonSelected, secondarySelection) != null) && presenter.getNaalaSecondarySelectionData(radioButtonSelected, secondarySelection).size() > 0) {
					addRadioGroupLayout(presenter.getNaalaSecondarySelectionData(radioButtonSelected, secondarySelection), 2, getString(R.string.paani_help_nala_matichi_upalabdhta));
				} else if (((presenter.getNaalaThirdSelectionData(radioButtonSelected, secondarySelection, "") != null) && presenter.getNaalaThirdSelectionData(radioButtonSelected, secondarySelection, "").size() > 0)) {
					addRadioGroupLayout(presenter.getNaalaThirdSelectionData(radioButtonSelected, secondarySelection, ""), 2, getString(R.string.paani_help_nala_dagad));
				} else {
					addRadioGroupLayout(presenter.getNaalaFourthSelectionData(radioButtonSelected, secondarySelection, "", ""), 2, getString(R.string.paani_help_nala_upachaar));
				}
				
			} else if (radioGroupTag.getPrimarySelection().equals(PADIT_KSHETRA_CONTENT_URI.toString())) {
				radioButton.setChecked(true);
				radioGroupTag.setThirdSelection(radioButtonSelected);
				if ((presenter.getPaditSecondarySelectionData(radioButtonSelected, secondarySelection)) != null && presenter.getPaditSecondarySelectionData(radioButtonSelected, secondarySelection).size() > 0) {
					addRadioGroupLayout(presenter.getPaditSecondarySelectionData(radioButtonSelected, secondarySelection), 2, getString(R.string.paani_help_padit_dagad));
				} else {
					addRadioGroupLayout(presenter.getPaditThirdSelectionData(radioButtonSelected, secondarySelection, ""), 2, getString(R.string.paani_help_padit_upachar));
				}
				
			} else if (radioGroupTag.getPrimarySelection().equals(VAHITI_KSHETRA_CONTENT_URI.toString())) {
				radioButton.setChecked(true);
				radioGroupTag.setThirdSelection(radioButtonSelected);
				if ((presenter.getVahitiSecondarySelectionData(radioButtonSelected, secondarySelection)) != null && presenter.getVahitiSecondarySelectionData(radioButtonSelected, secondarySelection).size() > 0) {
					addRadioGroupLayout(presenter.getVahitiSecondarySelectionData(radioButtonSelected, secondarySelection), 2, getString(R.string.paani_help_vahiti_sarasari_rain));
				} else {
					addRadioGroupLayout(presenter.getVahitiThirdSelectionData(radioButtonSelected, secondarySelection, ""), 2, getString(R.string.paani_help_upachar_vahit));
				}
			}
		} else if (group.getTag().equals(2)) {
			// Remove the views of deeper levels
			if (childLayout.getChildCount() > 3) {
				removeChildViews(4);
			}
			RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
			radioButton.setChecked(true);
			String radioButtonSelected = radioButton.getText().toString();
			String secondarySelection = radioGroupTag.getSecondarySelection();
			String thirdSelection = radioGroupTag.getThirdSelection();
			
			if (radioGroupTag.getPrimarySelection().equals(NAALA_CONTENT_URI.toString())) {
				radioGroupTag.setFourthSelection(radioButtonSelected);
				if (((presenter.getNaalaThirdSelectionData(radioButtonSelected, secondarySelection, thirdSelection)) != null) && presenter.getNaalaThirdSelectionData(radioButtonSelected, secondarySelection, thirdSelection).size() > 0) {
					addRadioGroupLayout(presenter.getNaalaThirdSelectionData(radioButtonSelected, secondarySelection, thirdSelection), 3, getString(R.string.paani_help_nala_dagad));
				} else {
					addRadioGroupLayout(presenter.getNaalaFourthSelectionData(radioButtonSelected, secondarySelection, thirdSelection, ""), 3, getString(R.string.paani_help_nala_upachaar));
				}
			}
			// These are separate ifs, but the category holds a single value, so at most one of
			// them adds a view; Padit and Vahiti go straight to their last lookup here.
			if (radioGroupTag.getPrimarySelection().equals(PADIT_KSHETRA_CONTENT_URI.toString())) {
				addRadioGroupLayout(presenter.getPaditThirdSelectionData(radioButtonSelected, secondarySelection, thirdSelection), 3, getString(R.string.paani_help_padit_upachar));
			}
			if (radioGroupTag.getPrimarySelection().equals(VAHITI_KSHETRA_CONTENT_URI.toString())) {
				addRadioGroupLayout(presenter.getVahitiThirdSelectionData(radioButtonSelected, secondarySelection, thirdSelection), 3, getString(R.string.paani_help_upachar_vahit));
			}
			
		} else if (group.getTag().equals(3)) {
			RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
			radioButton.setChecked(true);
			String radioButtonSelected = radioButton.getText().toString();
			
			String primarySelection = radioGroupTag.getPrimarySelection();
			String secondarySelection = radioGroupTag.getSecondarySelection();
			String thirdSelection = radioGroupTag.getThirdSelection();
			String fourthSelection = radioGroupTag.getFourthSelection();
			
			if (primarySelection.equals(NAALA_CONTENT_URI.toString())) {
				
				addRadioGroupLayout(presenter.getNaalaFourthSelectionData(radioButtonSelected, secondarySelection, thirdSelection, fourthSelection), 4, getString(R.string.paani_help_nala_upachaar));
			}
		}
	}
	
	/**
	 * Removes from the last index down to startIndex so the indices still to be removed stay
	 * valid; a startIndex at or above the child count removes nothing. Exceptions are printed and
	 * swallowed.
	 */
	private void removeChildViews(int startIndex) {
		try {
			for (int index = childLayout.getChildCount() - 1; index >= startIndex; index--) {
				childLayout.removeViewAt(index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	private void getHelpData() {
		// Loads only when the presenter returns an empty, non-null list; a null result skips the
		// load entirely.
		if ((presenter.getHelptableData() != null) && presenter.getHelptableData().size() == 0) {
			new AsyncTaskRunner().execute();
		}
	}
	
	
	/**
	 * Runs the load off the UI thread; the dialog is created in onPreExecute and dismissed in
	 * onPostExecute, both of which run on the UI thread.
	 */
	private class AsyncTaskRunner extends AsyncTask<String, String, String> {
		
		ProgressDialog progressDialog;
		
		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(PaaniHelpActivity.this,
					"Loading data",
					"Please Wait...");
		}
		
		// Load the help Excel file from assets into the local DB while the help table is empty
		@Override
		protected String doInBackground(String... strings) {
			Utils.openExcelFromAsset(PaaniHelpActivity.this);
			return null;
		}
		
		@Override
		protected void onProgressUpdate(String... text) {
		
		}
		
		@Override
		protected void onPostExecute(String result) {
			// An IllegalArgumentException from dismiss is printed rather than left to crash the
			// activity.
			try {
				progressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
	
}
