package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGA QRCode's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView). There is no
 * camera or decoder here: the start/stop calls only record the scanner state, and
 * {@link #scanResult(String)} stands in for the camera decoding a code. As in the library, a
 * successful scan stops spotting until startSpot is called again.
 */
public abstract class QRCodeView extends FrameLayout {

    /**
     * Scan results, as the library's QRCodeView.Delegate.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showingRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        showingRect = false;
        cameraOpen = false;
    }

    /**
     * Spotting needs the camera, so this opens it if it is not open yet.
     */
    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showingRect = true;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isShowingRect() {
        return showingRect;
    }

    /**
     * Hands a decoded code to the delegate, as the camera would. Only while spotting; returns
     * whether the result was delivered.
     */
    public boolean scanResult(String result) {
        if (!spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }
}
