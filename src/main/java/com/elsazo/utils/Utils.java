/*
 * Static helpers for an Android app that cover soft-keyboard hiding, snackbars, Firebase event
 * logging, HTTP header maps, file and asset copying, camera and share intents, Base64 image
 * encoding, spreadsheet-to-database import, date checks for entry forms, and one app-wide progress
 * dialog. Most methods stand alone and catch their own exceptions, printing them and returning a
 * fallback such as "", null, 0, true or false instead of throwing. The progress-dialog helpers
 * share one weakly held dialog and are meant to be used as show, then remove. The date helpers
 * pass strings in fixed "dd/MM/yyyy", "dd/M/yyyy HH:mm:ss" or "yyyy-MM-dd" patterns between each
 * other, so changing one pattern affects the methods that parse its output.
 */
package com.elsazo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.customeview.CustomEditTextView;
import com.elsazo.database.DBConstants;
import com.elsazo.database.Excel2SQLiteHelper;
import com.elsazo.modules.questionnaire.models.QuestionnaireBean;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Public shared formatter for timestamps with milliseconds and a numeric zone offset such as
     * +0530, using the default locale and time zone.
     */
    public static final SimpleDateFormat sfSystemModeSimpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Used only by ymdToUnixTimestamp; its time zone is forced to UTC in the static block below.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Holds the single current progress dialog weakly, so this static field does not keep a
     * dismissed dialog or its Context from being garbage collected; a null reference or a cleared
     * referent both mean there is no dialog.
     */
    private static WeakReference<ProgressDialog> mProgressDialogWeakReference;

    /*
     * Dates handled by simpleDateFormat are interpreted in UTC
     */
    static {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static boolean isValidString(String str) {
        // Whitespace-only strings count as invalid, so "  " returns false the same as null.
        return str != null && !str.trim().isEmpty();
    }

    public static void snackBarToShowMsg(View view, CharSequence msg, int length) {
        Snackbar sb = Snackbar.make(view, msg, length);

        // Looks up the snackbar's own message view by the design library's id so the text can wrap
        // to three lines instead of the default single or double line.
        TextView tv = (TextView) sb.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(3);
        tv.setTextColor(0xFFFFFFFF); // color code of white
        sb.show();
    }

    /**
     * Walks the view tree depth-first and attaches a keyboard-hiding touch listener to every view
     * that is not an EditText, so touching anywhere outside a text field closes the keyboard;
     * calling it on the root view of a screen covers the whole layout.
     */
    public static void setupUI(View view, final Activity activity) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // setOnTouchListener replaces any touch listener the view already had, so this must
            // run before code that sets its own listeners on these views.
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    // Returning false leaves the event unconsumed, so clicks, scrolling and focus
                    // changes on the touched view still happen after the keyboard is hidden.
                    return false;
                }

            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // A ViewGroup gets the listener itself and is then recursed into, so nested containers
            // and their children are all covered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);
            }
        }
    }

    public static int editTextLength(EditText editText) {
        // Trimmed before measuring, so a field holding only spaces reports length 0.
        return editText.getText().toString().trim().length();
    }

    public static int TextLength(TextView tvEditText) {
        return tvEditText.getText().toString().trim().length();
    }

    private static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the window token of the focused view; with no focused
        // view or no input service there is nothing to hide and the method returns quietly.
        if (activity.getCurrentFocus() == null || inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Streams the content behind the Uri into filePath through a 1 KB buffer; any failure is only
     * logged, both streams are closed in finally, and whatever was written before the failure
     * stays in the file.
     */
    public static void saveUriToPath(Context context, Uri uri, File filePath) {
        if (isExternalStorageReadOnly() && isExternalStorageAvailable()) {
            return;
        }
        byte[] buffer = new byte[1024];
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(filePath);
            if (in != null) {
                int length;
                // read returns -1 at end of stream, and the loop also stops on a 0-byte read.
                while ((length = in.read(buffer)) > 0) {
                    // Only the first length bytes of the buffer are written, so a short final read
                    // does not repeat stale bytes from the previous chunk.
                    out.write(Arrays.copyOfRange(buffer, 0, Math.max(0, length)));
                }
            }
        } catch (Exception e) {
            Log.e("Something went wrong.", e.getMessage(), e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /* Checks if external storage is mounted read-only */
    public static boolean isExternalStorageReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    /**
     * Builds the header map for API calls: every request accepts JSON, the Content-Type is
     * form-encoded or JSON depending on isJsonRequest, and isAuth adds an OAuth Authorization
     * header with the access token read from the app preferences at call time.
     */
    public static Map<String, String> requestHeader(boolean isAuth, boolean isJsonRequest) {
        Map<String, String> headerParamMap = new HashMap<>();

        headerParamMap.put("Accept", "application/json, text/plain, */*");

        if (!isJsonRequest)
            headerParamMap.put("Content-Type", "application/x-www-form-urlencoded");
        else {
            headerParamMap.put("Content-Type", "application/json; charset=utf-8");
        }

        if (isAuth)
            headerParamMap.put("Authorization", "OAuth " + App.getPreferenceHelper().getAccessToken());

        return headerParamMap;
    }

    public static void trackAppEvent(String eventName) {
        try {
            // A fresh mutable map is passed because trackAppEvents may add an entry to it when the
            // event name is long.
            trackAppEvents(eventName, new TreeMap<String, Object>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain double division: a zero z gives Infinity or NaN rather than an exception, e.g. n = 3,
     * z = 4 gives 75.0.
     */
    public static double getPercentage(double n, int z) {
        return ((n / z) * 100);
    }

    // Get the percentage value of the total value
    public static int getPercentageOf(int p, int z) {
        // e.g. 30% of 130
        // = 30 X 130 / 100
        // = 39
        return (int) Math.round((double) (p * z) / 100.00);
    }

    // Same as above, rounded up
    public static int getPercentageOf(int p, double z) {
        // Rounds up, so any fractional part raises the result, e.g. p = 30, z = 131.0 gives 39.3,
        // returned as 40.
        return (int) Math.ceil((p * z) / 100.00);
    }

    /**
     * Logs one Firebase event, splitting the parameters over several events with the same name
     * when there are more than 25; an empty name or any other failure is caught and printed, so
     * tracking never throws to the caller.
     */
    public static void trackAppEvents(String eventName, Map<String, Object> eventParamMap) {
        try {
            // The event name is lower-cased, whitespace becomes underscores and every other
            // character outside letters, digits and underscore is dropped, e.g. "Farm Visit #2"
            // becomes "farm_visit_2".
            String title = eventName.toLowerCase().replaceAll("\\s", "_").replaceAll("[^a-zA-Z0-9_]", "");
            // A name starting with a digit gets the string resource title and an underscore
            // prepended; an empty name makes charAt(0) throw, which lands in the catch below and
            // logs nothing.
            if (Character.isDigit(title.charAt(0)))
                title = App.getInstance().getString(R.string.firebase_event_title) + "_" + title;
            // When the cleaned name exceeds 40 characters it is cut to 40 when logged, so the full
            // original name is added to the caller's parameter map as well; this mutates the map
            // that was passed in.
            if (title.length() > 40) {
                eventParamMap.put(App.getInstance().getString(R.string.firebase_event_title), eventName);
            }
            if (eventParamMap.size() <= 0 || eventParamMap.size() <= 25) {
                // A single leading underscore is dropped, and at most 40 characters of the name
                // are used as the event name.
                App.getInstance().getFirebaseAnalyticsInstance().logEvent(
                        title.startsWith("_") ? title.substring(1, Math.min(title.length(), 40)) : title.substring(0, Math.min(title.length(), 40)),
                        convertMapToBundle(eventParamMap));
            } else {
                // Firebase limits event parameters, so log them in chunks of 25
                SortedMap<String, Object> sortedMap = new TreeMap<>(eventParamMap);
                // The TreeMap orders parameters by key so each chunk is a contiguous key range and
                // the chunks do not overlap.
                int lastIndex = sortedMap.size() - 1;
                int index1;
                int index2 = 0;
                // (size + 24) / 25 is the ceiling of size / 25, e.g. 51 parameters give 3 chunks.
                for (int i = 0; i < (eventParamMap.size() + 24) / 25; i++) {
                    index1 = index2;
                    index2 = index2 + 25;
                    // subMap excludes its upper key, so each chunk holds keys index1 to index2 -
                    // 1; once index2 passes the last index the rest is taken with tailMap. With 51
                    // keys the chunks are 0 to 24, 25 to 49, and tailMap from key 50 holding one
                    // entry.
                    SortedMap<String, Object> eventMap = index2 > lastIndex
                            ? sortedMap.tailMap((String) sortedMap.keySet().toArray()[index1])
                            : sortedMap.subMap((String) sortedMap.keySet().toArray()[index1],
                            (String) sortedMap.keySet().toArray()[index2]);
                    App.getInstance().getFirebaseAnalyticsInstance().logEvent(
                            title.startsWith("_") ? title.substring(1, Math.min(title.length(), 40)) : title.substring(0, Math.min(title.length(), 40)),
                            convertMapToBundle(eventMap));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every entry into a Bundle as a string, cleaning each key the same way as event names
     * but without lower-casing; a null value is stored as a single quote character.
     */
    private static Bundle convertMapToBundle(Map<String, Object> properties) {
        Bundle bundle = new Bundle();
        String key;
        try {
            if (properties != null && properties.size() > 0) {
                for (Map.Entry<String, Object> entry : properties.entrySet()) {
                    key = entry.getKey();
                    key = key.replaceAll("\\s", "_")
                            .replaceAll("[^a-zA-Z0-9_]", "");
                    // A key that is empty after cleaning makes charAt(0) throw; the catch below
                    // then returns the bundle with only the entries already added.
                    if (Character.isDigit(key.charAt(0)))
                        key = "Properties_" + key;
                    if (key.startsWith("_"))
                        key = key.substring(1);
                    bundle.putString(key, entry.getValue() != null ? entry.getValue().toString() : "'");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Returns the unit label for a work or crop name: three listed names get the length resource,
     * two get the area resource, two others get a single space, and every other name, including
     * null or blank, keeps the default number resource.
     */
    public static String getUnit(String cropName) {
        String unit = App.getInstance().getString(R.string.number_mr);
        if (isValidString(cropName)) {
            // Names are compared by exact string equality, so spacing or punctuation differences
            // fall through to the default unit.
            if (cropName.equals("सलग समपातळी चर (CCT)") || cropName.equals("खोल सलग समपातळी चर (Deep CCT / WAT)") || cropName.equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)"))
                unit = App.getInstance().getString(R.string.length_meter_mr);
            else if (cropName.equals("कंटूर ग्रेडेड बंडींग") || cropName.equals("कंपार्टमेंट बंडींग"))
                unit = App.getInstance().getString(R.string.pragati_ahwal_hector__mr);
            else if (cropName.equals("सांडपाण्याचा वापर") || cropName.equals("वृक्ष संवर्धन")) {
                unit = " ";
            }
        }

        return unit;
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // US locale keeps the digits ASCII whatever the device language, giving a zero-padded
        // year-month-day string.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return df.format(c.getTime());
    }

    public static String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // The month has no zero padding; isEditAllowed parses strings in this same pattern, and
        // isNewEntryAllowed and isSeasonNewEntryAllowed also read this output.
        SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.getDefault());
        return df.format(c.getTime());
    }

    /**
     * Entries stay editable for less than one full day: the stored "dd/M/yyyy HH:mm:ss" string is
     * compared with the current time, so 23 hours after the entry returns true and 24 hours
     * returns false.
     */
    public static boolean isEditAllowed(String date) {
        // An empty or null date string is never editable.
        if (TextUtils.isEmpty(date)) return false;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.getDefault());
        Date dateEntry;
        try {
            dateEntry = formatter.parse(date);
            // The current time is formatted and re-parsed in the same pattern so both sides lose
            // milliseconds in the same way before subtracting.
            Date d2 = formatter.parse(getCurrentDateTime());
            long elapsed = d2.getTime() - dateEntry.getTime();
            // toDays truncates, so 47 hours counts as 1 day; a future entry gives a negative
            // elapsed time and stays editable.
            long elapsedDays = TimeUnit.MILLISECONDS.toDays(elapsed);
            if (elapsedDays >= 1) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that fails to parse falls through to true, leaving the entry editable.
        return true;
    }

    /**
     * Creates the directory and any missing parents; an existing directory is left as it is.
     */
    public static void makedirs(String path) {
        File dir =new File(path);
        if(!dir.exists())
            dir.mkdirs();
    }

    // Returns the bitmap unchanged if the file's EXIF data can be read, otherwise null
    public static Bitmap getBitmap(Bitmap bitmap, String path) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface == null) {
            return null;
        }

        return bitmap;
    }

    // This code is used to read data from assets and update in database.
    public static void readExcelQuestionFromAssets(Context context, String sheetName) {
        // Imports questionnaire rows from the first sheet of an .xls asset: each spreadsheet row
        // fills one QuestionnaireBean whose id is the row index, and the bean is saved when its
        // column 6 cell is reached.
        try {
            InputStream myInput;

            AssetManager assetManager = context.getAssets();
            myInput = assetManager.open(sheetName);

            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

            // Get the first sheet from workbook
            Iterator<Row> rowIter = myWorkBook.getSheetAt(0).rowIterator();
            rowLoop:
            while (rowIter.hasNext()) {
                QuestionnaireBean bean = new QuestionnaireBean();

                HSSFRow myRow = (HSSFRow) rowIter.next();
                // cellIterator skips cells that were never created, so a row without a column 6
                // cell is read but never saved.
                Iterator<Cell> cellIter = myRow.cellIterator();
                while (cellIter.hasNext()) {
                    HSSFCell myCell = (HSSFCell) cellIter.next();
                    Log.e("FileUtils",

                            "Cell Value: " + myCell.toString()
                                    + " Index :" + myCell.getColumnIndex());
                    bean.setId(myCell.getRowIndex());
                    switch (myCell.getColumnIndex()) {
                        case 0:
                            bean.setQuestion(myCell.toString());
                            break;
                        case 1:
                            bean.setAnwser1(myCell.toString());
                            break;
                        case 2:
                            bean.setAnwser2(myCell.toString());
                            break;
                        case 3:
                            bean.setAnwser3(myCell.toString());
                            break;
                        case 4:
                            bean.setAnwser4(myCell.toString());
                            break;
                        case 5:
                            // Numeric cells render as text like "3.0", so the part before the dot
                            // is parsed as the answer number; a value without a dot leaves the
                            // field unset.
                            if (myCell.toString().contains(".")) {
                                // A non-numeric value containing a dot makes parseInt throw, which
                                // ends the whole import in the outer catch and leaves rows already
                                // added in the database.
                                bean.setRight_anwser(Integer.parseInt(myCell.toString().split("\\.")[0]));
                            }
                            break;
                        case 6:
                            if (myCell.toString().contains(".")) {
                                bean.setJal_sandharan_position(Integer.parseInt(myCell.toString().split("\\.")[0]));
                            }
                            // Saving happens here because column 6 is the last expected column,
                            // after all earlier cells of the row have been applied to the bean.
                            App.getDBInstance().addQuestion(bean);
                            break;
                        default:
                            // Skip the rest of this row
                            continue rowLoop;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Copies an asset into app storage and opens it in a PDF viewer
    public static void copyReadAssets(Activity activity, String fileName) {
        // Copies the named asset into internal storage with spaces removed from its name, then
        // asks another app to display it as a PDF; on failure to copy it still tries to open the
        // file.
        AssetManager assetManager = activity.getAssets();
        File outFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7 and later the copy goes into a "File" subfolder of the files directory,
            // where it is shared through the FileProvider.
            outFile = new File(activity.getFilesDir(), "File/" + fileName.replaceAll(" ", ""));
        } else {
            outFile = new File(activity.getFilesDir(), fileName.replaceAll(" ", ""));
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            File parentDir = outFile.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            in = assetManager.open(fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                out = new BufferedOutputStream(new FileOutputStream(outFile));
            } else {
                // Before Android 7 the file is written with world-readable mode into the files
                // directory root under the same name, so a plain file Uri can be read by the
                // viewer app.
                out = activity.openFileOutput(outFile.getName(), Context.MODE_WORLD_READABLE);
            }
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider declared for the app, and the file must lie in
            // a path that provider exposes.
            uriFile = FileProvider.getUriForFile(activity, "com.elsazo", outFile);
            intent.setData(uriFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each activity that can handle the view intent is explicitly granted read and write
            // access to the content Uri.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, uriFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            uriFile = Uri.fromFile(outFile);
        }
        // setDataAndType replaces the data set above and adds the PDF MIME type that viewer apps
        // match on.
        intent.setDataAndType(uriFile, "application/pdf");
        // Without any matching viewer a short snackbar with the no-app message is shown instead of
        // starting an activity.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            snackBarToShowMsg(activity.getWindow().getDecorView(), activity.getString(R.string.no_app), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Method for copying the file.
     *
     * @param in  InputStream
     * @param out OutputStream
     * @throws IOException
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            // Only the bytes actually read are written, so the final partial buffer is copied
            // without trailing garbage.
            out.write(buffer, 0, read);
        }
    }

    /**
     * Closes and prints any IOException instead of throwing; null is ignored, so callers can pass
     * streams that were never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Uri getUri(Activity mActivity, String name) {
        // Builds a Uri for a file inside a "Paani" folder under the external storage path,
        // creating the folder but not the file, so the Uri can be handed to a camera app as an
        // output target.
        String path = getExternalStoragePath() + "/Paani/" + name;
        File dir = new File(getExternalStoragePath(), "Paani");
        dir.mkdirs();
        File newFile = new File(path);

        Uri uriFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a content Uri from the app's FileProvider is returned, otherwise a
            // plain file Uri.
            uriFile = FileProvider.getUriForFile(mActivity, "com.elsazo", newFile);
        } else
            uriFile = Uri.fromFile(newFile);

        return uriFile;

    }

    public static Uri getUri(Activity mActivity, File file) {
        Uri uriFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriFile = FileProvider.getUriForFile(mActivity, "com.elsazo", file);
        } else
            uriFile = Uri.fromFile(file);
        return uriFile;
    }

    public static String getExternalStoragePath() {
        // On API 24 and later this is the app-specific external files directory, or "" when that
        // storage is unavailable, in which case callers build paths from the root such as
        // "/Paani/name"; older versions use the shared external storage root.
        return Build.VERSION.SDK_INT >= 24 ? (App.getInstance().getExternalFilesDir("") != null ? App.getInstance().getExternalFilesDir("").getAbsolutePath() : "") : Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getDownloadFolderPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static Intent getSendToCameraIntent(Activity mActivity, Uri uri) {
        // The returned intent asks a camera app to write the full-size photo to the given Uri via
        // EXTRA_OUTPUT.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // On Android 7 and later every activity that can capture images is granted read and
            // write access to the Uri before the intent is sent.
            List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return captureIntent;
    }

    /**
     * Returns the image at filePath as Base64 of a JPEG at quality 20, or "" when the path is
     * blank, the file is missing or decoding fails.
     */
    public static String encodeBase64(String filePath) {
        if (isValidString(filePath)) {
            if (new File(filePath).exists()) {
                try {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // RGB_565 stores 2 bytes per pixel instead of 4, halving the memory needed to
                    // decode large photos.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;
                    Bitmap bm = BitmapFactory.decodeFile(filePath, options);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    // Base64.DEFAULT wraps the output with line breaks, so consumers must accept
                    // multi-line Base64.
                    return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                Log.w(TAG, "File not found");
        }
        return "";
    }

    public static void registerFirebaseSuperProperties(String username,
                                                       String loginType) {
        FirebaseAnalytics mFirebaseInstance = App.getInstance()
                .getFirebaseAnalyticsInstance();
        // The username and login type are attached as Firebase user properties to the events
        // logged afterwards.
        mFirebaseInstance.setUserProperty("Username", username);
        mFirebaseInstance.setUserProperty("LoginType", loginType);
    }

    /**
     * Counts exact char matches in a linear scan; s must not be null.
     */
    public static int countOccurrences(String s, char ch) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }

    public static List<String> getPlanningTypeList() {
        return Arrays.asList(App.getInstance().getResources().getStringArray(R.array.items_array_planning_type));
    }

    /**
     * Reads three sheets from the bundled "paanihelp.xls" asset and inserts each into its own
     * table through Excel2SQLiteHelper, in the order first, second, third; an open failure leaves
     * wb null and nothing is imported.
     */
    public static void openExcelFromAsset(Context context) {
        try {

            AssetManager am = context.getAssets();
            Workbook wb = null;
            try {
                // openFd works only for assets stored uncompressed in the package; a compressed
                // asset throws, which is printed and skips the import.
                AssetFileDescriptor fileDescriptor = am.openFd("paanihelp.xls");
                FileInputStream fileInputStream = fileDescriptor.createInputStream();
                wb = new HSSFWorkbook(fileInputStream);
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (wb != null) {
                // The sheet order in the workbook must match the three insert calls below, since
                // sheets are taken by position, not by name.
                Sheet naalaSheet = wb.getSheetAt(0);
                Sheet padikSheet = wb.getSheetAt(1);
                Sheet vahitiSheet = wb.getSheetAt(2);

                if (naalaSheet == null) {
                    return;
                }
                if (padikSheet == null) {
                    return;
                }
                if (vahitiSheet == null) {
                    return;
                }

                Excel2SQLiteHelper.insertNaalaSheelExcelToSqlite(DBConstants.NAALA_CONTENT_URI, naalaSheet);
                Excel2SQLiteHelper.insertPadikSheelExcelToSqlite(DBConstants.PADIT_KSHETRA_CONTENT_URI, padikSheet);
                Excel2SQLiteHelper.insertVahitiSheelExcelToSqlite(DBConstants.VAHITI_KSHETRA_CONTENT_URI, vahitiSheet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static boolean isValidMobileNumber(String pnumber) {

        return pnumber.length() != 10 || !pnumber.matches("[0-9]+");
    }

    /**
     * Adds the file's Uri to the caller's list and opens an email chooser sharing every Uri in
     * that list; when the file does not exist nothing is sent, the list is untouched and null is
     * returned.
     */
    public static Uri shareFile(Activity context, String storagePath, String subject, String emailBody, ArrayList<Uri> uriArrayList) {
        Uri uri = null;
        File file = new File(storagePath);
        if (file.exists()) {
            uri = getUri(context, file);
            uriArrayList.add(uri);
            final Intent emailIntent = new Intent(
                    Intent.ACTION_SEND_MULTIPLE);
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                    new String[]{""});
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                    uriArrayList);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
            // The message/rfc822 type limits the chooser mainly to email apps.
            emailIntent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(emailIntent,
                    "Choose an Email client :"));

        }
        return uri;
    }

    /**
     * Encodes the image at resultUri as Base64 JPEG at quality 20, but returns "" when the EXIF
     * data of filePath cannot be read, since getBitmap returns null in that case.
     */
    public static String encodeBase64(Uri resultUri, String filePath) {
        try {
            String path = "";
            Bitmap bitmap = MediaStore.Images.Media
                    .getBitmap(App.getInstance().getContentResolver(), resultUri);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap = getBitmap(bitmap, filePath);
            if (bitmap == null) {
                return "";
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
            byte[] byteArrayImage = baos.toByteArray();
            path = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getCurrentUnixTimestamp() {
        // Integer division drops the milliseconds, giving whole seconds since the Unix epoch.
        return System.currentTimeMillis() / 1000L; //current timestamp in unix time
    }

    /**
     * @param listForSearch is String array
     * @param searchString  is String
     * @return Index position of string in the array
     */
    public static int getStringIndex(String[] listForSearch, String searchString) {
        // Returns the position of the first equal element, or -1 when none matches; a null element
        // in the array throws.
        int index = 0;
        for (String stringToCompare : listForSearch) {
            if (stringToCompare.equals(searchString)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * @param ymdDate got like "2017-03-30"
     * @return its unix timestamp
     */
    public static long ymdToUnixTimestamp(String ymdDate) {
        // Appends midnight and parses with the UTC formatter, so the result is the start of that
        // day in UTC, e.g. the day after the epoch gives 86400; any failure returns 0.
        try {
            ymdDate = ymdDate + " 00:00:00";
            Date date = simpleDateFormat.parse(ymdDate);
            return date.getTime() / 1000L;
        } catch (ParseException e) {
            //simply catch part
        } catch (Exception e) {
            Log.e(TAG, "ymdToUnixTimestamp() :: Exception :" + e.getMessage(), e);
        }

        return 0L;
    }

    public static float round(float valueToRound) {
        // Rounds half up to two decimals, e.g. 3.14159 becomes 3.14, going through double before
        // narrowing back to float.
        return (float) BigDecimal.valueOf(valueToRound).setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
    }


    public static Map<String, Uri> getPhotosMap(String string) {
        // Parses a string in the form "{key=uri, key=uri}" into a map; an empty string gives an
        // empty map.
        Map<String, Uri> photosMap = new HashMap<>();
        if (!TextUtils.isEmpty(string)) {
            try {
                string = string.replace("{", "");
                string = string.replace("}", "");
                String s[] = string.split(",");
                for (String photo : s) {
                    // Each entry is split on "="; an entry without one makes split[1] throw, which
                    // stops parsing and keeps the entries already added.
                    String[] split = photo.split("=");
                    photosMap.put(split[0], Uri.parse(split[1]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return photosMap;
    }

    public static String getCropInfoJsonString() {
        String json = null;
        try {
            InputStream is = App.getInstance().getAssets().open("crop_info.json");

            // The whole asset is read into one buffer sized by available(); any read failure
            // returns null instead of a partial string.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    public static String getBusinessInfoJsonString() {
        String json = null;
        try {
            InputStream is = App.getInstance().getAssets().open("business_info.json");

            // Same one-buffer read as getCropInfoJsonString, for the business info asset; failures
            // return null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Limits an EditText to a number of whole digits and decimal digits; it is installed through
     * setFilters on the field it guards.
     */
    public static class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Built once in the constructor from the two limits; filter only reads it.
         */
        final Pattern mPattern;

        /**
         * @param digitsBeforeZero   The number of digits before the zero
         *                           delimiter
         * @param digitsAfterZero    The number of digits after the zero
         *                           delimiter
         */
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The check runs against the text before the edit (dest), not the typed character, so
            // each count is one less than the real limit. With (5, 2) the pattern allows 4 digits
            // and 1 decimal, so insertions stop being accepted once the field already holds 5 digits
            // or 2 decimals; deletions are always accepted. Returning "" rejects the change and null
            // accepts it.
            mPattern = Pattern.compile("[0-9]{0,"
                    + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0,"
                    + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        /**
         * end > start means characters are being inserted, so a text that already fails the
         * pattern blocks further typing while deletions always pass.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches() && end > start)
                return "";
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // True only when there is an active network and it reports connected; a missing
        // connectivity service returns false.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) return false;
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows a date picker that opens on today and writes the chosen date into editText as
     * "dd/MM/yyyy"; the earliest allowed date depends on dateType and the latest is today.
     */
    public static void setDate(Activity mActivity, CustomEditTextView editText, String dateType) {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        final Calendar newCalendar = Calendar.getInstance();

        final DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar months are 0-based, so monthOfYear from the picker is passed straight
                // through.
                newDate.set(year, monthOfYear, dayOfMonth);
                editText.setText(dateFormatter.format(newDate.getTime()));

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        Calendar newDate = Calendar.getInstance();
        newDate.add(Calendar.DATE, 0);
        long maxDateTime = newDate.getTimeInMillis();
        // The three date types are compared ignoring case; any unknown type uses the default start
        // of range.
        if (dateType.equalsIgnoreCase("purchasedMaterial") || dateType.equalsIgnoreCase("farmingBusiness")) {
            newDate.set(2015, 0, 1);
        } else if (dateType.equalsIgnoreCase("income")) {
            // Month index 8 is September because Calendar months count from 0.
            newDate.set(2020, 8, 1);
        } else {
            newDate.set(2020, 0, 1);
        }
        long minDateTime = newDate.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxDateTime);
        // The max date is set before the min date; both keep the current time of day from when
        // newDate was created.
        datePickerDialog.getDatePicker().setMinDate(minDateTime);
        datePickerDialog.show();
    }


    /**
     * Counts days inclusive of both ends from two "dd/MM/yyyy" strings: the same date gives 1,
     * dates two days apart give 3; a parse failure returns 1 and end before start gives zero or a
     * negative count.
     */
    public static int getNumberOfDays(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Date dateStart = null;
        Date dateEnd = null;
        int count = 0;
        try {
            dateStart = sdf.parse(date1);
            dateEnd = sdf.parse(date2);
            long diffInMillisec = dateEnd.getTime() - dateStart.getTime();

            count = (int) TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ++count;
    }

    /**
     * Converts "dd/MM/yyyy" to "yyyy-MM-dd"; empty input returns null and a string that fails to
     * parse is returned unchanged.
     */
    public static String changeDateInSFFormat(String date) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date d = sdf.parse(date);
            // The same formatter is reused by switching its pattern after parsing, so the parsed
            // Date is written back in the new layout.
            sdf.applyPattern("yyyy-MM-dd");
            return sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Converts "yyyy-MM-dd" to "dd/MM/yyyy"; empty input returns "" and a string that fails to
     * parse is returned unchanged.
     */
    public static String changeDateInAppFormat(String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date d = sdf.parse(date);
            sdf.applyPattern("dd/MM/yyyy");
            return sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Allows new entries only for today or a later date: an entry day before today returns false,
     * and a parse failure returns true.
     */
    public static boolean isNewEntryAllowed(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Date currentDate = null;
        Date entryDate = null;
        try {
            // Parsing stops after the date part of the current date-time string, so the time is
            // dropped and both sides compare at midnight.
            currentDate = sdf.parse(getCurrentDateTime());
            entryDate = sdf.parse(dateString);
            if (currentDate.getTime() > entryDate.getTime()) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns true only while today lies strictly inside the named season's date range in the
     * current year; an unknown season or a parse failure returns false.
     */
    public static boolean isSeasonNewEntryAllowed(String season) {
        try {
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Non-lenient parsing rejects impossible dates instead of rolling them over into the
            // next month.
            sdf.setLenient(false);
            Calendar seasonStartCal = Calendar.getInstance();
            Calendar seasonEndCal = Calendar.getInstance();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            switch (season) {
                case "खरीप":
                    seasonStartCal.setTime(sdf.parse("01/05/" + year));
                    seasonEndCal.setTime(sdf.parse("30/09/" + year));
                    break;
                case "रब्बी":
                    seasonStartCal.setTime(sdf.parse("01/09/" + year));
                    seasonEndCal.setTime(sdf.parse("31/12/" + year));
                    break;
                case "उन्हाळी":
                    seasonStartCal.setTime(sdf.parse("15/01/" + year));
                    seasonEndCal.setTime(sdf.parse("15/04/" + year));
                    break;
            }
            Date currentDate = sdf.parse(changeDateInAppFormat(getCurrentDateTime()));
            // before and after are strict, so on the start or end day itself today's midnight
            // equals the bound and the method returns false.
            return currentDate.before(seasonEndCal.getTime()) && currentDate.after(seasonStartCal.getTime());
        } catch (

                Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String setCurrentDate() {
        // Returns today's date as "dd/MM/yyyy"; it sets nothing despite its name.
        Date date = new Date();
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }
    public static float getPercentage(double n, float total) {
        // The cast applies to n before the division, so the whole calculation runs in float
        // precision.
        return (float) n / total * 100;
    }

    public static float getPercentage(int value, int total){
        // Casting total to float avoids integer division, e.g. 1 of 3 gives 33.333332 instead of
        // 0.
        return (value / (float) total) * 100;
    }

    public static float roundToNextFloat(float a1) {
        // Truncates toward zero and adds 1, so 2.0 and 2.4 both give 3.0, while -2.5 gives -1.0.
        return (int)a1+1;
    }

    private static ProgressDialog getCurrentProgressDialog() {
        if (mProgressDialogWeakReference != null) {
            // Returns null both when no dialog was stored and when the stored one has been garbage
            // collected.
            return mProgressDialogWeakReference.get();
        }
        return null;
    }

    private static void setCurrentProgressDialog(ProgressDialog currentDialog) {

        // Any previous reference is cleared first, so passing null simply forgets the current
        // dialog.
        if (mProgressDialogWeakReference != null) {
            mProgressDialogWeakReference.clear();
            mProgressDialogWeakReference = null;
        }

        if (currentDialog != null) {
            mProgressDialogWeakReference = new WeakReference<>(currentDialog);
        }
    }

    /**
     * Reports whether the remembered progress dialog is currently visible; no remembered dialog or
     * any exception counts as not showing.
     */
    public static boolean isProgressShowing() {

        boolean showing = false;
        try{
            final ProgressDialog progressDialog = getCurrentProgressDialog();
            if (progressDialog != null)
                showing = progressDialog.isShowing();
            else
                showing = false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showing;
    }

    /**
     * Shows the shared progress dialog, creating it only when none is remembered; an existing
     * dialog is reused as it is, so title, message and cancelable are applied only on creation.
     */
    public static void showSimpleProgressDialog(Context context, String title,
                                                String msg, boolean isCancelable) {
        try {
            ProgressDialog progressDialog = getCurrentProgressDialog();
            if (progressDialog == null) {
                // ProgressDialog.show creates and shows the dialog in one step, so the isShowing
                // check below does nothing for a newly created one.
                progressDialog = ProgressDialog.show(context, title, msg);
                setCurrentProgressDialog(progressDialog);
                progressDialog.setCancelable(isCancelable);
            }
            // A remembered dialog that was hidden, for example by cancelling, is shown again
            // rather than replaced.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeSimpleProgressDialog() {
        try {
            final ProgressDialog progressDialog = getCurrentProgressDialog();
            // The dialog is dismissed when still showing, and the reference is always cleared so
            // the next call creates a new dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            setCurrentProgressDialog(null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(String value) {
        // Returns value when it has non-whitespace content, otherwise "", so null and blank inputs
        // both become an empty string.
        String string = "";
        if (isValidString(value)) {
            return value;
        }
        return string;
    }
}
