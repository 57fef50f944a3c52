/*
 * Supplies the string lists for a cascade of choices over three content-provider tables: naala,
 * padit and vahiti. Each table is reached through a URI from DBConstants and the ContentResolver
 * of App.getInstance(). The first group of methods returns each table's *_utaar column values for
 * radio buttons. The second group returns the options for each successive spinner level, filtered
 * by the values chosen at earlier levels. Every method builds a projection and an optional
 * ?-placeholder selection, queries, walks the cursor from the first row to past the last, collects
 * one column, closes the cursor and returns the list; no state is kept between calls, so callers
 * pass every earlier choice again at each level.
 */
package com.elsazo.modules.paanihelp.presenters;

import android.database.Cursor;
import android.net.Uri;

import com.elsazo.App;
import com.elsazo.database.DBConstants;

import java.util.ArrayList;

/**
 * Has no fields, so one instance can serve any number of calls, and each call blocks the calling
 * thread while its ContentResolver query runs.
 */
public class PaaniHelpPresenter {


    // Methods For Automatic Selection of RadioButtons

    public ArrayList<String> getHelptableData() {
        // The list is returned even when the query yields no cursor, so every caller gets a
        // non-null list that may be empty.
        ArrayList<String> homeTableList = new ArrayList<>();

        Uri naalaDBQueryUri = DBConstants.NAALA_CONTENT_URI;

        // Null projection and selection fetch every column of every row. No Distinct prefix is
        // used here, so a value repeated across rows appears once per row, in whatever order the
        // provider returns.
        Cursor homeTabledata = App.getInstance().getContentResolver().query(naalaDBQueryUri,
                null,
                null,
                null, null);

        // query can return null; the loop is then skipped and the empty list is returned.
        if (homeTabledata != null) {
            // On a cursor with no rows, moveToFirst leaves it past the end, so isAfterLast is true
            // at once and nothing is added.
            homeTabledata.moveToFirst();
            while (!homeTabledata.isAfterLast()) {
                // getColumnIndex looks the column up by name on each row, so the name must match
                // the column the provider reports.
                homeTableList.add(homeTabledata.getString(homeTabledata.getColumnIndex
                        ("nala_talacha_utaar")));
                homeTabledata.moveToNext();
            }
            // Closing releases the cursor's resources; the Strings already read into the list stay
            // valid afterwards.
            homeTabledata.close();
        }
        return homeTableList;
    }

    /**
     * Returns nala_talacha_utaar values with the same loop as getHelptableData, but reads through
     * a one-column projection.
     */
    public ArrayList<String> getNaalaRBClickListenerData() {
        ArrayList<String> naalaRBdata = new ArrayList<>();

        Uri naalaDBQueryUri = DBConstants.NAALA_CONTENT_URI;
        // The Distinct keyword is joined onto the column name inside the projection, so duplicates
        // are dropped only if the provider writes the projection text straight into its SELECT
        // list; getColumnIndex below still looks up the bare column name.
        String[] projection = new String[]{"Distinct "
                + "nala_talacha_utaar"};

        Cursor naalarbData = App.getInstance().getContentResolver().query(naalaDBQueryUri,
                projection,
                null,
                null, null);

        if (naalarbData != null) {
            naalarbData.moveToFirst();
            while (!naalarbData.isAfterLast()) {
                naalaRBdata.add(naalarbData.getString(naalarbData.getColumnIndex
                        ("nala_talacha_utaar")));
                naalarbData.moveToNext();
            }
            naalarbData.close();
        }
        return naalaRBdata;
    }

    /**
     * Same pattern as the naala radio-button lookup, run against the padit table's
     * padit_kshetra_jamin_utaar column.
     */
    public ArrayList<String> getPaditRBClickListnerData() {
        ArrayList<String> paditrbData = new ArrayList<>();

        Uri paditDBUri = DBConstants.PADIT_KSHETRA_CONTENT_URI;
        String[] projection = new String[]
                {"Distinct " + "padit_kshetra_jamin_utaar"};

        Cursor paditrbCursor = App.getInstance().getContentResolver().query(paditDBUri,
                projection,
                null,
                null, null);

        if (paditrbCursor != null) {
            paditrbCursor.moveToFirst();
            while (!paditrbCursor.isAfterLast()) {
                paditrbData.add(paditrbCursor.getString(paditrbCursor.getColumnIndex
                        ("padit_kshetra_jamin_utaar")));
                paditrbCursor.moveToNext();
            }
            paditrbCursor.close();
        }
        return paditrbData;
    }

    /**
     * Same pattern again for the vahiti table's vahiti_kshetra_jamin_utaar column; the three
     * radio-button methods differ only in URI and column.
     */
    public ArrayList<String> getVahitiRBClickListnerData() {
        ArrayList<String> vahitiRBData = new ArrayList<>();

        Uri vahitiDBUri = DBConstants.VAHITI_KSHETRA_CONTENT_URI;
        String[] projection = new String[]
                {"Distinct " + "vahiti_kshetra_jamin_utaar"};

        Cursor vahitirbCursor = App.getInstance().getContentResolver().query(vahitiDBUri,
                projection,
                null,
                null, null);

        if (vahitirbCursor != null) {
            vahitirbCursor.moveToFirst();
            while (!vahitirbCursor.isAfterLast()) {
                vahitiRBData.add(vahitirbCursor.getString(vahitirbCursor.getColumnIndex
                        ("vahiti_kshetra_jamin_utaar")));
                vahitirbCursor.moveToNext();
            }
            vahitirbCursor.close();
        }
        return vahitiRBData;
    }

    // Methods For Setting Data in Spinners

    public ArrayList<String> getNaalaPrimarySelectionData(String talacha) {
        // First naala spinner level: the distinct nalyachi_kholi values among rows whose
        // nala_talacha_utaar equals talacha.
        ArrayList<String> naalaSpinner1Data = new ArrayList<>();

        Uri naalaUri = DBConstants.NAALA_CONTENT_URI;
        String[] projection1 = new String[]
                {"Distinct " + "nalyachi_kholi"};
        // The ? placeholder is filled from selectionArgs rather than pasted into the clause, so
        // talacha is matched as a literal value whatever characters it holds.
        String selectionClause = "nala_talacha_utaar" + "=?";
        String[] selectionArgs = new String[]{talacha};

        Cursor naalaSpinnerCursor1 = App.getInstance().getContentResolver().query(naalaUri,
                projection1, selectionClause, selectionArgs, null);

        if (naalaSpinnerCursor1 != null) {
            naalaSpinnerCursor1.moveToFirst();
            while (!naalaSpinnerCursor1.isAfterLast()) {

                // This level has no empty-string filter, so a blank nalyachi_kholi value in a
                // matching row is returned as an option.
                naalaSpinner1Data.add(naalaSpinnerCursor1.getString(naalaSpinnerCursor1.getColumnIndex
                        ("nalyachi_kholi")));
                naalaSpinnerCursor1.moveToNext();
            }
            naalaSpinnerCursor1.close();
        }
        return naalaSpinner1Data;
    }

    /**
     * Padit counterpart of the first spinner lookup: padit_kshetra_mati_kholi values for rows
     * whose padit_kshetra_jamin_utaar equals talacha.
     */
    public ArrayList<String> getPaditPrimarySelectionData(String talacha) {
        ArrayList<String> paditSpinner1Data = new ArrayList<>();

        Uri paditUri = DBConstants.PADIT_KSHETRA_CONTENT_URI;
        String[] projection1 = new String[]
                {"Distinct " + "padit_kshetra_mati_kholi"};
        String selectionClause = "padit_kshetra_jamin_utaar" + "=?";
        String[] selectionArgs = new String[]{talacha};

        Cursor paditSpinnerCursor1 = App.getInstance().getContentResolver().query(paditUri,
                projection1, selectionClause, selectionArgs, null);

        if (paditSpinnerCursor1 != null) {
            paditSpinnerCursor1.moveToFirst();
            while (!paditSpinnerCursor1.isAfterLast()) {
                // Blank values are skipped. If every matched row stores an empty mati_kholi, the
                // result is empty even though the query found rows.
                if (!paditSpinnerCursor1.getString(paditSpinnerCursor1.getColumnIndex
                        ("padit_kshetra_mati_kholi")).equals("")) {
                    paditSpinner1Data.add(paditSpinnerCursor1.getString(paditSpinnerCursor1.getColumnIndex
                            ("padit_kshetra_mati_kholi")));

                }
                paditSpinnerCursor1.moveToNext();
            }
            paditSpinnerCursor1.close();
        }
        return paditSpinner1Data;
    }

    /**
     * First vahiti spinner level: vahiti_kshetra_maticha_prakar values filtered by
     * vahiti_kshetra_jamin_utaar; like the naala version, it keeps blank values.
     */
    public ArrayList<String> getVahitiPrimarySelectionData(String talacha) {
        ArrayList<String> vahitiSpinner1Data = new ArrayList<>();

        Uri paditUri = DBConstants.VAHITI_KSHETRA_CONTENT_URI;
        String[] projection1 = new String[]
                {"Distinct " + "vahiti_kshetra_maticha_prakar"};
        String selectionClause = "vahiti_kshetra_jamin_utaar" + "=?";
        String[] selectionArgs = new String[]{talacha};

        Cursor vahitiSpinnerCursor1 = App.getInstance().getContentResolver().query(paditUri,
                projection1, selectionClause, selectionArgs, null);

        if (vahitiSpinnerCursor1 != null) {
            vahitiSpinnerCursor1.moveToFirst();
            while (!vahitiSpinnerCursor1.isAfterLast()) {
                vahitiSpinner1Data.add(vahitiSpinnerCursor1.getString(vahitiSpinnerCursor1.getColumnIndex
                        ("vahiti_kshetra_maticha_prakar")));
                vahitiSpinnerCursor1.moveToNext();
            }
            vahitiSpinnerCursor1.close();
        }
        return vahitiSpinner1Data;
    }

    /**
     * Second naala level: nala_kathavar_matichi_upalabdhta values matching both talacha and the
     * nalyachi_kholi choice passed as secondaryPreviousSelection. The parameter order is the
     * reverse of the bind order.
     */
    public ArrayList<String> getNaalaSecondarySelectionData(String secondaryPreviousSelection, String talacha) {
        ArrayList<String> naalaSpinner2Data = new ArrayList<>();
        Uri naalaSpinner2Uri = DBConstants.NAALA_CONTENT_URI;

        String[] projection2 = new String[]
                {"Distinct " + "nala_kathavar_matichi_upalabdhta"};
        String selectionClause2 = "nala_talacha_utaar" +
                "=?" + " AND " + "nalyachi_kholi" + "=?";
        // Arguments bind to the placeholders by position: talacha to nala_talacha_utaar, then
        // secondaryPreviousSelection to nalyachi_kholi.
        String[] selectionArgs2 = new String[]{talacha, secondaryPreviousSelection};

        Cursor secondarySpinnerCursor = App.getInstance().getContentResolver().query
                (naalaSpinner2Uri, projection2, selectionClause2, selectionArgs2, null);

        if (secondarySpinnerCursor != null) {
            secondarySpinnerCursor.moveToFirst();
            while (!secondarySpinnerCursor.isAfterLast()) {
                // Blank kathavar values are filtered out before they reach the spinner.
                if (!secondarySpinnerCursor.getString(secondarySpinnerCursor.getColumnIndex
                        ("nala_kathavar_matichi_upalabdhta")).equals("")) {
                    naalaSpinner2Data.add
                            (secondarySpinnerCursor.getString
                                    (secondarySpinnerCursor.getColumnIndex
                                            ("nala_kathavar_matichi_upalabdhta")));
                }
                secondarySpinnerCursor.moveToNext();
            }
            secondarySpinnerCursor.close();
        }
        return naalaSpinner2Data;
    }

    /**
     * Second padit level: padit_kshetra_dagad_upalabdhta values filtered on two columns, with the
     * bind order chosen by whether talacha is empty.
     */
    public ArrayList<String> getPaditSecondarySelectionData(String secondaryPreviousSelection, String talacha) {
        ArrayList<String> paditSpinner2Data = new ArrayList<>();
        Uri paditSpinner2Uri = DBConstants.PADIT_KSHETRA_CONTENT_URI;
        Cursor paditSpinnerCursor2;
        String[] projection2 = new String[]
                {"Distinct " + "padit_kshetra_dagad_upalabdhta"};
        String selectionClause2;
        // Both branches build the same clause and differ only in argument order. With talacha
        // empty and secondaryPreviousSelection "x", the query asks for jamin_utaar = 'x' and
        // mati_kholi = ''. Otherwise talacha binds to jamin_utaar and secondaryPreviousSelection
        // to mati_kholi.
        if (talacha.equals("")) {
            selectionClause2 = "padit_kshetra_jamin_utaar" + "=?" + " AND "
                    + "padit_kshetra_mati_kholi" + "=?";
            String[] selectionArgs2 = new String[]{secondaryPreviousSelection, talacha};
            paditSpinnerCursor2 = App.getInstance().getContentResolver().query
                    (paditSpinner2Uri, projection2, selectionClause2, selectionArgs2, null);
        } else {
            selectionClause2 = "padit_kshetra_jamin_utaar" + "=?" + " AND "
                    + "padit_kshetra_mati_kholi" + "=?";
            String[] selectionArgs2 = new String[]{talacha, secondaryPreviousSelection};
            paditSpinnerCursor2 = App.getInstance().getContentResolver().query
                    (paditSpinner2Uri, projection2, selectionClause2, selectionArgs2, null);
        }


        // Whichever branch ran, only its cursor is read and closed here.
        if (paditSpinnerCursor2 != null) {
            paditSpinnerCursor2.moveToFirst();
            while (!paditSpinnerCursor2.isAfterLast()) {

                // Blank dagad values are skipped.
                if (!paditSpinnerCursor2.getString(paditSpinnerCursor2.getColumnIndex
                        ("padit_kshetra_dagad_upalabdhta")).equals("")) {
                    paditSpinner2Data.add
                            (paditSpinnerCursor2.getString
                                    (paditSpinnerCursor2.getColumnIndex
                                            ("padit_kshetra_dagad_upalabdhta")));
                }
                paditSpinnerCursor2.moveToNext();

            }
            paditSpinnerCursor2.close();
        }
        return paditSpinner2Data;
    }

    /**
     * Second vahiti level, built like the padit one: vahiti_kshetra_sarasari_parjanya values, with
     * the bind order switched on an empty talacha.
     */
    public ArrayList<String> getVahitiSecondarySelectionData(String previousSelection, String talacha) {
        ArrayList<String> vahitiSpinner2Data = new ArrayList<>();
        Uri vahitiSpinner2Uri = DBConstants.VAHITI_KSHETRA_CONTENT_URI;

        Cursor vahitiSpinnerCursor2;
        String[] projection2 = new String[]
                {"Distinct " + "vahiti_kshetra_sarasari_parjanya"};
        String selectionClause2;
        // With talacha empty, previousSelection binds to vahiti_kshetra_jamin_utaar and the empty
        // string to maticha_prakar. Otherwise talacha binds to jamin_utaar and previousSelection
        // to maticha_prakar.
        if (talacha.equals("")) {
            selectionClause2 = "vahiti_kshetra_jamin_utaar" + "=?" + " AND "
                    + "vahiti_kshetra_maticha_prakar" + "=?";
            String[] selectionArgs2 = new String[]{previousSelection, talacha};
            vahitiSpinnerCursor2 = App.getInstance().getContentResolver().query
                    (vahitiSpinner2Uri, projection2, selectionClause2, selectionArgs2, null);
        } else {
            selectionClause2 = "vahiti_kshetra_jamin_utaar" + "=?" + " AND "
                    + "vahiti_kshetra_maticha_prakar" + "=?";
            String[] selectionArgs2 = new String[]{talacha, previousSelection};
            vahitiSpinnerCursor2 = App.getInstance().getContentResolver().query
                    (vahitiSpinner2Uri, projection2, selectionClause2, selectionArgs2, null);
        }


        if (vahitiSpinnerCursor2 != null) {
            vahitiSpinnerCursor2.moveToFirst();
            while (!vahitiSpinnerCursor2.isAfterLast()) {

                if (!vahitiSpinnerCursor2.getString(vahitiSpinnerCursor2.getColumnIndex
                        ("vahiti_kshetra_sarasari_parjanya")).equals("")) {
                    vahitiSpinner2Data.add
                            (vahitiSpinnerCursor2.getString
                                    (vahitiSpinnerCursor2.getColumnIndex
                                            ("vahiti_kshetra_sarasari_parjanya")));
                }
                vahitiSpinnerCursor2.moveToNext();

            }
            vahitiSpinnerCursor2.close();
        }
        return vahitiSpinner2Data;

    }

    /**
     * Third naala level: nalyachya_aaspas_dagad values filtered on three columns; the bind order
     * depends on whether secondaryPreviousSelection is empty.
     */
    public ArrayList<String> getNaalaThirdSelectionData(String previousSelected, String talacha, String secondaryPreviousSelection) {
        ArrayList<String> naalaSpinner3Data = new ArrayList<>();
        Cursor naalaSpinnerCursor3;

        Uri naalaUri = DBConstants.NAALA_CONTENT_URI;
        String[] projection3 = new String[]
                {"Distinct " + "nalyachya_aaspas_dagad"};

        String selectionClause3;
        // Worked case: talacha "t", previousSelected "k" and secondaryPreviousSelection "" give
        // utaar='t', kholi='k' and kathavar=''. With secondaryPreviousSelection "s", the args
        // become {t, s, k}, so kholi='s' and kathavar='k'.
        if (secondaryPreviousSelection.equals("")) {
            selectionClause3 = "nala_talacha_utaar" + "=?" + " AND "
                    + "nalyachi_kholi" + "=?" + " AND "
                    + "nala_kathavar_matichi_upalabdhta" + "=?";
            String[] selectionArgs3 = new String[]{talacha, previousSelected, secondaryPreviousSelection};

            naalaSpinnerCursor3 = App.getInstance().getContentResolver().query
                    (naalaUri, projection3, selectionClause3, selectionArgs3, null);
        } else {
            selectionClause3 = "nala_talacha_utaar" + "=?" + " AND "
                    + "nalyachi_kholi" + "=?" + " AND "
                    + "nala_kathavar_matichi_upalabdhta" + "=?";
            String[] selectionArgs3 = new String[]{talacha, secondaryPreviousSelection, previousSelected};

            naalaSpinnerCursor3 = App.getInstance().getContentResolver().query
                    (naalaUri, projection3, selectionClause3, selectionArgs3, null);
        }


        if (naalaSpinnerCursor3 != null) {
            naalaSpinnerCursor3.moveToFirst();
            while (!naalaSpinnerCursor3.isAfterLast()) {
                // Blank dagad values are dropped from the third-level list.
                if (!naalaSpinnerCursor3.getString(naalaSpinnerCursor3.getColumnIndex
                        ("nalyachya_aaspas_dagad")).equals("")) {
                    naalaSpinner3Data.add(naalaSpinnerCursor3.getString(naalaSpinnerCursor3.getColumnIndex
                            ("nalyachya_aaspas_dagad")));
                }
                naalaSpinnerCursor3.moveToNext();
            }
            naalaSpinnerCursor3.close();
        }
        return naalaSpinner3Data;
    }

    /**
     * Third padit level: padit_kshetra_upachar_options values. The same three-column clause gets
     * one of three argument orders, picked from which inputs are empty and from the value of
     * talacha.
     */
    public ArrayList<String> getPaditThirdSelectionData(String talacha, String previousSelection, String thirdPreviousSelection) {
        ArrayList<String> paditSpinner3Data = new ArrayList<>();
        Cursor paditSpinner3Cursor;
        Uri paditUri = DBConstants.PADIT_KSHETRA_CONTENT_URI;
        String[] projection3 = new String[]
                {"Distinct " + "padit_kshetra_upachar_options"};
        String selectionClause3;
        // Only when previousSelection and thirdPreviousSelection are both empty is talacha bound
        // to jamin_utaar; the other two columns are then matched against the empty string.
        if (previousSelection.equals("") && thirdPreviousSelection.equals("")) {
            selectionClause3 = "padit_kshetra_jamin_utaar" + "=?" + " AND "
                    + "padit_kshetra_mati_kholi" + "=?" + " AND "
                    + "padit_kshetra_dagad_upalabdhta" + "=?";
            String[] selectionArgs3 = new String[]{talacha, previousSelection, thirdPreviousSelection};
            paditSpinner3Cursor = App.getInstance().getContentResolver().query
                    (paditUri, projection3, selectionClause3, selectionArgs3, null);
        } else {
            // Java binds && tighter than ||, so this reads as (thirdPreviousSelection empty and
            // talacha equals "0.6 – 1.5") or talacha equals the second literal. The second literal
            // alone takes this branch whatever thirdPreviousSelection holds. Both literals must
            // match exactly, including the en dash and spaces.
            if (thirdPreviousSelection.equals("") && talacha.equals("0.6 \u2013 1.5")
                    || talacha.equals("1.5  पेक्षा जास्त ")) {
                selectionClause3 = "padit_kshetra_jamin_utaar" + "=?" + " AND "
                        + "padit_kshetra_mati_kholi" + "=?" + " AND "
                        + "padit_kshetra_dagad_upalabdhta" + "=?";
                // In this branch previousSelection binds to jamin_utaar, talacha to mati_kholi and
                // thirdPreviousSelection to dagad_upalabdhta.
                String[] selectionArgs3 = new String[]{previousSelection, talacha, thirdPreviousSelection};
                paditSpinner3Cursor = App.getInstance().getContentResolver().query
                        (paditUri, projection3, selectionClause3, selectionArgs3, null);
            } else {


                selectionClause3 = "padit_kshetra_jamin_utaar" + "=?" + " AND "
                        + "padit_kshetra_mati_kholi" + "=?" + " AND "
                        + "padit_kshetra_dagad_upalabdhta" + "=?";
                // In every remaining case previousSelection binds to jamin_utaar,
                // thirdPreviousSelection to mati_kholi and talacha to dagad_upalabdhta.
                String[] selectionArgs3 = new String[]{previousSelection, thirdPreviousSelection, talacha};
                paditSpinner3Cursor = App.getInstance().getContentResolver().query
                        (paditUri, projection3, selectionClause3, selectionArgs3, null);
            }
        }
        if (paditSpinner3Cursor != null) {
            paditSpinner3Cursor.moveToFirst();
            while (!paditSpinner3Cursor.isAfterLast()) {

                // Blank upachar options are skipped.
                if (!paditSpinner3Cursor.getString(paditSpinner3Cursor.getColumnIndex
                        ("padit_kshetra_upachar_options")).equals("")) {
                    paditSpinner3Data.add(paditSpinner3Cursor.getString(paditSpinner3Cursor.getColumnIndex
                            ("padit_kshetra_upachar_options")));
                }
                paditSpinner3Cursor.moveToNext();
            }
            paditSpinner3Cursor.close();
        }

        return paditSpinner3Data;
    }

    /**
     * Third vahiti level: vahiti_kshetra_upachar_options values over three columns. talacha always
     * binds first; only the order of the other two args depends on whether thirdPreviousSelection
     * is empty.
     */
    public ArrayList<String> getVahitiThirdSelectionData(String previousSelection, String talacha, String thirdPreviousSelection) {
        ArrayList<String> vahitiSpinner3Data = new ArrayList<>();
        Cursor VahitiSpinner3Cursor;
        Uri vahitiUri = DBConstants.VAHITI_KSHETRA_CONTENT_URI;
        String[] projection3 = new String[]
                {"Distinct " + "vahiti_kshetra_upachar_options"};
        String selectionClause3;
        // With thirdPreviousSelection empty, previousSelection matches maticha_prakar and
        // sarasari_parjanya must be empty. Otherwise thirdPreviousSelection matches maticha_prakar
        // and previousSelection matches sarasari_parjanya.
        if (thirdPreviousSelection.equals("")) {
            selectionClause3 = "vahiti_kshetra_jamin_utaar" + "=?" + " AND "
                    + "vahiti_kshetra_maticha_prakar" + "=?" + " AND "
                    + "vahiti_kshetra_sarasari_parjanya" + "=?";
            String[] selectionArgs3 = new String[]{talacha, previousSelection, thirdPreviousSelection};
            VahitiSpinner3Cursor = App.getInstance().getContentResolver().query
                    (vahitiUri, projection3, selectionClause3, selectionArgs3, null);
        } else {


            selectionClause3 = "vahiti_kshetra_jamin_utaar" + "=?" + " AND "
                    + "vahiti_kshetra_maticha_prakar" + "=?" + " AND "
                    + "vahiti_kshetra_sarasari_parjanya" + "=?";
            String[] selectionArgs3 = new String[]{talacha, thirdPreviousSelection, previousSelection};
            VahitiSpinner3Cursor = App.getInstance().getContentResolver().query
                    (vahitiUri, projection3, selectionClause3, selectionArgs3, null);
        }
        if (VahitiSpinner3Cursor != null) {
            VahitiSpinner3Cursor.moveToFirst();
            while (!VahitiSpinner3Cursor.isAfterLast()) {

                // Blank options are filtered out.
                if (!VahitiSpinner3Cursor.getString(VahitiSpinner3Cursor.getColumnIndex
                        ("vahiti_kshetra_upachar_options")).equals("")) {
                    vahitiSpinner3Data.add(VahitiSpinner3Cursor.getString(VahitiSpinner3Cursor.getColumnIndex
                            ("vahiti_kshetra_upachar_options")));
                }
                VahitiSpinner3Cursor.moveToNext();
            }
            VahitiSpinner3Cursor.close();
        }

        return vahitiSpinner3Data;
    }


    /**
     * Fourth naala level: nala_upachar_options values matched on all four earlier naala columns,
     * using one of three argument orders.
     */
    public ArrayList<String> getNaalaFourthSelectionData(String talacha, String kholi, String kathavar, String dagad) {
        ArrayList<String> naalaSpinner4Data = new ArrayList<>();
        Cursor naalaSpinnerCursor4;

        Uri naalaUri = DBConstants.NAALA_CONTENT_URI;
        String[] projection4 = new String[]
                {"Distinct " + "nala_upachar_options"};

        String selectionClause4;
        // When kathavar and dagad are both empty, the args {kholi, talacha, "", ""} bind kholi to
        // nala_talacha_utaar and talacha to nalyachi_kholi.
        if (kathavar.equals("") && dagad.equals("")) {
            selectionClause4 = "nala_talacha_utaar" + "=?" + " AND "
                    + "nalyachi_kholi" + "=?" + " AND "
                    + "nala_kathavar_matichi_upalabdhta" + "=?" + " AND "
                    + "nalyachya_aaspas_dagad" + "=?";
            String[] selectionArgs4 = new String[]{kholi, talacha, kathavar, dagad};

            naalaSpinnerCursor4 = App.getInstance().getContentResolver().query
                    (naalaUri, projection4, selectionClause4, selectionArgs4, null);

        } else {
            // This branch runs only for an empty dagad with kathavar exactly "2.1 – 5" (en dash).
            // Example: kholi "k" and talacha "t" give utaar='k', kholi column='2.1 – 5', kathavar
            // column='t' and dagad=''.
            if (dagad.equals("") && kathavar.equals("2.1 \u2013 5")) {
                selectionClause4 = "nala_talacha_utaar" + "=?" + " AND "
                        + "nalyachi_kholi" + "=?" + " AND "
                        + "nala_kathavar_matichi_upalabdhta" + "=?" + " AND "
                        + "nalyachya_aaspas_dagad" + "=?";
                String[] selectionArgs4 = new String[]{kholi, kathavar, talacha, dagad};

                naalaSpinnerCursor4 = App.getInstance().getContentResolver().query
                        (naalaUri, projection4, selectionClause4, selectionArgs4, null);
            } else {

                selectionClause4 = "nala_talacha_utaar" + "=?" + " AND "
                        + "nalyachi_kholi" + "=?" + " AND "
                        + "nala_kathavar_matichi_upalabdhta" + "=?" + " AND "
                        + "nalyachya_aaspas_dagad" + "=?";
                // Every other case binds kholi, kathavar, dagad and talacha to the four columns in
                // that order, so talacha is matched against nalyachya_aaspas_dagad.
                String[] selectionArgs4 = new String[]{kholi, kathavar, dagad, talacha};
                naalaSpinnerCursor4 = App.getInstance().getContentResolver().query
                        (naalaUri, projection4, selectionClause4, selectionArgs4, null);
            }
        }

        if (naalaSpinnerCursor4 != null) {
            naalaSpinnerCursor4.moveToFirst();
            while (!naalaSpinnerCursor4.isAfterLast()) {
                // Unlike the second and third levels, this loop has no empty-string check, so a
                // blank upachar option is returned as an entry.
                naalaSpinner4Data.add(naalaSpinnerCursor4.getString(naalaSpinnerCursor4.getColumnIndex
                        ("nala_upachar_options")));
                naalaSpinnerCursor4.moveToNext();
            }
            naalaSpinnerCursor4.close();
        }
        return naalaSpinner4Data;
    }
}
