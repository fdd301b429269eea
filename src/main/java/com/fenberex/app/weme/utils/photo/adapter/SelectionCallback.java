/*
 * Receives the photo grid's camera taps, single image picks and selection changes.
 */
package com.fenberex.app.weme.utils.photo.adapter;

import java.util.List;

public interface SelectionCallback {

    void onCameraClick();

    void onImageSelected(String imagePath);

    void onSelectionChanged(List<String> selectedPaths);
}
