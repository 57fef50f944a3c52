/*
 * Single callback asking the implementer to refresh its UI.
 */
package com.elsazo.listeners;

public interface IFragmentUXHandler {

    void updateUI();
}
