/*
 * Opens the camera behind a SurfaceView, feeds its frames to a barcode detector and hands the
 * first decoded value back to the caller. onCreate binds the views and calls
 * initialiseDetectorsAndSources, which builds the detector and camera source and registers two
 * callbacks. The surface callback starts the camera once the preview surface exists, or asks for
 * the camera permission, and onRequestPermissionsResult then starts it on a grant. The detector's
 * processor posts each non-empty detection to the main thread. The camera is stopped when the
 * surface goes and released in onDestroy.
 */
package in.valsanix.bih.neeraapp.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import in.valsanix.bih.neeraapp.R;

import java.io.IOException;

/**
 * Camera preview that reads QR and bar codes with the Play-services BarcodeDetector. The first
 * code read goes back to the caller as the "SCAN_RESULT" extra with RESULT_OK.
 */
public class activity_scanned_barcode extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult matches, so only this screen's own camera
     * request starts the camera.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    SurfaceView surfaceView;
    TextView txtBarcodeValue;
    /**
     * Both are built once in initialiseDetectorsAndSources before any surface callback can fire;
     * cameraSource is then used by startCamera, surfaceDestroyed and onDestroy.
     */
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanned_barcode);
        surfaceView = findViewById(R.id.surfaceView);
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        initialiseDetectorsAndSources();
    }

    private void initialiseDetectorsAndSources() {
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // The camera source passes each preview frame to the detector; 1920x1080 is only a
        // requested preview size.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        // The camera cannot start until the preview surface exists, so starting is tied to
        // surfaceCreated rather than done in onCreate.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (ActivityCompat.checkSelfPermission(activity_scanned_barcode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    // Without the permission the camera is not started here; the answer arrives in
                    // onRequestPermissionsResult, which starts it on a grant.
                    ActivityCompat.requestPermissions(activity_scanned_barcode.this, new
                            String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the preview stops here; the camera source is kept and released in
                // onDestroy.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // receiveDetections runs off the main thread, so setting the result and finishing
                // are posted through a view to the main thread.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {
                            // Detections keep coming until the screen is gone; only the first one
                            // is returned.
                            if (!isFinishing()) {
                                // When one frame holds several codes, valueAt(0) takes the first
                                // entry of the SparseArray, ordered by key.
                                setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", barcodes.valueAt(0).displayValue));
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    private void startCamera() {
        try {
            // A failed start is only printed; the screen stays open with no preview.
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the camera held by the source once the screen is gone.
        cameraSource.release();
    }
}
