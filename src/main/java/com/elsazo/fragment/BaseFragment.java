/*
 * Base fragment that ties each screen to its host activity and drives a shared toolbar, a flashing
 * header text and a scrolling label for pending records. onAttach requires the activity to
 * implement FormCommonActivityListener and FragmentInteractionListener, takes IFragmentHandler if
 * present, and keeps all three only through weak references. Helpers such as showAlert and
 * openFragment read those references and do nothing when they are null. Subclasses hand over their
 * layout with setViewDataBinding; setActionbar, the timer, the animation and the record label find
 * their views through it and log and return without it. onActivityCreated runs initialize the
 * first time and onPopupBackStack afterwards, onResume and onPause drive the listener hooks, and
 * onDestroy releases everything through releaseMemory.
 */
package com.elsazo.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.customeview.CustomViewTextView;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.listeners.FragmentInteractionListener;
import com.elsazo.listeners.IFragmentHandler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class BaseFragment extends Fragment {
    /**
     * Built by initAnimation, restarted by onPopupBackStack and cancelled in releaseMemory.
     */
    protected TranslateAnimation translateAnimation;
    protected String actionBarTitle;
    protected Bundle arguments;
    /**
     * Stays true on this instance when only its view is re-created, which is how onActivityCreated
     * tells the first creation from a return.
     */
    protected boolean isCreated = false;
    /**
     * Null until initialize runs; setActionbar attaches whatever this holds at that moment.
     */
    protected View.OnClickListener backButtonOnClickListener = null;
    /**
     * Timer tick at which flashing stops; at one tick per 1000 ms that is about 10 seconds.
     */
    private final int flashingTime = 10;
    private static final String TAG = "BaseFragment";
    private Timer textFlashingTimer = null;
    /**
     * Incremented on the Timer thread and reset by removeTimer on the caller's thread, so it is
     * volatile to keep both views current.
     */
    private volatile int timeCounter = 0;
    private WeakReference<ViewDataBinding> viewDataBindingWeakReference = null;
    private WeakReference<FormCommonActivityListener> formCommonActivityListenerWeakReference = null;
    private WeakReference<FragmentInteractionListener> fragmentInteractionListenerWeakReference;
    private WeakReference<IFragmentHandler> fragmentHandlerWeakReference = null;

    public BaseFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here fails the attach at once, so the listener getters can be null only after
        // onDetach or releaseMemory.
        if (!(context instanceof FormCommonActivityListener)) {
            throw new RuntimeException(context.toString() + " must implement FormCommonActivityListener");
        } else {
            formCommonActivityListenerWeakReference = new WeakReference<>((FormCommonActivityListener) getActivity());
        }
        if (!(context instanceof FragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement FragmentInteractionListener");
        } else {
            fragmentInteractionListenerWeakReference = new WeakReference<>((FragmentInteractionListener) context);
        }
        // Optional; without it getFragmentHandler returns null and setAnimation uses a device
        // width of 0.
        if (context instanceof IFragmentHandler) fragmentHandlerWeakReference = new WeakReference<>((IFragmentHandler) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once per creation and cleared again in releaseMemory.
        arguments = getArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First pass builds the back button listener; later passes, after a back-stack return
        // re-creates the view, restart the marquee.
        if (!isCreated) {
            initialize();
            isCreated = true;
        } else {
            onPopupBackStack();
        }
        // Runs after initialize, so on the first pass the back button already has its listener.
        setActionbar(actionBarTitle);

        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Only the referents are cleared and the reference objects stay, so getters return null
        // and every delegating helper becomes a no-op.
        if (formCommonActivityListenerWeakReference != null) formCommonActivityListenerWeakReference.clear();
        if (fragmentInteractionListenerWeakReference != null) fragmentInteractionListenerWeakReference.clear();
        if (fragmentHandlerWeakReference != null) fragmentHandlerWeakReference.clear();
    }

    /**
     * Empty hooks, called on every resume and pause through handleOnResume and handleOnPause.
     */
    protected void attachListeners() {
    }

    protected void detachListeners() {
    }

    /**
     * This method helps to set title to actionbar.
     *
     * @param title - title to display in actionbar
     */
    protected void setActionbar(String title) {

        ViewDataBinding binding = getViewDataBinding();
        if (binding == null) {
            Log.e(TAG, "setActionbar() viewDataBinding null");
            return;
        }

        // The toolbar is searched in this fragment's own layout and installed as the activity's
        // support action bar. The default home icon and title are hidden so the custom title view
        // shows instead.
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        TextView actionbarTextView = toolbar.findViewById(R.id.toolbar_title);
        actionbarTextView.setText(title);
        ImageView backImageView = toolbar.findViewById(R.id.img_back);
        // The back icon is always shown; with a null listener, setOnClickListener removes any
        // previous click handler.
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(backButtonOnClickListener);
    }

    public void initialize() {
        // Closing goes through the activity; if it has been detached or collected, the click does
        // nothing.
        backButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FragmentInteractionListener fragmentInteractionListener = getFragmentInteractionListener();
                if (fragmentInteractionListener != null) {
                    fragmentInteractionListener.closeFragment();
                }
            }
        };
    }

    FragmentInteractionListener getFragmentInteractionListener() {
        if (fragmentInteractionListenerWeakReference != null) {
            return fragmentInteractionListenerWeakReference.get();
        }
        return null;
    }

    /**
     * This method returns ViewDataBinding object.
     *
     * @return ViewDataBinding
     */
    protected ViewDataBinding getViewDataBinding() {
        if (viewDataBindingWeakReference != null) {
            return viewDataBindingWeakReference.get();
        }
        return null;
    }

    /**
     * Override points so subclasses can add work to resume and pause without overriding the
     * lifecycle methods, as ListBaseFragment does.
     */
    protected void handleOnResume() {
        attachListeners();
    }

    protected void handleOnPause() {
        detachListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        handleOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup happens in onDestroy, not when the view is destroyed, so the timer and the
        // animation outlive a view that sits on the back stack.
        releaseMemory();
    }

    /**
     * This method sets ViewDataBinding object.
     */
    protected void setViewDataBinding(ViewDataBinding binding) {
        // Held weakly; once nothing else holds the binding strongly, it may be collected and
        // getViewDataBinding then returns null.
        viewDataBindingWeakReference = new WeakReference<>(binding);
    }

    /**
     * This method display alert to show error message to user.
     *
     * @param message error string message
     */
    protected void showAlert(String message) {
        final FormCommonActivityListener formCommonActivityListener = getFormCommonActivityListener();
        if (formCommonActivityListener != null) {
            formCommonActivityListener.showAlert(message);
        }
    }

    protected FormCommonActivityListener getFormCommonActivityListener() {
        if (formCommonActivityListenerWeakReference != null) {
            return formCommonActivityListenerWeakReference.get();
        }
        return null;
    }

    protected IFragmentHandler getFragmentHandler() {
        if (fragmentHandlerWeakReference != null) {
            return fragmentHandlerWeakReference.get();
        }
        return null;
    }

    /**
     * Releases the listeners, timer, animation and binding held by this fragment.
     */
    protected void releaseMemory() {
        // Unlike onDetach, this also drops the reference objects themselves.
        if (formCommonActivityListenerWeakReference != null) {
            formCommonActivityListenerWeakReference.clear();
            formCommonActivityListenerWeakReference = null;
        }
        if (fragmentInteractionListenerWeakReference != null) {
            fragmentInteractionListenerWeakReference.clear();
            fragmentInteractionListenerWeakReference = null;
        }
        if (fragmentHandlerWeakReference != null) {
            fragmentHandlerWeakReference.clear();
            fragmentHandlerWeakReference = null;
        }
        arguments = null;
        actionBarTitle = null;

        if (textFlashingTimer != null) {
            // cancel stops future runs and purge drops the cancelled task from the timer's queue.
            textFlashingTimer.cancel();
            textFlashingTimer.purge();
            textFlashingTimer = null;
        }
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
        // The binding is unbound through the weak reference before that reference is cleared; in
        // the other order, getViewDataBinding would return null and unbind would be skipped.
        ViewDataBinding binding = getViewDataBinding();
        if (binding != null) {
            binding.unbind();
        }
        if (viewDataBindingWeakReference != null) {
            viewDataBindingWeakReference.clear();
            viewDataBindingWeakReference = null;
        }
    }

    /**
     * This method opens progress dialog for indicates user it's busy.
     */
    protected void displayProgressDialog() {
        final FormCommonActivityListener formCommonActivityListener = getFormCommonActivityListener();
        if (formCommonActivityListener != null) {
            formCommonActivityListener.displayProgressDialog();
        }
    }

    /**
     * This method removes progress dialog box from the view.
     */
    protected void closeProgressDialog() {
        final FormCommonActivityListener formCommonActivityListener = getFormCommonActivityListener();
        if (formCommonActivityListener != null) {
            formCommonActivityListener.closeProgressDialog();
        }
    }

    /**
     * Close current activity.
     */
    protected void closeCurrentActivity() {
        final FormCommonActivityListener formCommonActivityListener = getFormCommonActivityListener();
        if (formCommonActivityListener != null) {
            formCommonActivityListener.closeCurrentActivity();
        }
    }

    /**
     * Call to update UI - If any update that required while handling
     * fragment/page/activity stack.
     */
    protected void updateUI() {
        final FormCommonActivityListener formCommonActivityListener = getFormCommonActivityListener();
        if (formCommonActivityListener != null) {
            formCommonActivityListener.updateUI();
        }
    }

    /**
     * This method opens fragment in activity.
     */
    protected void openFragment(Fragment baseFragment) {
        final FragmentInteractionListener fragmentInteractionListener = getFragmentInteractionListener();
        if (fragmentInteractionListener != null) {
            fragmentInteractionListener.openFragment(baseFragment);
        }
    }

    /**
     * Flashes the txt_header view once a second for about ten seconds. The null check on
     * textFlashingTimer keeps repeated calls from stacking timers, and removeTimer sets it back to
     * null so a later call can start again.
     */
    protected void setTimer() {
        try {
            final ViewDataBinding binding = getViewDataBinding();
            if (binding == null) {
                Log.e(TAG, "setTimer() : viewDataBinding null");
                return;
            }
            // Captured once here and reused by the final post at tick 10.
            final CustomViewTextView headerTextCustomViewTextView = binding
                    .getRoot().findViewById(R.id.txt_header);
            if (headerTextCustomViewTextView == null) {
                Log.d(TAG, "setTimer() : headerTextCustomViewTextView null");
                return;
            }

            if (textFlashingTimer == null) {
                textFlashingTimer = new Timer();
                // First run immediately (delay 0), then every 1000 ms on the Timer's own
                // background thread.
                textFlashingTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Post-increment, so the first run sees tick 0.
                        final int tick = timeCounter++;
                        // Trace: ticks 0, 2, 4, 6, 8 show the text in orange, ticks 1, 3, 5, 7, 9
                        // hide it, and tick 10 shows it in medium_grey and stops the timer.
                        if (tick == flashingTime) {
                            // The TimerTask runs off the UI thread, so the view change and the
                            // timer removal are posted to the main looper.
                            new Handler(Looper.getMainLooper())
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            headerTextCustomViewTextView
                                                    .setVisibility(View.VISIBLE);
                                            headerTextCustomViewTextView
                                                    .setTextColor(App
                                                            .getInstance()
                                                            .getResources()
                                                            .getColor(
                                                                    R.color.medium_grey));
                                            removeTimer();
                                        }
                                    });
                        } else {
                            setTextHeaderVisibility((tick % 2) == 0 ? View.VISIBLE
                                    : View.INVISIBLE);
                        }
                        Log.i(TAG, "time : " + tick);
                    }
                }, 0, 1000);
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage(), e);
        }
    }

    protected void removeTimer() {
        try {
            // Resetting the counter makes the next setTimer start again from tick 0.
            timeCounter = 0;
            if (textFlashingTimer != null) {
                textFlashingTimer.cancel();
                textFlashingTimer = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage(), e);
        }
    }

    /**
     * Called from the Timer thread, so the view lookup happens there and only the view change is
     * posted to the main thread. Orange is applied only when the text becomes visible.
     */
    private void setTextHeaderVisibility(final int visibility) {
        try {
            final ViewDataBinding binding = getViewDataBinding();
            if (binding == null) {
                Log.e(TAG, "setTextHeaderVisibility() : viewDataBinding null");
                return;
            }
            final CustomViewTextView headerTextCustomViewTextView = binding
                    .getRoot().findViewById(R.id.txt_header);
            if (headerTextCustomViewTextView == null) {
                Log.d(TAG,
                        "setTextHeaderVisibility() : headerTextCustomViewTextView null");
                return;
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    headerTextCustomViewTextView.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        headerTextCustomViewTextView.setTextColor(App
                                .getInstance().getResources()
                                .getColor(R.color.orrange));
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage(), e);
        }
    }

    protected void setAnimation(TextView unSyncCountTextView) {
        if (unSyncCountTextView == null) {
            Log.e(TAG, "setAnimation() : unSyncCountTextView null");
            return;
        }
        int deviceWidth = 0;
        final IFragmentHandler fragmentHandler = getFragmentHandler();
        if (fragmentHandler != null) {
            deviceWidth = fragmentHandler.getDeviceWidth();
        }

        // A zero measure spec means UNSPECIFIED, so the measured width is the text's natural width
        // even before layout.
        unSyncCountTextView.measure(0, 0);
        initAnimation(deviceWidth, unSyncCountTextView.getMeasuredWidth());
        unSyncCountTextView.startAnimation(translateAnimation);
    }

    /**
     * The label slides from just past the right edge to fully past the left edge. Example: device
     * width 1080 and text width 200 give x from 1180 to -300 over 12.5 s, repeated forever, with
     * fillAfter keeping the end position between runs.
     */
    private void initAnimation(int deviceWidth, int textViewWidth) {
        final int offset = 100;
        translateAnimation = new TranslateAnimation(deviceWidth + offset, -offset - textViewWidth, 0.0f, 0.0f);
        translateAnimation.setDuration(12500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setRepeatCount(Animation.INFINITE);
    }

    protected void setUnSyncRecordsCount() {
        final ViewDataBinding binding = getViewDataBinding();
        // Silently skipped when there is no binding, unlike the missing-view case below, which
        // logs.
        if (binding == null) return;

        TextView unSyncCountTextView = binding.getRoot().findViewById(R.id.un_sync_count_text_view);
        if (unSyncCountTextView == null) {
            Log.e(TAG, "setUnSyncRecordsCount() : unSyncCountTextView null");
            return;
        }
        final int pendingRecordsCount = getPendingRecordsCount();
        // Green when nothing is pending, red otherwise.
        unSyncCountTextView.setTextColor(App.getInstance().getResources().getColor(pendingRecordsCount == 0 ? R.color.green : R.color.red));
        unSyncCountTextView.setText(getUnSyncRecordsCountMessage(pendingRecordsCount));
    }

    protected String getUnSyncRecordsCountMessage(int pendingRecordsCount) {
        // Zero picks the "submitted" string with only the label; any other count, for example 3,
        // picks the "not submitted" string formatted with 3 and the label.
        return pendingRecordsCount == 0 ? App.getInstance().getString(R.string.default_entry_submitted_msg, getRecordLabel()) :
                App.getInstance().getString(R.string.default_entry_not_submitted_msg, pendingRecordsCount, getRecordLabel());
    }

    /**
     * Label placed into both count messages; subclasses can override it to name their own records.
     */
    protected String getRecordLabel() {
        return App.getInstance().getString(R.string.niyojan_entry_submitted);
    }

    /**
     * Always 0 in this class, so the label shows green with the submitted message unless a
     * subclass overrides this.
     */
    protected int getPendingRecordsCount() {
        return 0;
    }

    /**
     * Restarts the animation stored by an earlier setAnimation on the un-synced count label found
     * through the current binding.
     */
    protected void onPopupBackStack() {
        final ViewDataBinding binding = getViewDataBinding();
        if (binding != null) {
            TextView unSyncCountTextView = binding.getRoot().findViewById(R.id.un_sync_count_text_view);
            if (unSyncCountTextView != null) unSyncCountTextView.startAnimation(translateAnimation);
        }
    }

}
