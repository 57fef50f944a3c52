/*
 * Click callback that receives the clicked view together with an integer source id.
 */
package com.elsazo.listeners;

import android.view.View;

public interface OnClickListener {
    void onClick(View v, int sourceId);
}
