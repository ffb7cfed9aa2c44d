/*
 * Handles a source that is copied into a local storage file. A subclass's loadFileToStorage writes
 * into a lock file beside the storage file and then renames it, so a storage file that exists with
 * no lock file counts as ready. getFileDownloaderFinishNext runs that load on an RxJava io thread.
 * On the main thread it then gives the caller a map from the source's origin to a URI.
 * getPossiableFileUri picks that URI: the local file when it is ready, otherwise the origin URI.
 */
package com.cylafen.kinsun.core.storage;

import android.net.Uri;

import com.cylafen.kinsun.core.util.FileDirUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class CylafenCoreFileAbstract implements CylafenCoreFileService {
    private CylafenCoreSource source;
    private File storageFile;
    /**
     * Replaceable through setLockFile. While it exists, a load is taken to be writing, and
     * fileIsExit reports the storage file as not ready.
     */
    private File lockFile;

    public CylafenCoreFileAbstract(CylafenCoreSource source, File storage) {
        this.source = source;
        this.storageFile = storage;
        // initLockFile reads storageFile, so storageFile must be assigned before this call.
        this.lockFile = initLockFile();
    }

    @Override
    public void postFileLoad() {
    }

    /**
     *
     * @return 如果存储文件存在且是文件，删除残留的锁文件，返回true
     * 如果仅仅持有文件，但是不是文件形式，则删除文件，返回false
     * 如果文件不存在，返回false
     */
    public boolean isHasFinished() {
        // Unlike fileIsExit, this check deletes files as a side effect. The loaders call it both
        // before and after copying.
        if (storageIsExit()) {
            if (getStorageFile().isFile()) {
                if (lockFileIsExit()) {
                    FileDirUtils.deleteFile(getLockFile());
                }
                return  true;
            } else {
                FileDirUtils.deleteDir(getStorageFile());
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean fileIsExit() {
        // A lock file means a load is still writing, so the storage file is not reported ready
        // even if it exists.
        if (lockFile.exists()) {
            return false;
        }
        // 非文件不能加载
        if (storageFile.exists() && storageFile.isFile() && storageFile.canRead()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean lockFileIsExit() {
        if (lockFile.exists()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean storageIsExit() {
        if (storageFile.exists()) {
            return true;
        }
        return false;
    }

    @Override
    public Uri getPossiableFileUri() {
        if (fileIsExit()) {
            Uri uri = Uri.fromFile(storageFile);
            // Suppose the source has a secret key and the origin URI's query carries secretKey=k.
            // Then the local URI becomes the file URI plus "?secretKey=k". Otherwise the plain
            // file URI is returned.
            if (source.getSecretKey() != null) {
                Uri originUri = Uri.parse(source.getOriginUri());
                if (originUri.getQuery() != null && originUri.getQueryParameter("secretKey")!= null) {
                    uri = Uri.parse(uri.toString() + "?secretKey=" + originUri.getQueryParameter("secretKey"));
                }
            }
            return uri;
        } else {
            // No ready file, so postFileLoad is asked to load in the background. It does nothing
            // here, and the loading subclasses start a load. The caller gets the origin URI
            // instead.
            postFileLoad();
        }
        return Uri.parse(source.getOriginUri());
    }

    @Override
    public void getFileDownloaderFinishNext(CylafenCoreSourceOnNext onNext) {
        // Subscribing starts the work at once. The load runs on an io thread, and the observer's
        // callbacks run on the Android main thread.
        Observable.create(new ObservableOnSubscribeImpl()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getFileObserver(onNext));
    }

    private File initLockFile() {
        // The lock file name adds the constructing thread's id. For example, storage a.mp4 built
        // on thread 12 gives a.mp4.12.lck in the same directory. Instances built on different
        // threads therefore use different lock files.
        String id = Thread.currentThread().getId() + "";
        File f = new File(storageFile.getParentFile(), storageFile.getName() + "." + id + ".lck");
        // A stream cannot write to a directory, so a directory at that path is removed. A plain
        // file at that path is left in place.
        if (f.exists() && f.isDirectory()) {
            FileDirUtils.deleteDir(f);
        }
        return f;
    }

    private class ObservableOnSubscribeImpl implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
            // If the storage file is already done, the emitter completes at once. Otherwise
            // completion waits for the loader's listener, which for the HTTP loader fires after
            // this method has returned.
            if (!isHasFinished()) {
                loadFileToStorage(new CylafenCoreLoadFileListener() {
                    @Override
                    public void onStart(CylafenCoreFileService file) {
                    }

                    @Override
                    public void onFinish(CylafenCoreFileService file) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(CylafenCoreFileService file, Exception e) {
                        emitter.onError(e);
                    }
                });
            } else {
                emitter.onComplete();
            }
        }
    }

    public Observer<String> getFileObserver(final CylafenCoreSourceOnNext onNext) {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
            }

            @Override
            public void onError(Throwable e) {
                // Errors report a URI just as completion does. getPossiableFileUri gives the
                // origin URI when no finished file exists, so a failed load still yields an entry
                // keyed by the origin. A null onNext means a load with no caller waiting.
                if (onNext != null) {
                    Map<String, Uri> map = new HashMap<>();
                    Uri uri = getPossiableFileUri();
                    map.put(source.getOrigin(), uri);
                    onNext.onNext(map);
                }
            }

            @Override
            public void onComplete() {
                if (onNext != null) {
                    Map<String, Uri> map = new HashMap<>();
                    Uri uri = getPossiableFileUri();
                    map.put(source.getOrigin(), uri);
                    onNext.onNext(map);
                }
            }
        };
    }

    @Override
    public CylafenCoreSource getSource() {
        return source;
    }

    @Override
    public File getStorageFile() {
        return storageFile;
    }

    @Override
    public File getLockFile() {
        return lockFile;
    }

    /**
     * Replaces the lock file used by every later load and check.
     */
    public void setLockFile(File lockFile) {
        this.lockFile = lockFile;
    }
}
