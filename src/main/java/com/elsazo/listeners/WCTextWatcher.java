package com.elsazo.listeners;

import android.widget.EditText;

import com.elsazo.utils.WatchText;

/**
 * A WatchText whose owner must handle input that cannot be read as a number, and that is
 * detached from its field by releaseMemory() when the owner's view goes away.
 */
public abstract class WCTextWatcher extends WatchText {

    public WCTextWatcher(EditText editText, int digitsBeforeDecimal, int digitsAfterDecimal) {
        super(editText, digitsBeforeDecimal, digitsAfterDecimal);
    }

    @Override
    public abstract void onError(Exception e);

    /**
     * Removes this watcher from its field and drops the field, so neither keeps the other alive.
     */
    public void releaseMemory() {
        view.removeTextChangedListener(this);
        view = null;
    }
}
