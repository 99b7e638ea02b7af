/*
 * Callbacks that an image view's gesture handling fires on a downward fling, a long press or a
 * confirmed single tap.
 */
package com.jallenor.fyq.view.chat.pickerimage.view;

public interface ImageGestureListener {
    void onImageGestureFlingDown();

    void onImageGestureLongPress();

    void onImageGestureSingleTapConfirmed();
}
