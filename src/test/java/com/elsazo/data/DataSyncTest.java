package com.elsazo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.database.DBConstants;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.presenters.BandingNewEntryPresenter;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.TankerFreeVillageEntryPresenter;
import com.elsazo.modules.jalsandharan.activities.JalSandharanActivity;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.paanihelp.activities.PaaniHelpActivity;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;
import com.elsazo.presenter.FormActivityPresenter;
import com.elsazo.syncadapter.SyncService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The data layer from the app's start and a record's round trip through the stand-in
 * server: database and seed tables, down-sync, upload sync, connectivity, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    /**
     * Id of the seeded village user's village record; server rows are matched to the app by their
     * Village__c or Village field holding this value.
     */
    private static final String VILLAGE = "a0V000000000000001";
    /** The sync time of a table that never synced. */
    private static final String NEVER = "1970-01-01T00:00:00Z";
    /**
     * Sync authority passed to startSync and used to read the framework's sync status and syncable
     * flag for the app's account.
     */
    private static final String AUTHORITY = "com.paanifoundation.syncadapter.provider";

    /**
     * Set again in setUp for every test, after TestSupport.fresh has run.
     */
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before the application is read, so every test starts from the state that
        // TestSupport.fresh sets up.
        TestSupport.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** The provider creates the database on first use; the home screens fill the seed tables from the .xls assets. */
    @Test
    public void databaseAndReferenceTablesFromAssets() {
        // No screen has opened yet, so the database file must not exist; this shows it is created
        // when it is first used.
        assertFalse(app.getDatabasePath("eventsManager").exists());
        PaniHomeActivity home = Robolectric.buildActivity(PaniHomeActivity.class).setup().get();
        home.findViewById(R.id.jalsandharan).performClick();
        // next consumes the intent that the tile click started, so the activity built here is the
        // one the click asked for.
        JalSandharanActivity jal = Robolectric.buildActivity(JalSandharanActivity.class, next(JalSandharanActivity.class)).setup().get();
        // Polled because the question table can fill after setup returns; a non-empty result also
        // means the database file now exists.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllQuestion(0).size() > 0));
        assertTrue(app.getDatabasePath("eventsManager").exists());
        jal.findViewById(R.id.cardHelp).performClick();
        Robolectric.buildActivity(PaaniHelpActivity.class, next(PaaniHelpActivity.class)).setup();
        // Opening the help screen fills the reference tables; the test waits on the first one and
        // then checks the other two directly.
        assertTrue(TestSupport.waitFor(() -> count(DBConstants.VAHITI_KSHETRA_CONTENT_URI) > 0));
        assertTrue(count(DBConstants.NAALA_CONTENT_URI) > 0);
        assertTrue(count(DBConstants.PADIT_KSHETRA_CONTENT_URI) > 0);
    }

    /** The dashboard's down-sync stores server records and the sync time; the next run asks only for newer ones. */
    @Test
    public void dashboardDownSyncPullsRecordsThenOnlyNewerOnes() throws Exception {
        List<String> oldIds = new ArrayList<>();
        // Twenty-six rows are more than one page of 25, so the down-sync must fetch a second page
        // to store them all.
        for (int i = 0; i < 26; i++) { // more than one page of 25
            oldIds.add(StandInServer.store().insert("Planned_Remedyc1__c", sewage(3)).get("Id").getAsString());
        }
        // The 26th and last row, which can only come from the second page.
        String oldId = oldIds.get(25);
        // A bunding-work row on the server; its OwnerName__c is later expected as the local farmer
        // name.
        JsonObject c2 = sewage(0);
        c2.addProperty("BandingRemedyType__c", "old_banding");
        c2.addProperty("GroupNumber__c", "12");
        c2.addProperty("OwnerName__c", "Server Farmer");
        c2.addProperty("PlannedRemedyName__c", "Server Remedy");
        c2.addProperty("TotalObligationArea__c", 1.5);
        c2.addProperty("TotalAreaCovered__c", 0.5);
        String bundingId = StandInServer.store().insert("Planned_RemedyC2__c", c2).get("Id").getAsString();
        // Clearing the table first leaves the row inserted below as the only tanker row for
        // VILLAGE.
        TestSupport.clear("D3Tanker_free_village__c");
        JsonObject tanker = new JsonObject();
        tanker.addProperty("Village", VILLAGE);
        StandInServer.store().insert("D3Tanker_free_village__c", tanker);
        // The first sync's stored time then falls in a later second than the old rows' creation,
        // so the second run's newer-than filter leaves them out.
        Thread.sleep(1100); // the stored sync time has whole seconds
        TestSupport.loginAsVillage();
        // Opening the dashboard starts the down-sync; the table's sync time moving away from NEVER
        // marks the end of the sewage pull.
        Robolectric.buildActivity(FormsActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> !NEVER.equals(App.getDBInstance().getLastSyncSuccessfulAtForTable("sewage_management"))));
        for (String id : oldIds) {
            // Each of the 26 rows, including the one from the second page, arrives with the
            // server's soak pit count of 3.
            assertEquals(3, sewageById(id).getSoakPitUnit());
        }
        // The server's CreatedDate is parsed with a numeric offset such as +0000; toEpochSecond
        // drops the milliseconds, so the local createdAt must hold whole seconds.
        String created = StandInServer.store().get("Planned_Remedyc1__c", oldId).get("CreatedDate").getAsString();
        assertEquals(OffsetDateTime.parse(created, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toEpochSecond(),
                sewageById(oldId).getCreatedAt());
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getTankerFreeVillageBean() != null));
        // The local tanker row must carry the server's Id for the row whose Village is VILLAGE.
        assertEquals(StandInServer.store().find("D3Tanker_free_village__c", r -> r.has("Village") && VILLAGE.equals(r.get("Village").getAsString()))
                .get(0).get("Id").getAsString(), App.getDBInstance().getTankerFreeVillageBean().getId());
        assertTrue(TestSupport.waitFor(() -> !NEVER.equals(App.getDBInstance().getLastSyncSuccessfulAtForTable("bunding_work"))));
        boolean pulled = false;
        for (BundingWorkBean b : App.getDBInstance().getAllBundingWorkBeanList(null)) {
            // OR over all local rows: pulled becomes true if any row has the server id, the
            // server's OwnerName__c as its farmer name and the synced flag.
            pulled |= b.getId().equals(bundingId) && "Server Farmer".equals(b.getFarmerName()) && b.isSynced();
        }
        assertTrue(pulled);

        // Deleting the old row locally and adding a newer row on the server tests the second run:
        // only the newer row may come back.
        app.getContentResolver().delete(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, "id=?", new String[]{oldId});
        String newId = StandInServer.store().insert("Planned_Remedyc1__c", sewage(5)).get("Id").getAsString();
        Robolectric.buildActivity(FormsActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> sewageById(newId) != null));
        // oldId predates the stored sync time, so the incremental query does not fetch it again.
        assertNull(sewageById(oldId));
    }

    /** Records of four kinds saved offline go up in one sync adapter run, take the server ids and are marked synced. */
    @Test
    public void offlineRecordsOfSeveralKindsUploadInOneSync() throws Exception {
        // Leaves the tanker table empty so the later search for VILLAGE finds only the uploaded
        // row.
        TestSupport.clear("D3Tanker_free_village__c");
        // The form opens with the network off, so each save below stays pending in the local
        // database.
        MainFragmentActivity screen = offlineSewageForm();
        fillSewageAndSubmit(screen, "4");
        BundingWorkBean bunding = new BundingWorkBean();
        bunding.setBundingWorkType("old_banding");
        bunding.setFarmerName("Offline Farmer");
        bunding.setGroupNumber("7");
        bunding.setBundingType("Planned");
        // Presenters get the open screen as their view and save to the local tables while offline.
        new BandingNewEntryPresenter(screen).save(bunding);
        TankerFreeVillageBean tanker = new TankerFreeVillageBean();
        tanker.setNoOfBorewellAcquired(2);
        new TankerFreeVillageEntryPresenter(screen).save(tanker, null);
        assertNotNull(App.getDBInstance().getAllPendingTankerFreeVillageBean());
        FeedbackBean feedback = new FeedbackBean();
        // The feedback row is saved with its sync flag "false", which marks it as pending for the
        // adapter.
        feedback.setID("123456790");
        feedback.setFEEDBACK_ANS1("first");
        feedback.setFEEDBACK_ANS5("fifth");
        feedback.setFEEDBACK_IS_SYNC("false");
        new FormActivityPresenter(Robolectric.buildActivity(FormsActivity.class).setup().get()).saveFeedBack(feedback);
        // Keeps the local id so the test can check below that, once uploaded, no row remains under
        // it.
        String sewageLocalId = App.getDBInstance().getAllPendingSewageManagementBeanList().get(0).getId();
        assertEquals(1, App.getDBInstance().getAllPendingBundingWorkBeanList().size());

        // The network comes back only now, so all four kinds are pending when the single adapter
        // run starts.
        setNetwork(true);
        runSyncAdapter();
        // The pending getter may return null or an empty list when nothing is left; both count as
        // done.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingSewageManagementBeanList() == null
                || App.getDBInstance().getAllPendingSewageManagementBeanList().isEmpty()));
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingBundingWorkBeanList() == null
                || App.getDBInstance().getAllPendingBundingWorkBeanList().isEmpty()));
        // After upload the row is stored under the server id, so the local id no longer finds it.
        assertNull(sewageById(sewageLocalId));
        // The farmer name goes up as OwnerName__c, and exactly one server row must carry it.
        List<JsonObject> sent = StandInServer.store().find("Planned_RemedyC2__c",
                r -> r.has("OwnerName__c") && "Offline Farmer".equals(r.get("OwnerName__c").getAsString()));
        assertEquals(1, sent.size());
        BundingWorkBean stored = null;
        for (BundingWorkBean b : App.getDBInstance().getAllBundingWorkBeanList(null)) {
            if (b.getId().equals(sent.get(0).get("Id").getAsString())) stored = b;
        }
        assertTrue(stored.isSynced());
        // This getter returns null once no tanker row is pending.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingTankerFreeVillageBean() == null));
        JsonObject tankerSent = StandInServer.store().find("D3Tanker_free_village__c",
                r -> r.has("Village") && VILLAGE.equals(r.get("Village").getAsString())).get(0);
        // The local borewell count of 2 goes up as How_many_wells_borewells and the local row
        // takes the server's Id.
        assertEquals(2, tankerSent.get("How_many_wells_borewells").getAsInt());
        assertEquals(tankerSent.get("Id").getAsString(), App.getDBInstance().getTankerFreeVillageBean().getId());
        // column reads the first feedback row; after upload its sync flag is "true", Answer_5
        // keeps "fifth" and its id matches the server row whose extraInformation__c holds that
        // answer.
        assertTrue(TestSupport.waitFor(() -> column(DBConstants.FEEDBACK_CONTENT_URI, "is_synch").equals("true")));
        assertEquals("fifth", column(DBConstants.FEEDBACK_CONTENT_URI, "Answer_5"));
        assertEquals(StandInServer.store().find("Feedback__c", r -> r.has("extraInformation__c")
                && "fifth".equals(r.get("extraInformation__c").getAsString())).get(0).get("Id").getAsString(),
                column(DBConstants.FEEDBACK_CONTENT_URI, "id"));
    }

    /** A record saved offline and synced is in the server's store and comes back by the app's SOQL down-sync. */
    @Test
    public void offlineRecordReachesServerAndComesBackBySoql() throws Exception {
        MainFragmentActivity screen = offlineSewageForm();
        // The value 37 is unique enough to find this record again in the server store.
        fillSewageAndSubmit(screen, "37");
        setNetwork(true);
        runSyncAdapter();
        // A one-element array lets the lambda hand the found server id back to the test.
        String[] serverId = new String[1];
        assertTrue(TestSupport.waitFor(() -> {
            List<JsonObject> rows = StandInServer.store().find("Planned_Remedyc1__c",
                    r -> r.has("Village__c") && VILLAGE.equals(r.get("Village__c").getAsString())
                            && r.has("shoshkhaddaUnit__c") && r.get("shoshkhaddaUnit__c").getAsInt() == 37);
            // The assignment inside the condition stores the id; getAsString gives a non-null
            // value, so the lambda is true exactly when a matching row exists.
            return !rows.isEmpty() && (serverId[0] = rows.get(0).get("Id").getAsString()) != null;
        }));

        // Waits, without asserting, for the local row to carry the server id before the table is
        // wiped.
        TestSupport.waitFor(() -> sewageById(serverId[0]) != null);
        // Wiping the rows and the table's sync status makes the next down-sync start from NEVER
        // and fetch every record, this one included.
        app.getContentResolver().delete(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, null, null);
        App.getDBInstance().deleteSyncStatus("sewage_management");
        Robolectric.buildActivity(FormsActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> sewageById(serverId[0]) != null));
        SewageManagementBean back = sewageById(serverId[0]);
        // The round trip keeps the soak pit count of 37 and stores the pulled row as synced.
        assertEquals(37, back.getSoakPitUnit());
        assertTrue(back.isSynced());
    }

    /** A pending village row with nine trainees goes up with each trainee's own gender. */
    @Test
    public void pendingVillageSendsEachTraineesGender() throws Exception {
        TestSupport.loginAsVillage();
        // The village row stored by the login; genders for trainees 8 and 9 are set to different
        // values so a mix-up would show.
        VillageBean village = App.getDBInstance().getAllVillageForm().get(0);
        village.setVillage_prashikshanarthi_8_gender("पुरुष");
        village.setVillage_prashikshanarthi_9_gender("स्री");
        // The "false" sync flag marks the row as pending, so the adapter sends it.
        village.setIs_Synch("false");
        App.getDBInstance().updateVillage(village);
        setNetwork(true);
        runSyncAdapter();
        // Gender 9 is the last field checked, so its presence on the server record marks the
        // upload as finished.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().get("Village__c", VILLAGE).has("Nirikshnarthiche_Gender9__c")));
        assertEquals("पुरुष", StandInServer.store().get("Village__c", VILLAGE).get("Nirikshnarthiche_Gender8__c").getAsString());
        assertEquals("स्री", StandInServer.store().get("Village__c", VILLAGE).get("Nirikshnarthiche_Gender9__c").getAsString());
    }

    /**
     * The adapter's gate and an expired session: a sync within a minute of the last one sends nothing;
     * once the time is reset, the upload meets a 401, refreshes the token and is sent again.
     */
    @Test
    public void syncGateAndExpiredTokenRefresh() throws Exception {
        fillSewageAndSubmit(offlineSewageForm(), "9");
        setNetwork(true);
        // An invalid token in the preferences forces the upload to meet a 401.
        App.getPreferenceHelper().putAccessToken("expired");
        // A last sync time of now makes the adapter's gate skip this run, so the row stays
        // pending.
        App.getInstance().setLastSynchTime(System.currentTimeMillis());
        runSyncAdapter();
        assertEquals(1, App.getDBInstance().getAllPendingSewageManagementBeanList().size());

        // With the last sync time reset to 0 the gate passes; the token refresh and resend are
        // shown by the empty pending list and the changed token.
        App.getInstance().setLastSynchTime(0);
        runSyncAdapter();
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingSewageManagementBeanList() == null));
        assertFalse("expired".equals(App.getPreferenceHelper().getAccessToken()));
    }

    /** Losing the network and getting it back asks the framework for a sync of the app's account. */
    @Test
    public void reconnectRequestsSync() {
        TestSupport.loginAsVillage();
        Account account = new Account(app.getString(R.string.account), app.getString(R.string.account_type));
        // Baseline count of sync requests; the true argument returns a status object even if none
        // exists yet.
        int before = ShadowContentResolver.getStatus(account, AUTHORITY, true).syncRequests;
        App.getInstance().setLastSynchTime(System.currentTimeMillis());
        setNetwork(false);
        // The offline broadcast sets App's network status to true and makes syncDataBefore report
        // true.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitFor(() -> App.getNetworkStatus());
        assertTrue(App.getInstance().syncDataBefore());
        setNetwork(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reconnecting must add exactly one sync request for the account, after which the network
        // status reads false.
        assertTrue(TestSupport.waitFor(() -> ShadowContentResolver.getStatus(account, AUTHORITY).syncRequests == before + 1));
        assertFalse(App.getNetworkStatus());
        assertTrue(ContentResolver.getSyncAutomatically(account, AUTHORITY));
    }

    /** Logout from the dashboard's menu stops sync, clears the local tables and opens the login screen. */
    @Test
    public void logoutStopsSyncAndClearsData() throws Exception {
        TestSupport.loginAsVillage();
        Account account = new Account(app.getString(R.string.account), app.getString(R.string.account_type));
        // The account is syncable (1) after login; the logout below sets it to 0.
        assertEquals(1, ContentResolver.getIsSyncable(account, AUTHORITY));
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class).setup().get();
        // Waiting for a real sync time first shows that the logout resets it to NEVER.
        assertTrue(TestSupport.waitFor(() -> !NEVER.equals(App.getDBInstance().getLastSyncSuccessfulAtForTable("sewage_management"))));
        // This view opens the dashboard's popup menu; menuList finds its list once it is showing.
        forms.findViewById(R.id.img_change_password).performClick();
        TestSupport.waitFor(() -> menuList() != null);
        ListView menu = menuList();
        // Clicks the item whose text equals the logout string; other items are left alone.
        for (int i = 0; i < menu.getCount(); i++) {
            if (app.getString(R.string.logout).equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
            }
        }
        // Logout asks for confirmation; the positive button goes ahead.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place, so getNextStartedActivity can read its target below.
        assertTrue(TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(0, ContentResolver.getIsSyncable(account, AUTHORITY));
        assertEquals(0, App.getDBInstance().getAllVillageForm().size());
        assertEquals(NEVER, App.getDBInstance().getLastSyncSuccessfulAtForTable("sewage_management"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- steps

    private static JsonObject sewage(int soakPits) {
        // The smallest sewage row the tests need: the village link and the soak pit count.
        JsonObject r = new JsonObject();
        r.addProperty("Village__c", VILLAGE);
        r.addProperty("shoshkhaddaUnit__c", soakPits);
        return r;
    }

    /**
     * Waits for the next started intent, checks that it targets the given screen and returns it;
     * the intent is consumed, so every started screen is read only once.
     */
    private Intent next(Class<?> screen) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Linear search over all local sewage rows; a null list counts as empty, and null is returned
     * when no id matches.
     */
    private static SewageManagementBean sewageById(String id) {
        List<SewageManagementBean> all = App.getDBInstance().getAllSewageManagementBean();
        for (SewageManagementBean b : all == null ? new ArrayList<SewageManagementBean>() : all) {
            if (id.equals(b.getId())) return b;
        }
        return null;
    }

    /** The column of the table's first row. */
    private String column(Uri uri, String name) {
        try (Cursor c = app.getContentResolver().query(uri, new String[]{name}, null, null, null)) {
            // Returns null when the table has no rows.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private int count(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor counts as zero rows.
            return c == null ? 0 : c.getCount();
        }
    }

    /** Logs in, opens the dashboard's water conservation tile and the sewage management new entry form, offline. */
    private MainFragmentActivity offlineSewageForm() {
        TestSupport.loginAsVillage();
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class).setup().get();
        // Lets the dashboard's down-sync finish before the form opens, so later pending counts
        // include only the form's own row.
        TestSupport.waitFor(() -> !NEVER.equals(App.getDBInstance().getLastSyncSuccessfulAtForTable("sewage_management")));
        forms.findViewById(R.id.rl_mruda_jalsandharan_form).performClick();
        MainFragmentActivity screen = Robolectric.buildActivity(MainFragmentActivity.class, next(MainFragmentActivity.class)).setup().get();
        // Goes offline after the screen is built and before the form opens, so the submit stores
        // the row locally.
        setNetwork(false);
        screen.openSewageManagementNewEntryForm();
        TestSupport.waitFor(() -> screen.findViewById(R.id.shoshkhadda_edt_unit) != null);
        return screen;
    }

    private void fillSewageAndSubmit(MainFragmentActivity screen, String soakPits) {
        ((EditText) screen.findViewById(R.id.shoshkhadda_edt_unit)).setText(soakPits);
        // Runs the main looper's queued work so the typed value is handled before the submit
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_submit).performClick();
        // Exactly one pending row means the submit saved a single record.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingSewageManagementBeanList() != null
                && App.getDBInstance().getAllPendingSewageManagementBeanList().size() == 1));
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected gives a Wi-Fi network in CONNECTED state; disconnected sets no active network
        // at all.
        shadowOf(cm).setActiveNetworkInfo(connected ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the app's sync adapter as the framework does: bind SyncService and start a sync through its binder. */
    private void runSyncAdapter() throws Exception {
        SyncService service = Robolectric.setupService(SyncService.class);
        // Binding with the sync adapter action returns the service's binder, which asInterface
        // wraps as the framework's adapter interface.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        boolean[] done = new boolean[1];
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // the adapter answers the system only
        // The sync context's onFinished callback is the only signal that the run has ended.
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                done[0] = true;
            }
        }, AUTHORITY, new Account(app.getString(R.string.account), app.getString(R.string.account_type)), new Bundle());
        // Resets the calling uid after the call, so later binder calls are no longer seen as
        // coming from the system.
        ShadowBinder.reset();
        // Waits until the adapter calls onFinished.
        assertTrue(TestSupport.waitFor(() -> done[0]));
    }

    /** The list of the open popup menu, found among the window manager's views. */
    private static ListView menuList() {
        try {
            // Reads WindowManagerGlobal's private mViews list by reflection; the list is copied
            // before the loop so changes to the window list do not disturb it.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) f.get(global))) {
                ListView list = find(root);
                if (list != null) return list;
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure and is not taken to mean the menu is
            // absent.
            throw new AssertionError(e);
        }
        return null;
    }

    private static ListView find(View v) {
        // Depth-first search that returns the first ListView in the tree, or null if there is
        // none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = find(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
