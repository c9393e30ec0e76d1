package app.editor.adapter.common;

/**
 * Told of the brightness, contrast and saturation sliders of the edit screens.
 */
public interface AdjustListener {
    void onEditStarted();

    void onBrightnessChanged(int brightness);

    void onContrastChanged(float contrast);

    void onSaturationChanged(float saturation);

    void onEditCompleted();
}
