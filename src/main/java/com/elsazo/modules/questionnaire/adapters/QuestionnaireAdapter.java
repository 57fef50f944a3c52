/*
 * Builds one ViewPager page per QuestionnaireBean, showing its question and four answers, and
 * reacts to taps by recolouring the chosen answer and calling back into the hosting
 * QuestionnaireActivity for audio and an answer image. instantiateItem inflates the page, fills it
 * from the list entry at that index and wires the listeners. clearView and clearLinearView reset a
 * page's highlights before each new mark, and getAnswerId turns the bean's answer number into a
 * radio button id. The page view itself is the key the pager tracks, so isViewFromObject and
 * destroyItem work on that same object.
 */
package com.elsazo.modules.questionnaire.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.questionnaire.activities.QuestionnaireActivity;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class QuestionnaireAdapter extends PagerAdapter{
	private final Context mContext;
	private final ArrayList<QuestionnaireBean> mData;
	/**
	 * Compared case-insensitively with "2" in instantiateItem to decide which layout the page at
	 * index 12 uses.
	 */
	private final String mPosition;
	private final QuestionnaireActivity activity;

	/**
	 * Hold the option containers of whichever page was built or tapped last; the click handlers
	 * don't depend on them, because each handler looks up the views of its own page.
	 */
	private LinearLayout option_1,option_2,option_3,option_4;

	/**
	 * The cast happens here, so construction throws ClassCastException when mContext is not a
	 * QuestionnaireActivity.
	 */
	public QuestionnaireAdapter(Context mContext, ArrayList <QuestionnaireBean> mData,String mPosition) {
		this.mContext = mContext;
		this.mData = mData;
		this.mPosition = mPosition;
		activity = (QuestionnaireActivity) mContext;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return (view == object);
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		// The key object is the page view, so removing it undoes the addView in instantiateItem.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		final LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so the page is attached by container.addView just before it
		// is returned.
		final View view = inflater.inflate(R.layout.each_questionnaire, null);
		TextView txtQuestion = (TextView) view.findViewById(R.id.txtQuestion);
		final RadioGroup question_group = (RadioGroup) view.findViewById(R.id.question_group);

		RadioButton answer1 = (RadioButton) view.findViewById(R.id.answer1);
		RadioButton answer2 = (RadioButton) view.findViewById(R.id.answer2);
		RadioButton answer3 = (RadioButton) view.findViewById(R.id.answer3);
		RadioButton answer4 = (RadioButton) view.findViewById(R.id.answer4);

		ScrollView mainLAyout = (ScrollView) view.findViewById(R.id.layout_main);

		option_1 = (LinearLayout) view.findViewById(R.id.option_1);
		option_2 = (LinearLayout) view.findViewById(R.id.option_2);
		option_3 = (LinearLayout) view.findViewById(R.id.option_3);
		option_4 = (LinearLayout) view.findViewById(R.id.option_4);

		// Only the page at index 12 with mPosition "2" swaps the radio group for the scroll
		// layout; every other page shows the radio group.
		if (position == 12 && mPosition.equalsIgnoreCase("2")) {
			question_group.setVisibility(View.GONE);
			mainLAyout.setVisibility(View.VISIBLE);
		} else {
			question_group.setVisibility(View.VISIBLE);
			mainLAyout.setVisibility(View.GONE);
		}
		txtQuestion.setText(mData.get(position).getQuestion());
		answer1.setText(mData.get(position).getAnwser1());
		answer2.setText(mData.get(position).getAnwser2());
		answer3.setText(mData.get(position).getAnwser3());
		answer4.setText(mData.get(position).getAnwser4());

		// Each handler captures this page's final view, so it resets and marks options on its own
		// page even after later pages overwrite the option fields. Option 2 gets the correct
		// drawable with playAudio(1); options 1, 3 and 4 get the wrong drawable with playAudio(2).
		option_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_adapter_option_1_clicked));
				// All four options of this page are reset to grey before the tapped one is marked.
				View childview = view;
				clearLinearView(childview);
				activity.playAudio(2);
				option_1 = (LinearLayout) childview.findViewById(R.id.option_1);
				option_1.setBackgroundResource(R.drawable.radio_press_wrong);
			}
		});

		option_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_adapter_option_2_clicked));
				View childview = view;
				clearLinearView(childview);
				activity.playAudio(1);
				option_2 = (LinearLayout) childview.findViewById(R.id.option_2);
				option_2.setBackgroundResource(R.drawable.radio_press_correct);
			}
		});

		option_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_adapter_option_3_clicked));
				View childview = view;
				clearLinearView(childview);
				activity.playAudio(2);
				option_3 = (LinearLayout) childview.findViewById(R.id.option_3);
				option_3.setBackgroundResource(R.drawable.radio_press_wrong);
			}
		});

		option_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.trackAppEvent(App.getInstance().getString(R.string.questionnaire_adapter_option_4_clicked));
				View childview = view;
				clearLinearView(childview);
				activity.playAudio(2);
				option_4 = (LinearLayout) childview.findViewById(R.id.option_4);
				option_4.setBackgroundResource(R.drawable.radio_press_wrong);
			}
		});

		question_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// Example: right_anwser 3 maps to R.id.answer3, so checking answer3 paints it
				// correct, turns its text white and calls imageAnswer(1) and playAudio(1).
				// Checking any other button paints that button wrong and calls imageAnswer(2) and
				// playAudio(2). A right_anwser outside 1 to 4 yields 0, so no check ever counts as
				// right.
				int rightAnswerId = getAnswerId(mData.get(position).getRight_anwser());
				if (checkedId == rightAnswerId) {
					View childview = view;
					RadioButton radioButton=(RadioButton)childview.findViewById(getAnswerId(mData.get(position).getRight_anwser()));
					// All four buttons return to normal first, so only the newest choice stays
					// highlighted.
					clearView(childview);
					radioButton.setBackgroundResource(R.drawable.radio_press_correct);
					radioButton.setTextColor(activity.getResources().getColor(R.color.white));
					activity.imageAnswer(1);
					activity.playAudio(1);
				} else {
					activity.playAudio(2);
					View childview = view;
					RadioButton radioButton=(RadioButton)childview.findViewById(checkedId);
					clearView(childview);
					activity.imageAnswer(2);
					radioButton.setBackground(activity.getResources().getDrawable(R.drawable.radio_press_wrong));
					radioButton.setTextColor(activity.getResources().getColor(R.color.white));
				}
			}
		});

		// Runs each time the pager builds a page, and that page can be a neighbour rather than the
		// one on screen.
		activity.imageAnswer(3);
		container.addView(view);
		return view;
	}

	/**
	 * Looks the containers up in the given page instead of using the fields, so only that page
	 * goes back to grey_box.
	 */
	private void clearLinearView(View view){
		LinearLayout option_1 = (LinearLayout) view.findViewById(R.id.option_1);
		LinearLayout option_2 = (LinearLayout) view.findViewById(R.id.option_2);
		LinearLayout option_3 = (LinearLayout) view.findViewById(R.id.option_3);
		LinearLayout option_4 = (LinearLayout) view.findViewById(R.id.option_4);

		option_1.setBackgroundResource(R.drawable.grey_box);
		option_2.setBackgroundResource(R.drawable.grey_box);
		option_3.setBackgroundResource(R.drawable.grey_box);
		option_4.setBackgroundResource(R.drawable.grey_box);
	}

	/**
	 * Clears an earlier mark on one page by giving every answer button the radio_normal background
	 * and dark_grey text.
	 */
	private void clearView(View view){
		RadioButton answer1 = (RadioButton) view.findViewById(R.id.answer1);
		RadioButton answer2 = (RadioButton) view.findViewById(R.id.answer2);
		RadioButton answer3 = (RadioButton) view.findViewById(R.id.answer3);
		RadioButton answer4 = (RadioButton) view.findViewById(R.id.answer4);

		answer1.setBackground(activity.getResources().getDrawable(R.drawable.radio_normal));
		answer2.setBackground(activity.getResources().getDrawable(R.drawable.radio_normal));
		answer3.setBackground(activity.getResources().getDrawable(R.drawable.radio_normal));
		answer4.setBackground(activity.getResources().getDrawable(R.drawable.radio_normal));

		answer1.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		answer2.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		answer3.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		answer4.setTextColor(activity.getResources().getColor(R.color.dark_grey));
	}

	// Maps the 1-based answer number to its radio button id, 0 if out of range
	private int getAnswerId(int anwser){
		int anwser_id=0;
		switch (anwser) {
			case 1:
				anwser_id=R.id.answer1;
				break;
			case 2:
				anwser_id=R.id.answer2;
				break;
			case 3:
				anwser_id=R.id.answer3;
				break;
			case 4:
				anwser_id=R.id.answer4;
				break;
		}
		return anwser_id;
	}

}
