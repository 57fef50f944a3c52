/*
 * Adds a photo flow gated on location, storage and camera permissions. checkLocationPermission
 * requests whatever is missing, onRequestPermissionsResult picks up again by request code, and
 * sendToCamera launches the camera into outputUri. onActivityResult passes that image to the Crop
 * library, which writes into finalUri, then decodes the cropped file and hands it to the
 * onCropSuccess hook. savePhoto can later copy finalUri into the album folder. gps holds the
 * latest GPSTracker, replaced on each check and stopped in releaseMemory, and initialize also
 * starts the inherited header flashing timer.
 */
package com.elsazo.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soundcloud.android.crop.Crop;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.utils.Const;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.IOException;

public class EntryBaseFragment extends BaseFragment {
    protected GPSTracker gps = null;
    /**
     * outputUri is the camera's target, set by sendToCamera and reset after a successful crop;
     * finalUri is the crop destination and stays set for savePhoto.
     */
    protected Uri outputUri = null, finalUri = null;
    private static final String TAG = "EntryBaseFragment";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Const.REQUEST_CODE_CAMERA_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    try {
                        // A fixed path, so each crop overwrites the same file.
                        String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg";
                        File tempFile = new File(filePath);
                        finalUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity, "com.elsazo", tempFile) : Uri.fromFile(tempFile);
                        // The fragment is given as the result target, so the crop result returns
                        // here with Crop.REQUEST_CROP.
                        Crop.of(outputUri, finalUri).start(activity, this, Crop.REQUEST_CROP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                if (finalUri != null) {
                    Bitmap bitmap = null;
                    try {
                        // An IOException leaves bitmap null, which skips onCropSuccess but still
                        // resets outputUri.
                        bitmap = MediaStore.Images.Media.getBitmap(App.getInstance().getContentResolver(), finalUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final String filePath = Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg";
                    if (bitmap != null) {
                        onCropSuccess(Utils.getBitmap(bitmap, filePath));
                    }
                    outputUri = null;
                }
            }
        } else if (requestCode == 100) {
            checkLocationPermission();
        }
    }

    public void onCropSuccess(Bitmap bitmap) {
    }

    /**
     * Three outcomes. With location granted and available, the camera opens or storage and camera
     * are requested with code 2; with location granted but unavailable, the settings alert shows.
     * Without location, code 1 asks for location alone when storage and camera are already
     * granted, and otherwise code 12 asks for all three.
     */
    protected void checkLocationPermission() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            gps = new GPSTracker(activity);
            if (gps.canGetLocation()) {
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The result handler for code 2 reads the grants in this order: storage first,
                    // then camera.
                    ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, 2);
                } else {
                    sendToCamera();
                }
            } else {
                gps.showSettingsAlert();
            }

        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    12);
        }
    }

    /**
     * A null URI or intent means nothing is launched; a device without a camera app gets an alert
     * instead of a crash.
     */
    private void sendToCamera() {
        try {
            final FragmentActivity activity = getActivity();
            if (activity == null) return;
            outputUri = Utils.getUri(activity, "picture.jpg");
            if (outputUri != null) {
                Intent intent = Utils.getSendToCameraIntent(activity, outputUri);
                if (intent != null) {
                    startActivityForResult(intent, Const.REQUEST_CODE_CAMERA_PICKER);
                }
            }
        } catch (ActivityNotFoundException e) {
            showAlert(App.getInstance().getString(R.string.device_not_camera));
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage(), e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // isCameraPermission has no initial value because it is assigned and read only in case 12.
        boolean isLocationPermission = true, isReadStorage = true, isCameraPermission;
        // Case 1 decides by checkSelfPermission, without reading grantResults.
        switch (requestCode) {
            case 1:
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                gps = new GPSTracker(activity);
                if (gps.canGetLocation()) {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        sendToCamera();
                    }
                } else {
                    gps.showSettingsAlert();
                }
                break;
            case 2:
                // Both grants are needed; fewer than two results, as when the request is
                // cancelled, also stops here.
                if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED) return;
                sendToCamera();
                break;
            case 12:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0) return;
                // Indexes follow the order requested with code 12: location, write storage, camera.
                isLocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                isReadStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                isCameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                activity = getActivity();
                if (activity != null) {
                    if ((isLocationPermission)) {
                        gps = new GPSTracker(activity);
                        // The alert is skipped when storage and camera are granted, because the
                        // branch below then handles the missing location itself, so it is not
                        // shown twice.
                        if (!gps.canGetLocation() && !(isCameraPermission && isReadStorage))
                            gps.showSettingsAlert();
                    }

                    if (isCameraPermission && isReadStorage && isLocationPermission) {
                        // gps is non-null here, since location being granted created it above; its
                        // listener is removed before it is replaced.
                        gps.removeListener();
                        gps = new GPSTracker(activity);
                        if (gps.canGetLocation()) {
                            sendToCamera();
                        } else {
                            gps.showSettingsAlert();
                        }
                    } else if (isCameraPermission && isReadStorage) {
                        sendToCamera();
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Creates a tracker without touching the camera or permissions, and shows the settings alert
     * when no location is available.
     */
    protected void initGPS() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        gps = new GPSTracker(activity);
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
    }

    /**
     * Copies the cropped image at finalUri into the external album folder under photoName,
     * creating the folder first.
     */
    protected void savePhoto(String photoName) {
        String resAlbumPath = Utils.getExternalStoragePath() + "/" + App.getInstance().getString(R.string.external_dir) + "/"; // Folder
        Utils.makedirs(resAlbumPath);
        File imageFile = new File(resAlbumPath, photoName);
        Utils.saveUriToPath(App.getInstance(), finalUri, imageFile);
    }

    protected void setCroppedBitmapIntoImageView(ImageView imageToUpload, Bitmap bitmap) {
        // Forces a fixed 300 by 300 pixel size. Clearing the image URI first drops any previous
        // picture, so a null bitmap leaves the view empty.
        final ViewGroup.LayoutParams layoutParams = imageToUpload.getLayoutParams();
        final int dimension = 300;
        layoutParams.width = dimension;
        layoutParams.height = dimension;
        imageToUpload.setImageURI(null);
        if (bitmap != null) imageToUpload.setImageBitmap(bitmap);
    }

    /**
     * Sets up the back button and starts the header flashing timer.
     */
    @Override
    public void initialize() {
        // Super runs first, so the back button listener is in place before the flashing timer
        // starts.
        super.initialize();
        setTimer();
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        // After the base cleanup, this also stops the GPS listener.
        if (gps != null) gps.removeListener();
    }

}
