/*
 * Callbacks a list adapter fires with the position of the row tapped.
 */
package com.elsazo.modules.banding;

public interface EntryListActionListener {
    void editClicked(int position);

    void deleteClicked(int position);

    void mojmaapClicked(int position);
}
