/*
 * Bridges a form screen, reached through a CommonActivityListener, to local storage, preferences
 * and the remote CRM service. getVillageData prepares local data after login and, when no survey
 * rows exist, starts getSurveyDetails, a Volley GET whose records are written to the database.
 * saveFeedBack posts a feedback bean when online or stores it locally when offline. Each network
 * path shows a progress dialog before queuing and closes it in the success or error callback.
 * Retries after a token refresh re-enter the same method, so its checks run again.
 */
package com.elsazo.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.syncadapter.SyncAdapterManager;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class FormActivityPresenter
{
	/**
	 * Held weakly so queued requests do not keep the screen alive; every callback re-reads it and
	 * stops if it has been cleared.
	 */
	private final WeakReference<CommonActivityListener> activityRef;
	/**
	 * Shared with RESTAPIHelper so survey parsing and feedback serialization use the same Gson
	 * configuration.
	 */
	private final Gson gson;


	public FormActivityPresenter(
		final CommonActivityListener activityListener)
	{
		this.activityRef = new WeakReference<>(activityListener);
		gson = RESTAPIHelper.gson;
	}


	public boolean isCoachMarkShown()
	{
		return App.getPreferenceHelper().getCoachMarkStatus();
	}


	public void setCoachMarkStatus(
		final boolean isCoachMarkShown)
	{
		App.getPreferenceHelper().putCoachMarkStatus(isCoachMarkShown);
	}


	public String userLoginAs()
	{
		return App.getPreferenceHelper().getLoginAs();
	}


	public String getLoginDate()
	{
		return App.getPreferenceHelper().getLoginDate();
	}


	/**
	 * Reads the first stored village row, so it expects at least one row to exist.
	 */
	public void getVillageData()
	{
		final ArrayList<VillageBean> village_array = App.getDBInstance().getAllVillageForm();
		VillageBean village_data = village_array.get(0);

		// No stored version yet: mark the village unsynced and drop machine entries without a matching planning
		if (App.getPreferenceHelper().getVersion().equalsIgnoreCase(""))
		{
			// Runs only while the stored version is empty; writing a version below stops this
			// block from running on later calls.
			village_data.setIs_Synch("false");
			App.getDBInstance().updateVillage(village_data);

			final ArrayList<MojMapBean> mMojMapList = App.getDBInstance().getAllMojMapMachine("1");
			ArrayList<MojMapBean> mMojMapServiceList = App.getDBInstance().getAllMojMapMachine("2");
			// Machine entries of both type "1" and type "2" are checked against the same planning
			// list.
			final ArrayList<MojMapBean> mMojMapTotalList = new ArrayList<>(mMojMapList);
			mMojMapTotalList.addAll(mMojMapServiceList);

			final ArrayList<NiyojanPlanningBean> mNiyojonData = App.getDBInstance().getAllNiyojanPlanning();

			// Keeps an entry if any planning ID equals its PLANINGID, ignoring case. For example,
			// entries with planning IDs A and B against a planning list holding only A deletes the
			// B entry.
			for (int i = 0; i < mMojMapTotalList.size(); i++)
			{
				boolean isfound = false;
				for (int j = 0; j < mNiyojonData.size(); j++)
				{
					if (mMojMapTotalList.get(i).getPLANINGID()
						.equalsIgnoreCase(mNiyojonData.get(j).getID()))
					{
						isfound = true;
						break;
					}
				}
				if (!isfound)
				{
					App.getDBInstance().deleteMojMapManpowerSave(mMojMapTotalList.get(i));
				}
			}

			App.getPreferenceHelper().putVersion("4");
		}

		// Survey data is fetched only when the local survey table is empty, so a device that
		// already holds surveys makes no request.
		if (App.getDBInstance().getCntSurvey() == 0)
		{
			getSurveyDetails();
		}
	}


	/**
	 * Checks the first village row and sets the "all village info filled" preference only when no
	 * check fails. It never clears that flag once set.
	 */
	public void validateFormData()
	{
		final ArrayList<VillageBean> village_array = App.getDBInstance().getAllVillageForm();

		//get first row data
		VillageBean village = village_array.get(0);
		if (village == null)
		{
			return;
		}

		// Every check below can only set this flag, so one failing field is enough to leave the
		// preference unchanged.
		boolean isInvalidData = false;

		if (TextUtils.isEmpty(village.getVillage_prashikshanarthi_1())
			|| TextUtils.isEmpty(village.getVillage_prashikshanarthi_1_mobile())
			|| Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_1_mobile())
			|| !Utils.isValidString(village.getVillage_prashikshanarthi_1_gender()))
		{
			isInvalidData = true;
		}

		if (TextUtils.isEmpty(village.getVillage_prashikshanarthi_2())
			|| TextUtils.isEmpty(village.getVillage_prashikshanarthi_2_mobile())
			|| Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_2_mobile())
			|| !Utils.isValidString(village.getVillage_prashikshanarthi_2_gender()))
		{
			isInvalidData = true;
		}

		// Contacts 3 to 9 are optional: an empty mobile is accepted and only a non-empty one is
		// tested.
		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_3_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_3_mobile()))
		{
			isInvalidData = true;
		}

		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_4_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_4_mobile()))
		{
			isInvalidData = true;
		}

		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_5_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_5_mobile()))
		{
			isInvalidData = true;
		}

		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_6_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_6_mobile()))
		{
			isInvalidData = true;
		}

		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_7_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_7_mobile()))
		{
			isInvalidData = true;
		}

		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_8_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_8_mobile()))
		{
			isInvalidData = true;
		}

		if (!TextUtils.isEmpty(village.getVillage_prashikshanarthi_9_mobile())
			&& Utils.isValidMobileNumber(village.getVillage_prashikshanarthi_9_mobile()))
		{
			isInvalidData = true;
		}

		// Both village contacts (name plus number) are required in the same way as trainees 1 and
		// 2.
		if (TextUtils.isEmpty(village.getVillage_gramsstha1_name())
			|| TextUtils.isEmpty(village.getVillage_gramsstha1_number())
			|| Utils.isValidMobileNumber(village.getVillage_gramsstha1_number()))
		{
			isInvalidData = true;
		}

		if (TextUtils.isEmpty(village.getVillage_gramsstha2_name())
			|| TextUtils.isEmpty(village.getVillage_gramsstha2_number())
			|| Utils.isValidMobileNumber(village.getVillage_gramsstha2_number()))
		{
			isInvalidData = true;
		}

		if (!isInvalidData)
		{
			App.getPreferenceHelper().putIsAllVillageInfoFilled(true);
		}
	}


	/**
	 * Sync is stopped before local data is deleted, so the sync adapter does not run while the
	 * tables are being cleared.
	 */
	public void logout()
	{
		Utils.trackAppEvent(App.getInstance().getString(R.string.logout));

		SyncAdapterManager.stopSynch();

		App.getDBInstance().deleteDataAfterLogout();
	}


	public ArrayList<VillageBean> villageList()
	{
		return App.getDBInstance().getAllVillageForm();
	}


	/**
	 * Builds a query for survey records of the first stored village and queues it on the app's
	 * Volley queue.
	 */
	private void getSurveyDetails()
	{
		// Event track
		Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
			.f_request_server_for), "getSurveyDetails"));

		// Gives up before any network check or dialog if the screen is gone.
		if (activityRef == null || activityRef.get() == null)
		{
			Log.e("", "WeakReference returned null");
			return;
		}

		// Offline: the user is alerted and nothing is queued, so the survey table stays empty and
		// a later getVillageData call will try again.
		if (!Utils.isNetworkAvailable(App.getInstance()))
		{
			activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
			return;
		}

		Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>()
		{
			@Override
			public void onResponse(JsonObject jsonObject)
			{
				// Event track
				Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
					.f_server_request_s), "getSurveyDetails"));

				if (activityRef == null || activityRef.get() == null)
				{
					Log.e("", "WeakReference returned null");
					return;
				}

				activityRef.get().closeProgressDialog();

				try
				{
					// Records are read only when totalSize is present and positive. A parse
					// failure stops the loop, but rows already added stay in the database.
					if (jsonObject.has("totalSize") && jsonObject.get("totalSize").getAsInt() > 0)
					{
						JsonArray jsonArray = jsonObject.get("records").getAsJsonArray();

						for (int i=0; i<jsonArray.size(); i++)
						{
							JsonObject jsonObj = jsonArray.get(i).getAsJsonObject();
							SurveyBean surveyBean = gson.fromJson(jsonObj, SurveyBean.class);
							// Records with an empty treatment are skipped rather than stored.
							if (!TextUtils.isEmpty(surveyBean.getTreatment()))
							{
								App.getDBInstance().addSurvey(surveyBean);
							}
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};

		// Failure only logs an event and closes the dialog; the survey table stays empty, so the
		// next getVillageData call requests again.
		Response.ErrorListener errorListener = new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError volleyError)
			{
				Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
					.f_server_request_f), "getSurveyDetails"));

				closeProgressDialog();
			}
		};

		// After a token refresh the whole method runs again, including the network check and a
		// fresh progress dialog.
		RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener()
		{
			@Override
			public void reCallWebservice()
			{
				getSurveyDetails();
			}


			@Override
			public void onError(Exception exception)
			{
				Log.e("", "Error occurred while Refreshing the Access Token: " +
					exception.getMessage());
			}
		};

		// The village filter uses the ID of the first stored village row.
		String strQuery = "https://crm.example/services/data/v47.0/query/?q=select+Id,Structure_Current_Condition__c,Village__c,LangLath__c,UpacharcheNaav__c,PaaniSatha__c,lambi__c,Kholi__c,rundi__c,surveyNo__c,upcharNo__c,sthan__c,Structure_Failure_Reason__c,(SELECT+Id+FROM+Existing_Remedy__r)" +
			"+from+Survey__c+where+Village__c='"+App.getDBInstance().getAllVillageForm().get(0).getVillage_ID()+"'";
		Type type = new TypeToken<JsonObject>()
		{
		}.getType();
		GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.GET,
			strQuery, type, gson, successListener, errorListener, authRefreshTokenListener);


		//Put Header parameter
		gsonRequest.setHeaderParams(Utils.requestHeader(true, true));

		// Disable response caching.
		gsonRequest.setShouldCache(false);

		// Tag used to identify the request.
		gsonRequest.setTag("GetSurveyDetails");

		// Sets retry policy for the request.
		gsonRequest.setRequestRetryParams();

		// The dialog is shown just before queuing; each callback closes it.
		activityRef.get().displayProgressDialog();
		App.getInstance().getVolleyRequestQueue().add(gsonRequest);
	}


	/**
	 * Null-safe dialog close used by the error listeners, which may fire after the screen is gone.
	 */
	private void closeProgressDialog()
	{
		if (activityRef != null && activityRef.get() != null)
		{
			activityRef.get().closeProgressDialog();
		}
	}


	public void copyReadAssets(Activity activity, String folderName)
	{
		Utils.copyReadAssets(activity, folderName);
	}


	/**
	 * Adds one to the stored feedback counter, for example 5 becomes 6; it does not write anything
	 * for the feedback itself.
	 */
	public void setFeedBackID()
	{
		App.getPreferenceHelper().putFeedBackId(App.getPreferenceHelper().getFeedbackId()+1);
	}


	public int getFeedBackID()
	{
		return App.getPreferenceHelper().getFeedbackId();
	}


	/**
	 * Online, the bean is posted and the screen closes only after a successful response. Offline,
	 * it is saved to the feedback table and the screen closes at once.
	 */
	public void saveFeedBack(final FeedbackBean feedbackBean)
	{
		if (Utils.isNetworkAvailable(App.getInstance()))
		{
			try
			{
				// Event track
				Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
					.f_request_server_for), "saveFeedBack"));

				if (activityRef == null || activityRef.get() == null)
				{
					Log.e("", "WeakReference returned null");
					return;
				}

				// On success the user is alerted and the current screen is closed; the response is
				// only logged.
				Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>()
				{
					@Override
					public void onResponse(JsonObject jsonObject)
					{
						// Event track
						Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
							.f_server_request_s), "saveFeedBack"));

						if (activityRef == null || activityRef.get() == null)
						{
							Log.e("", "WeakReference returned null");
							return;
						}

						activityRef.get().closeProgressDialog();

						try
						{
							Log.e("TAG",""+jsonObject.toString());

							activityRef.get().showAlert(App.getInstance().getString(R.string.feedback_submitted));
							activityRef.get().closeCurrentActivity();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				};

				Response.ErrorListener errorListener = new Response.ErrorListener()
				{
					@Override
					public void onErrorResponse(VolleyError volleyError)
					{
						Utils.trackAppEvent(String.format(App.getInstance().getString(R.string
							.f_server_request_f), "saveFeedBack"));

						closeProgressDialog();
					}
				};

				// A refreshed token re-sends the same bean through this method, which repeats the
				// network check.
				RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener()
				{
					@Override
					public void reCallWebservice()
					{
						saveFeedBack(feedbackBean);
					}


					@Override
					public void onError(Exception exception)
					{
						Log.e("", "Error occurred while Refreshing the Access Token: " +
							exception.getMessage());
					}
				};

				String strQuery = "https://crm.example/services/apexrest/insertFeedback";
				Type type = new TypeToken<JsonObject>()
				{
				}.getType();
				GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(Request.Method.POST,
					strQuery, type, gson, successListener, errorListener, authRefreshTokenListener);

				//Put Header parameter
				gsonRequest.setHeaderParams(Utils.requestHeader(true, true));

				// The body wraps the bean as described in createFeedbackBody.
				gsonRequest.setBodyParams(createFeedbackBody(feedbackBean));

				// Disable response caching.
				gsonRequest.setShouldCache(false);

				// Tag used to identify the request.
				gsonRequest.setTag("SaveFeedback");

				// Sets retry policy for the request.
				gsonRequest.setRequestRetryParams();

				activityRef.get().displayProgressDialog();
				App.getInstance().getVolleyRequestQueue().add(gsonRequest);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// Event track
			Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "table_feedback_form-Add"));
			// The offline path informs the user, stores the bean locally, then closes the screen,
			// in that order.
			activityRef.get().showAlert(App.getInstance().getString(R.string.feedback_save_on_phone));
			App.getDBInstance().addFeedback(feedbackBean);
			activityRef.get().closeCurrentActivity();
		}
	}


	/**
	 * Produces a body of the form {"listCompostPits":[{...feedback fields..., "Village__c": id}]},
	 * or an empty array if the bean does not serialize to an object.
	 */
	private JsonObject createFeedbackBody(FeedbackBean feedbackBean)
	{
		JsonObject jsonBody = new JsonObject();
		JsonArray jsonArray = new JsonArray();

		// Serializing first lets a null or non-object result skip the entry instead of failing on
		// getAsJsonObject.
		JsonElement element = gson.toJsonTree(feedbackBean);
		if (!element.isJsonNull() && element.isJsonObject())
		{
			JsonObject jsonObject = gson.toJsonTree(feedbackBean).getAsJsonObject();
			// The village ID is taken from the first stored village row, not from the bean.
			jsonObject.addProperty("Village__c", App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
			// The local village and row IDs are removed so only the remaining fields and
			// Village__c are sent.
			if (jsonObject.has("FEEDBACK_VILLAGE_ID"))
			{
				jsonObject.remove("FEEDBACK_VILLAGE_ID");
			}
			if (jsonObject.has("ID"))
			{
				jsonObject.remove("ID");
			}
			jsonArray.add(jsonObject);
		}

		jsonBody.add("listCompostPits", jsonArray);

		return jsonBody;
	}
}
