/*
 * Robolectric checks of the core data and media classes: zip unpacking, the ObjectBox key/value
 * store, resource lookup, decryption of encrypted content, statistics upload, playback and speech
 * evaluation. Most checks first call Session.startApp. Results arrive on listener callbacks, so
 * they are written into one-element arrays and polled with Wait.until until they appear. A few
 * checks register shadow state first, such as storage stats, media info or a service binder, so
 * that the framework code finds what it needs on the JVM.
 */
package com.cylafen.kinsun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.cipher.ObedienceEncryTools;
import com.cylafen.kinsun.net.core.LogInfo;
import com.cylafen.kinsun.net.core.ModuleUseInfoIndexEntity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDataZipSupport;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.zalrino.media.internal.MediaEncryDataSourceFactory;
import com.cylafen.zalrino.media.internal.MediaUriUtil;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.king.sysclearning.platform.app.BuildConfig;
import com.king.sysclearning.platform.app.logic.AppModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.liulishuo.filedownloader.services.FileDownloadService;
import io.objectbox.Box;
import testsupport.Microphone;
import testsupport.Session;
import testsupport.Wait;

/**
 * The core framework's data and media jobs, through the classes the app calls: zip unpack, the ObjectBox key/value,
 * resource fetch by name, encrypted content, own statistics, playback, speech evaluation and dub compose.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDataMediaTest {

    /**
     * The Robolectric application; its cache and files folders hold the archives, files and
     * outputs these checks create.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void zipUnpacksIntoItsFolderAndRefusesAnEntryLeavingIt() throws Exception {
        Session.startApp();
        // The device has its storage mounted, with room to unpack.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers block counts for the external storage folder, so a free-space check reads a
        // large value.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        File good = zip("good.zip", "lesson/1.txt", "hello");
        File out = new File(app.getCacheDir(), "unzipped");
        // Slot 0 holds the folder reported by onSuccess, or null if unpacking failed.
        File[] dir = unzip(good, out);
        assertNotNull(dir[0]);
        assertEquals("hello", new String(Files.readAllBytes(new File(out, "lesson/1.txt").toPath()), StandardCharsets.UTF_8));

        // The entry name climbs one level up from out2, so unpacking it would write into the cache
        // folder itself; the unpack must fail and leave no file there.
        File evil = zip("evil.zip", "../escaped.txt", "x");
        File out2 = new File(app.getCacheDir(), "unzipped2");
        assertNull(unzip(evil, out2)[0]);
        assertFalse(new File(app.getCacheDir(), "escaped.txt").exists());
    }

    @Test
    public void zipWithASpaceInItsFolderNameReportsTheFolderItUnpackedTo() throws Exception {
        Session.startApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // The reported folder must itself contain 1.txt, so the entry's folder name has to come
        // through with its space intact.
        File dir = unzip(zip("spaced.zip", "unit 1/1.txt", "hello"), new File(app.getCacheDir(), "unzipped3"))[0];
        assertNotNull(dir);
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "1.txt").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Writes a one-entry archive; the try block closes the stream, which finishes the archive
     * before it is read.
     */
    private File zip(String name, String entry, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    /**
     * Turns the listener-based unpack into a blocking call that returns a holder array.
     */
    private File[] unzip(File zip, File out) {
        final File[] result = new File[1];
        final boolean[] done = {false};
        CylafenCoreDataZipSupport support = new CylafenCoreDataZipSupport(zip.getPath(), out.getPath());
        support.setZipListener(new CylafenCoreDataZipSupport.CylafenCoreDataZipListener() {
            @Override
            public void onSuccess(File zipfile, File dir) {
                result[0] = dir;
                // done is set on success and on failure, so the wait ends in both cases; only
                // success fills slot 0.
                done[0] = true;
            }

            @Override
            public void onFailed(Throwable e) {
                done[0] = true;
            }
        });
        support.unZip();
        Wait.until("unzip of " + zip.getName(), () -> done[0]);
        return result;
    }

    @Test
    public void keyValueIsKeptInObjectBox() {
        // ObjectBox's native library is served for x86-64 Linux only.
        Session.startApp();
        // The second save under the same key must replace the first.
        DatabaseUtil.saveString(app, "core.test.key", "first");
        DatabaseUtil.saveString(app, "core.test.key", "second");
        assertEquals("second", DatabaseUtil.getString(app, "core.test.key"));
        DatabaseUtil.removeString(app, "core.test.key");
        // After removal, a lookup of the key returns null rather than the old value.
        assertNull(DatabaseUtil.getString(app, "core.test.key"));
    }

    @Test
    public void resourcesAreFetchedByNameIntoStorage() throws Exception {
        Session.startApp();
        // FileDownloader's service runs in its own process on a device; here its binder is handed to the binding.
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        CylafenCoreResource resource = AppModuleService.getInstance().iResource();
        // An http address on the test server; the expected bytes are read from stubs/server/data
        // under the same path.
        String http = BuildConfig.ipAddress + "/files/html/activity.html";
        File local = new File(app.getFilesDir(), "page.txt");
        Files.write(local.toPath(), "local page".getBytes(StandardCharsets.UTF_8));
        String file = "file://" + local.getPath();
        String asset = "asset://youxue/xymainlist/soundEffect/mainlist_downloaded.mp3";
        // Arrays of a generic type cannot be created directly, so a raw Map array holds the
        // callback's answer.
        final Map<String, Uri>[] result = new Map[1];
        // One batch call mixes http, file and asset addresses; the answer maps each requested
        // string to a file Uri.
        resource.getResourceUri(Arrays.asList(http, file, asset), map -> result[0] = map);
        Wait.until("resources", () -> result[0] != null);
        // read first asserts the file scheme, so each address must have been turned into a local
        // copy.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/html/activity.html").toPath()), read(result[0].get(http)));
        assertArrayEquals("local page".getBytes(StandardCharsets.UTF_8), read(result[0].get(file)));
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/youxue/xymainlist/soundEffect/mainlist_downloaded.mp3").toPath()),
                read(result[0].get(asset)));
        // A drawable goes by its name.
        Uri res = resource.getResourceUri("app_activity_main_head");
        assertEquals("res:///" + com.king.sysclearning.R.drawable.app_activity_main_head, res.toString());
        // A batch of drawables only gets its answer too.
        final Map<String, Uri>[] drawables = new Map[1];
        resource.getResourceUri(Arrays.asList("app_activity_main_head"), map -> drawables[0] = map);
        Wait.until("drawable batch", () -> drawables[0] != null);
        // The batch answer for a drawable must equal the Uri from the single-name call.
        assertEquals(res, drawables[0].get("app_activity_main_head"));
    }

    @Test
    public void assetAskedForAgainWhileItLoadsIsWholeOnceItsFileIsGiven() throws Exception {
        Session.startApp();
        CylafenCoreResource resource = AppModuleService.getInstance().iResource();
        String asset = "asset://font/guojipinying.TTF";
        // Each ask before the copy is in storage starts a load, so asks a millisecond apart overlap its copy.
        final Uri[] uri = new Uri[1];
        Wait.until("the asset's file", () -> {
            // Asks up to 20 times per poll, 1 ms apart, and keeps the latest Uri; the assignment
            // inside the condition is what the check below reads.
            for (int i = 0; i < 20 && !"file".equals((uri[0] = resource.getResourceUri(asset)).getScheme()); i++) {
                Thread.sleep(1);
            }
            return "file".equals(uri[0].getScheme());
        });
        // The file is whole when it is given, as callers read it at once.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/font/guojipinying.TTF").toPath()), read(uri[0]));
    }

    /**
     * Reads the whole local file behind a file Uri, and fails at once if the Uri has another
     * scheme.
     */
    private static byte[] read(Uri uri) throws Exception {
        assertEquals("file", uri.getScheme());
        return Files.readAllBytes(new File(uri.getPath()).toPath());
    }

    @Test
    public void encryptedContentIsDecodedWithItsKey() throws Exception {
        Session.startApp();
        byte[] audio = "ID3 audio bytes of a lesson".getBytes(StandardCharsets.UTF_8);
        File encrypted = new File(app.getFilesDir(), "lesson.mp3");
        // The file on disk holds only the DES-encrypted bytes.
        Files.write(encrypted.toPath(), ObedienceEncryTools.desEncrypt("k3y-8chr", audio));
        // The key never shows in the address: a token in its place maps back to it in memory.
        Uri uri = AppModuleService.getInstance().iResource().getSecretResourceUri("file://" + encrypted.getPath(), "k3y-8chr");
        assertFalse(uri.toString().contains("k3y-8chr"));
        assertTrue(MediaUriUtil.isEncryUri(uri));
        String key = MediaUriUtil.getTargetSecretKey(uri);
        assertEquals("k3y-8chr", key);
        // The data source built for the Uri and key decrypts as it reads; the DataSpec points at
        // the encrypted file.
        DataSource source = new MediaEncryDataSourceFactory(uri, key).createDataSource();
        // open returns the plain length, which sizes the buffer below.
        int length = (int) source.open(new DataSpec(Uri.fromFile(encrypted)));
        byte[] plain = new byte[length];
        // read may return fewer bytes than asked for, so the loop continues until the whole length
        // has been read.
        for (int at = 0; at < length; ) {
            at += source.read(plain, at, length - at);
        }
        assertArrayEquals(audio, plain);
    }

    @Test
    public void ownStatisticsSendModuleTimesAndStoredLogsToTheServer() throws Exception {
        // Logs in first, so a user id exists for the log record and the upload.
        Session.loginAs("student01", "123456");
        Box<ModuleUseInfoIndexEntity> indexes = DatabaseUtil.getDataBase(app).boxFor(ModuleUseInfoIndexEntity.class);
        Box<LogInfo> logs = DatabaseUtil.getDataBase(app).boxFor(LogInfo.class);
        // Starts timing for module 1 and waits 1.1 s, so the module time recorded by onPause is
        // more than a second.
        OwnStatistics.startOnceModuleStatistics(app, 1);
        Thread.sleep(1100);
        OwnStatistics.onPause(app, "0", "5001", "12", "0");
        // Clears the statistics state left by the pause, so the later onResume goes through its
        // upload path.
        OwnStatistics.resetStatisticsState();
        // A log record saved straight into the box, standing for a log that could not be sent
        // earlier.
        LogInfo stored = new LogInfo();
        stored.UserID = AppModuleService.getInstance().iUser().getUserID();
        stored.Content = "{\"error\":\"earlier failure\"}";
        stored.AppID = AppModuleService.getInstance().moduleService().getAppId();
        logs.put(stored);
        // onPause must have stored at least one module-time index before the upload is checked.
        assertTrue(indexes.count() > 0);
        // Resuming sends the module times (SetUseModuleTime) and a stored log (AddLog); each is deleted once the
        // server has taken it. A resume while an earlier upload runs sends nothing, so it resumes until they are taken.
        Wait.until("module times and log taken by the server", () -> {
            OwnStatistics.onResume(app);
            return indexes.count() == 0 && logs.count() == 0;
        });
    }

    @Test
    public void mediaUtilPlaysAnAddress() {
        Session.startApp();
        Uri uri = Uri.parse(BuildConfig.ipAddress + "/files/englisha/repeat/w1.mp3");
        // ShadowMediaPlayer needs media info for this data source to prepare it; here the duration
        // is 3000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, uri),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer player = MediaUtil.createAndStart(app, uri);
        // Passes once the player reports playing.
        Wait.until("playback", player::isPlaying);
    }

    @Test
    public void speechEvaluationScoresTheRecordedReading() throws Exception {
        Session.startApp();
        Microphone.hearsAVoice();
        // Slot 0 receives the score on success or the error string; slot 1 receives the result
        // bean.
        final Object[] result = new Object[2];
        EvalControl eval = EvalControl.getInstance();
        // Sets the evaluation type before the callback and start.
        eval.setType(-1, app);
        eval.setEvalCallBack(new EvalResultCallBack() {
            @Override
            public void onSuccess(int type, double score, String url, Object referencedata, EvalvoiceResultShowBean bean) {
                result[0] = score;
                result[1] = bean;
            }

            @Override
            public void onError(String star, int type, Object referencedata) {
                result[0] = star;
            }
        });
        eval.start("good morning", new File(app.getCacheDir(), "eval.wav").getPath());
        // Records for 1.5 s, idling the main looper every 20 ms so work posted to the main thread
        // during recording runs.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        eval.stop();
        // Waits after stop, because the result arrives only once the recording has been scored.
        Wait.until("evaluation", () -> result[0] != null);
        List<EvalvoiceResultShowItem> words = ((EvalvoiceResultShowBean) result[1]).getEvalvoiceResultShowItemList();
        // An error leaves a String in slot 0, which fails the Double check; the message prints the
        // score and the word list to help diagnose a failure.
        assertTrue(result[0] + " " + new com.google.gson.Gson().toJson(words), result[0] instanceof Double && (Double) result[0] > 0);
        // The result lists the words of the reference text in order.
        assertEquals("good", words.get(0).getText());
        assertEquals("morning", words.get(1).getText());
        // Clears the audio source set up by Microphone, so later checks start with no voice.
        ShadowAudioRecord.clearSource();
    }
}
