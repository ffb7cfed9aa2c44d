/*
 * Resolves file sources to local storage URIs. It loads them into a temp directory on demand and
 * returns results either directly or through RxJava callbacks on the Android main thread. Each
 * source is deduplicated by origin in sourcesImpl, then mapped in filesImpl to one file service
 * chosen by its URI scheme (res, http/https, file or asset), and that service does the loading.
 * Batch requests group sources by scheme and load them in order on an io thread, counting finishes
 * in a shared LoadFileState until all succeed or one fails. Callbacks are wrapped in FuncOnNext,
 * which drops results whose Activity, Fragment or lifecycle owner is no longer active and delivers
 * at most once.
 */
package com.cylafen.kinsun.core.storage;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.cylafen.kinsun.core.CylafenCoreLifeCycle;
import com.cylafen.kinsun.core.CylafenCorePauseCycle;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.util.MD5Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CylafenCoreFileServiceImpl {
    /**
     * @bref 同步的HashMap
     */
    Map<String,CylafenCoreSource> sourcesImpl = Collections.synchronizedMap(new HashMap<String,CylafenCoreSource>());
    /**
     * One file service per source; because CylafenCoreSourceDefault compares and hashes by origin,
     * two source objects with the same origin share one service.
     */
    Map<CylafenCoreSource, CylafenCoreFileService> filesImpl = Collections.synchronizedMap(new HashMap<CylafenCoreSource, CylafenCoreFileService>());
    Context context;
    CylafenCoreStorageSpace storageSpace;
    /**
     * Storage directory for every loaded file, read once from storageSpace at construction.
     */
    File tempFile;


    /**
     * storageSpace must be non-null; its temp dir is captured here and not read again.
     */
    public CylafenCoreFileServiceImpl(Context context,CylafenCoreStorageSpace storageSpace) {
        this.context = context;
        this.storageSpace = storageSpace;
        this.tempFile = storageSpace.getTempDir();
    }

    /**
     * 实现单个Uri请求逻辑，单个请求一旦请求会立即执行
     * @param source 文件资源描述
     */
    public Uri getSourceUri(CylafenCoreSource source) {
        // 直接返回uri[如果不存在则进行请求]
        return getSourceFileImpl(source).getPossiableFileUri();
    }

    /** 同上
     * @param source 文件资源描述
     * @param onNext 即时回调
     */
    public void getSourceUri(CylafenCoreSource source, CylafenCoreSourceOnNext onNext) {
        // 直接回调路径[如果不存在，等待]
        getSourceFileImpl(source).getFileDownloaderFinishNext(wrapperOnNext(onNext));
    }

    /**
     * @bref 同步返回一组预期文件地址
     * @param sources 文件资源描述列表
     * @return Map<String,Uri> 返回Map 给出 origin address和 Uri的一一映射
     */
    public Map<String, Uri> getSourceUri(List<CylafenCoreSource> sources) {
        // Results are keyed by origin, so sources sharing an origin leave one entry; each value
        // comes from getSourceUri(source), which creates the source's file service if absent.
        Map<String, Uri> result =new HashMap<String,Uri>();
        for (CylafenCoreSource source : sources) {
            result.put(source.getOrigin(),getSourceUri(source));
        }
        // 直接返回路径数组[如果不存在请求逐个去请求]
        return result;
    }

    /**
     * @bref 异步返回一组预期文件地址
     * @param sources 文件资源描述列表
     * @param onNext 即时回调
     */
    public void getSourceUri(List<CylafenCoreSource> sources, CylafenCoreSourceOnNext onNext) {
        // 直接回调路径数组[如果不存在逐个请求]
        getSourceUri(null,sources,onNext);
    }

    /**
     * @bref 加载一组文件，自己判断是否符合条件，如果不符合，则会返回默认的{@code defaultPaths}
     * @param defaultPaths 默认的一组文件，该方法不确定是否需要返回的文件组
     * @param sources 文件资源描述列表
     * @return Map<String,Uri> 返回Map 给出 origin address和 Uri的一一映射
     */
    public Map<String, Uri> getSourceUri(List<CylafenCoreSource> defaultPaths, List<CylafenCoreSource> sources) {
        // Returns the expected URIs only if every source's file already exists; otherwise it maps
        // each default's origin to its parsed originUri. An empty sources list counts as all
        // present and yields an empty map; defaultPaths is read only on the fallback branch, so it
        // must be non-null whenever any file is missing.
        Map<String, Uri> result =new HashMap<String,Uri>();
        // 判断是否所有文件都已存在
        boolean isAllFileExit = true;
        for (CylafenCoreSource source : sources) {
            // Stops at the first missing file; the service answering fileIsExit is created by
            // getSourceFileImpl on first use.
            if (!getSourceFileImpl(source).fileIsExit()) {
                isAllFileExit = false;
                break;
            }
        }
        if (isAllFileExit) {
            for (CylafenCoreSource source : sources) {
                Uri uri = getSourceFileImpl(source).getPossiableFileUri();
                result.put(source.getOrigin(),uri);
            }
            return result;
        } else {
            for (CylafenCoreSource path : defaultPaths) {
                result.put(path.getOrigin(),Uri.parse(path.getOriginUri()));
            }
            return result;
        }
    }

    /**
     * @bref 异步返回一组预期文件地址,全部加载成功时回调预期文件地址，否则回调默认文件地址
     * @param defaultPaths 默认的一组文件，该方法不确定是否需要返回的文件组
     * @param sources 文件资源描述列表
     * @param onNext Map<String,Uri> 返回Map 给出 origin address和 Uri的一一映射
     */
    public void getSourceUri(final List<CylafenCoreSource> defaultPaths, final List<CylafenCoreSource> sources, CylafenCoreSourceOnNext onNext) {
        // Wrapped once before subscribing and shared by onError and onComplete; since the wrapper
        // fires at most once, only one result map reaches the caller.
        final CylafenCoreSourceOnNext wrapOnNext = wrapperOnNext(onNext);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Runs on an io thread and emits no items, only onComplete when every grouped file
                // finishes or onError on the first failure; an exception thrown here, such as an
                // unsupported scheme, also arrives as onError.
                doSerialSubscribe(sources, e);
            }
        }).subscribeOn(Schedulers.io())
                // 设置 Subscriber 事件发生的线程为 主线程(UI线程)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // nothing do ...
                    }

                    // With no defaults, onComplete delivers the original sources' URIs anyway;
                    // otherwise the defaults map (origin to parsed originUri) is delivered.
                    @Override
                    public void onError(Throwable e) {
                        // 如果没有设置默认文件组，还是返回原文件
                        if (defaultPaths == null) {
                            onComplete();
                        } else {
                            if (wrapOnNext != null) {
                                Map<String, Uri> result = new HashMap<String, Uri>();
                                for (CylafenCoreSource path : defaultPaths) {
                                    result.put(path.getOrigin(), Uri.parse(path.getOriginUri()));
                                }
                                wrapOnNext.onNext(result);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Builds the map on the main thread after loading, from each service's
                        // getPossiableFileUri; an empty sources list delivers an empty map.
                        if (wrapOnNext != null) {
                            Map<String, Uri> result = new HashMap<String, Uri>();
                            for (CylafenCoreSource path : sources) {
                                Uri uri = getSourceFileImpl(path).getPossiableFileUri();
                                result.put(path.getOrigin(), uri);
                            }
                            wrapOnNext.onNext(result);
                        }
                    }
                });
    }

    /**
     * 返回Uri，并异步预取后续文件
     * @param source 文件资源描述
     * @param prefetchingSources list 文件资源描述
     */
    public Uri getPrefetchingUri(CylafenCoreSource source, List<CylafenCoreSource> prefetchingSources) {
        // 预取N个文件
        int index = prefetchingSources.indexOf(source);
        // Prefetching starts only when source is found in the list via source.equals, which
        // compares by origin for CylafenCoreSourceDefault; the requested URI is returned either
        // way.
        if (index != -1) {
            doPrefetchingSource(index,prefetchingSources);
            return getSourceUri(source);
        } else {
            return getSourceUri(source);
        }
    }

    /**
     * 异步返回
     * @param source 文件资源描述
     * @param prefetchingSources list 需要预取的文件资源描述
     * @param onNext 即时回调路径信息
     */
    public void getPrefetchingUri(CylafenCoreSource source,List<CylafenCoreSource> prefetchingSources,CylafenCoreSourceOnNext onNext) {
        // Same lookup as the synchronous variant; the prefetch is only scheduled here on its own
        // io subscription, and the callback request for source follows at once.
        int index = prefetchingSources.indexOf(source);
        if (index != -1) {
            //预取后5个文件
            doPrefetchingSource(index, prefetchingSources);
            getSourceUri(source, onNext);
        } else {
            getSourceUri(source, onNext);
        }
    }

    /**
     * 在io线程执行预取操作,最多预取 index 之后的5个文件
     * @param index source 在 prefetchingSources 中的index
     * @param prefetchingSources 需要预取的 list
     */
    private void doPrefetchingSource(final int index, final List<CylafenCoreSource> prefetchingSources) {
        // Keeps the loop below inside the list; an empty list or an out-of-range index returns at
        // once.
        if (index < 0 || prefetchingSources.size() <= 0 || index >= prefetchingSources.size()) {
            return;
        }
        //预取后5个文件
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Visits at most the five sources after index: for index 2 in a list of 5, only i
                // = 3 and 4 run before the size check returns.
                for (int i = index + 1; i < index + 6; i++) {
                    if (i > (prefetchingSources.size() - 1)) {
                        return;
                        //结束
                    } else {
                        CylafenCoreFileService fileService = getSourceFileImpl(prefetchingSources.get(i));
                        if (!fileService.fileIsExit()) {
                            // 没有下载完成的
                            Thread.sleep(50);
                            // The returned URI is discarded; only the work the service does inside
                            // getPossiableFileUri matters here.
                            fileService.getPossiableFileUri();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                // 设置 Subscriber 事件发生的线程为 主线程(UI线程)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, e -> Log.e("FileService", "prefetch failed", e));
    }

    /**
     * 包装VisualingCoreSource，让整个程序保证所有的Source都只有一份。
     * 如果之前已经有这份文件了，则不需要二次生产 CylafenCoreSource
     * @param coreSource soruce
     * @return 最终变更的
     */
    public CylafenCoreSource exitWrapperRegeditSource(CylafenCoreSource coreSource) {
        // Returns the source already registered for this origin if there is one, otherwise
        // registers and returns coreSource, so callers must use the returned instance rather than
        // their argument.
        CylafenCoreSource source = getRegeditCoreSource(coreSource.getOrigin());
        if (source == null) {
            sourcesImpl.put(coreSource.getOrigin(), coreSource);
        } else {
            coreSource = source;
        }
        return coreSource;
    }

    boolean hasRegeditCoreSource(String origin) {
        return sourcesImpl.containsKey(origin);
    }

    CylafenCoreSource getRegeditCoreSource(String origin) {
        return sourcesImpl.get(origin);
    }

    /**
     * 顺序订阅一组文件，当且仅当每个文件都成功的情况下，返回onComplete，如果有一个返回了onError，则所有队列中的这个就不下载了
     * @param sources CoreSource
     * @param e ObservableEmitter
     */
    private void doSerialSubscribe( List<CylafenCoreSource> sources,final ObservableEmitter<String> e) {
        // 存放asset文件
        List<CylafenCoreFileService> networkFile = new ArrayList<>();
        // 存放未知文件
        List<CylafenCoreFileService> networkFileUnknow = new ArrayList<>();
        // 存放网络文件
        List<CylafenCoreFileService> urlFile = new ArrayList<>();
        // 存放本地文件
        List<CylafenCoreFileService> localFile = new ArrayList<>();
        // 资源文件
        List<CylafenCoreFileService> resourceFile = new ArrayList<>();
        // 分组完成
        doPathCatatory(sources, resourceFile,urlFile,localFile,networkFile,networkFileUnknow);
        // 依次进行请求，按照url -》local -》asset 的顺序请求加载文件
        final LoadFileState fileState = new LoadFileState();
        // Listener shared by every file in the batch; finish and error handling lock on the class
        // object, so batches from all instances serialize on that one lock.
        CylafenCoreLoadFileListener listener = new CylafenCoreLoadFileListener() {
            @Override
            public void onStart(CylafenCoreFileService file) {
                fileState.startCount ++;
            }

            @Override
            public void onFinish(CylafenCoreFileService file) {
                synchronized (CylafenCoreFileServiceImpl.class) {
                    // A finish arriving after completion only logs; it still bumps finishCount but
                    // cannot complete the emitter a second time.
                    if (fileState.isFinish)
                    {Log.e("FileService","load error,please check programmer");}
                    fileState.finishCount ++;
                    if (!fileState.isError&&!fileState.isFinish){
                        // Completes once finishCount reaches totalCount with no error: with 3
                        // files the third onFinish completes, while any earlier onError suppresses
                        // completion entirely.
                        if (fileState.finishCount >=fileState.totalCount){
                            //完成
                            fileState.isFinish =true;
                            e.onComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(CylafenCoreFileService file, Exception ex) {
                synchronized (CylafenCoreFileServiceImpl.class){
                    fileState.errorCount ++;
                    if (!fileState.isBreak){
                        // isBreak makes the loops below stop starting further loads; isError lets
                        // only the first failure reach the emitter, and later errors are just
                        // counted.
                        fileState.isBreak = true;
                    }
                    if (!fileState.isError){
                        fileState.isError = true;
                        e.onError(ex);
                    }
                }
            }
        };
        // 按照优先级加载网络原始路径文件，本地原始路径文件，assets原始路径文件
        // url -》 local -》 asset
        fileState.totalCount+= urlFile.size();
        // Given the argument order of the grouping call, urlFile holds http(s) files and
        // networkFile holds asset files; the unknown list stays empty because getSourceFileImpl
        // throws for unrecognized schemes during grouping.
        fileState.totalCount+= localFile.size();
        fileState.totalCount+= networkFile.size();
        fileState.totalCount+= resourceFile.size();
        // An empty batch completes immediately, before any listener callback could run.
        if (fileState.totalCount == 0) {
            fileState.isFinish = true;
            e.onComplete();
            return;
        }
        // Loads http(s) first, then file, then asset, then res; the first three loops test isBreak
        // after each load, the res loop before each load.
        for (CylafenCoreFileService file : urlFile) {
            file.loadFileToStorage(listener);
            if (fileState.isBreak) {
                break;
            }
        }
        for (CylafenCoreFileService file : localFile) {
            file.loadFileToStorage(listener);
            if (fileState.isBreak) {
                break;
            }
        }
        for (CylafenCoreFileService file : networkFile) {
            file.loadFileToStorage(listener);
            if (fileState.isBreak) {
                break;
            }
        }
        for (CylafenCoreFileService file : resourceFile) {
            if (fileState.isBreak) {
                break;
            }
            file.loadFileToStorage(listener);
        }
    }

    /**
     * Creates the service on first use, so an unsupported scheme throws here too.
     */
    public File getSourceStorageFile(CylafenCoreSource source) {
        return getSourceFileImpl(source).getStorageFile();
    }
    /**
     * 按照url逐个取回{@code CylafenCoreFileServiceImpl}
     */
    private synchronized CylafenCoreFileService getSourceFileImpl(CylafenCoreSource source) {
        // 已经存在直接返回
        if (filesImpl.get(source) != null) {
            // The second get reads the same entry; this method holds the instance lock and is the
            // only writer of filesImpl, so nothing replaces the entry in between.
            return filesImpl.get(source);
        }
        // The method is synchronized on this instance, so two threads asking for the same source
        // get one service. The cache is keyed by source equality, which for
        // CylafenCoreSourceDefault means the origin string.
        String originUri = source.getOriginUri();
        // The name is derived from the full originUri, including any appended secretKey query, so
        // one path with two different keys is stored as two files.
        String fileNameTemp = getStorageFileName(originUri);
        File file = new File(tempFile,fileNameTemp);
        CylafenCoreFileAbstract coreFile = null;
        // res and asset files get a version-suffixed name, so files stored under one app version
        // are not found under another; http and file sources use the plain name.
        if (originUri.startsWith("res://")) {
            coreFile = new CylafenCoreFileResImpl(context, source,getStoragePathByVersion(fileNameTemp));
        } else if (originUri.trim().startsWith("http://")
                || originUri.trim().startsWith("https://")) {
            coreFile = new CylafenCoreFileHttpImpl(context, source, file);
        } else if (originUri.startsWith("file://")) {
            coreFile = new CylafenCoreFileImpl(context, source, file);
        } else if (originUri.startsWith("asset://")) {
            coreFile = new CylafenCoreFileAssetImpl(context, source, getStoragePathByVersion(fileNameTemp));
        } else  {
            // Only the http(s) check trims whitespace, so a res, file or asset URI with leading
            // spaces ends up here and is rejected.
            throw new IllegalArgumentException("没有找到符合条件的图片Uri，" +
                    "目前仅支持：     * drawable路径下的文件名<br/>\n" +
                    "     * http(s)://的路径文件<br/>\n" +
                    "     * 文件系统中的文件路径<br/>\n" +
                    "     * asset中的文件路径<br/>\n" +source);
        }
        // Only created services are cached; a rejected URI leaves nothing behind and throws again
        // on the next call.
        filesImpl.put(source,coreFile);
        return coreFile;
    }

    /**
     * 私有方法，资产识别
     * @param pathList 资产字典
     * @param networkFilePath 作为输出，保存网络文件列表
     * @param networkFileUnknowPath 保存未知类型文件列表
     * @param localFilePath 本地文件列表
     * @param assetFilePath assets文件列表
     * @param resFilePath res文件列表
     */
    private void doPathCatatory(List<CylafenCoreSource> pathList,
                                        List<CylafenCoreFileService> resFilePath,
                                        List<CylafenCoreFileService> networkFilePath,
                                        List<CylafenCoreFileService> localFilePath,
                                        List<CylafenCoreFileService> assetFilePath,
                                        List<CylafenCoreFileService> networkFileUnknowPath) {
        // The scheme tests mirror those in getSourceFileImpl, and each branch also creates and
        // caches the service.
        for (CylafenCoreSource source : pathList) {
            String path = source.getOriginUri();
            if (path.startsWith("res://")) {
                resFilePath.add(getSourceFileImpl(source));
            }
            else if (path.trim().startsWith("http://")
                    || path.trim().startsWith("https://")) {
                networkFilePath.add(getSourceFileImpl(source));
            }
            else if (path.startsWith("file://")) {
                localFilePath.add(getSourceFileImpl(source));
            }
            else if (path.startsWith("asset://")) {
                assetFilePath.add(getSourceFileImpl(source));
            } else {
                // 未知类型资源
                networkFileUnknowPath.add(getSourceFileImpl(source));
            }
        }
    }

    /**
     * @bref 包装一下CoreSource
     */
    private CylafenCoreSourceOnNext wrapperOnNext(CylafenCoreSourceOnNext onNext) {
        // Null stays null so callers skip delivery with a plain null check.
        if (onNext == null) {
            return null;
        }
        return new FuncOnNext(onNext);
    }

    /**
     * 在文件名后追加应用版本号，得到缓存目录中的文件
     */
    public File getStoragePathByVersion(String fileNameTemp){
        // Example: fileNameTemp abc with app version name 1.2.0 gives the file abc_1_2_0 inside
        // tempFile.
        String version = getVersion(context);
        fileNameTemp = fileNameTemp + version;
        return new File(tempFile, fileNameTemp);
    }

    public String getVersion(Context context) {
        String versionName = "";
        try {
            // Every dot becomes an underscore: 1.2.0 turns into _1_2_0, and the fallback .1.0.0,
            // used when the package lookup throws, into _1_0_0.
            versionName = "."+context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = ".1.0.0";
        }
        return versionName.replace(".","_");
    }

    /**
     * 获取需要进行装载进缓存系统中的名字
     */
    public String getStorageFileName(String url) {
        String fileName = null;
        try {
            // MD5Utils is tried first; on IOException or a null result the name falls back to the
            // path's base name, then to the URL's decimal hashCode.
            fileName = MD5Utils.getStringMD5(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fileName == null) {
            fileName = getFileName(url);
        }
        if (fileName == null) {
            // hashCode may be negative, which gives a name starting with a minus sign.
            fileName = "" + url.hashCode();
        }
        return fileName;
    }

    private String getFileName(String filePath) {
        int startPos = filePath.lastIndexOf("/");
        int endPos = filePath.lastIndexOf(".");
        if (startPos == -1 || endPos == -1) {
            return null;
        } else {
            return filePath
                    .substring(startPos + 1, endPos)
            ;
        }
    }

    /**
     * @bref 包装VisualingCoreSourceOnNext，在WeakReference 更新的时候能够有效的识别正确的VisualingCoreSourceOnNext
     */
    private static class FuncOnNext implements CylafenCoreSourceOnNext {
        /**
         * Holds the callback weakly when it is itself a WeakReference or is an Activity or
         * Fragment; otherwise next and mLifeCycle hold strong references until the first delivery.
         */
        WeakReference wrapNext;
        CylafenCoreSourceOnNext next;
        // wrapNext 为null的情况下，才是用这个，其他情况不会使用到 mLifeCycle
        Object mLifeCycle;

        /**
         * Order matters: initCheck claims a callback that is its own WeakReference,
         * checkAndInitOnNet then wraps an Activity or Fragment callback, and only when neither
         * applied is the enclosing object looked up and the callback held strongly.
         */
        FuncOnNext(CylafenCoreSourceOnNext onNext) {
            initCheck(onNext);
            checkAndInitOnNet(onNext);
            if (wrapNext == null) {
                Object obj = findIOuterObject(onNext);
                if (obj != null) {
                    mLifeCycle = obj;
                }
            }
            if (wrapNext == null) {
                next = onNext;
            }
        }

        @Override
        public void onNext(Map<String, Uri> result) {
            // 只要符合更新数据要求，都更新一次
            if (wrapNext != null) {
                // For weakly held callbacks next is resolved only now; if the referent has been
                // collected, next stays null and the result is dropped.
                Object obj = wrapNext.get();
                if (obj instanceof CylafenCoreSourceOnNext) {
                    if (next == null) {
                        next = (CylafenCoreSourceOnNext) obj;
                    }
                }
            }
            // 更新数据
            if (next == null) {
                resetNextInfo();
            } else {
                // The callback and, when found, its enclosing object must both pass the checks; an
                // anonymous callback inside a finishing Activity is skipped even if the callback
                // itself has no lifecycle.
                if (checkShouldNextResponse(next, result)) {
                    boolean isNext = false;
                    // 再检测外部类的生命周期
                    if (mLifeCycle != null) {
                        if (checkShouldNextResponse(mLifeCycle, result)) {
                            isNext = true;
                        }
                    } else {
                        isNext = true;
                    }
                    if (isNext) {
                        next.onNext(result);
                    }
                }
                // Cleared after every attempt, delivered or not, so the wrapper responds at most
                // once and later onNext calls do nothing.
                resetNextInfo();
            }
        }

        /**
         * 判断是否需要响应请求，不需要则忽略
         */
        private boolean checkShouldNextResponse(Object obj, Map<String, Uri> result) {
            // Checks run as Activity, platform Fragment, support Fragment, CylafenCoreLifeCycle,
            // then CylafenCorePauseCycle, which alone sees the result map; any positive check
            // drops the delivery.
            if (checkIsActivityOver(obj)) {
                return false;
            }

            if (checkIsFragmentOver(obj)) {
                return false;
            }

            if (checkIsV4FragmentOver(obj)) {
                return false;
            }

            if (checkIsLifeCycleOver(obj)) {
                return false;
            }

            if (checkIsPauseCycleOver(obj, result)) {
                return false;
            }
            return true;
        }

        private void initCheck(CylafenCoreSourceOnNext onNext) {
            // Applies when the callback class extends WeakReference; its referent is then what
            // onNext resolves.
            if (onNext instanceof WeakReference) {
                this.wrapNext = (WeakReference) onNext;
            }
        }

        private void checkAndInitOnNet(Object obj){
            // Skipped when initCheck already set wrapNext.
            if (wrapNext != null)return;
            if (obj instanceof Activity) {
                wrapNext = new WeakReference<>(obj);
            }
            else if (obj instanceof Fragment) {
                wrapNext = new WeakReference<>(obj);
            }
            else if (obj instanceof android.support.v4.app.Fragment) {
                wrapNext = new WeakReference<>(obj);
            }

        }

        private boolean checkIsPauseCycleOver(Object obj, Map<String, Uri> result) {
            if (obj instanceof CylafenCorePauseCycle) {
                if (((CylafenCorePauseCycle) obj).isPause(result)) {
                    return true;
                }
            }
            // 通过
            return false;
        }

        private boolean checkIsLifeCycleOver(Object obj) {
            if (obj instanceof CylafenCoreLifeCycle) {
                if (((CylafenCoreLifeCycle) obj).isOver()){
                    return true;
                }
            }
            // 通过
            return false;
        }

        private boolean checkIsV4FragmentOver(Object obj) {
            if (obj instanceof android.support.v4.app.Fragment) {
                android.support.v4.app.Fragment fragment = ((android.support.v4.app.Fragment) obj);
                if (fragment.isDetached()) {
                    return true;
                }
                if (fragment.isRemoving()) {
                    return true;
                }
            }
            // 通过
            return false;
        }

        private boolean checkIsFragmentOver(Object obj) {
            if (obj instanceof Fragment) {
                Fragment fragment = ((Fragment) obj);
                if (fragment.isDetached()) {
                    return true;
                }
                if (fragment.isRemoving()) {
                    return true;
                }
            }
            // 通过
            return false;
        }

        private boolean checkIsActivityOver(Object obj) {
            if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                if (activity.isFinishing()) {
                    return true;
                }
                // isDestroyed is consulted only on KitKat and later; earlier versions rely on
                // isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (activity.isDestroyed()) {
                        return true;
                    }
                }
            }

            // 通过
            return false;
        }

        private void resetNextInfo() {
            mLifeCycle = null;
            if (wrapNext != null) {
                // clear() also empties a WeakReference that the caller passed in as the callback
                // itself.
                wrapNext.clear();
            }
            wrapNext = null;
            next = null;
        }

        /**
         * 匿名内部类会持有外部类的引用（this$0），通过反射取出外部类对象。
         */
        private Object findIOuterObject(CylafenCoreSourceOnNext onNext) {
            // Classes without this field, such as static nested or top-level ones, make
            // getDeclaredField throw, so null is returned and only the callback's own lifecycle is
            // checked.
            String name = "this$0";
            try {
                Field field = onNext.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field.get(onNext);
            } catch (Exception e) {
                return null;
            }
        }

    }

    /**
     * @bref 加载状态数据
     *
     * volatile修饰符 禁止JIT允许寄存器进行加速

     */
    private static class LoadFileState {
        // 是否强制中断数据
        public volatile boolean isBreak;
        // 是否发生了异常
        public volatile boolean isError;
        // 是否运行了完成
        public volatile boolean isFinish;
        // 总共的文件加载个数
        volatile int totalCount = 0;
        // 开始加载的文件计数
        volatile int startCount = 0;
        // 发生了错误的文件计数（如果 错误文件是 0，并且完成计数 == 总共的加载个数，程序圆满完成）
        volatile int errorCount = 0;
        // 完成加载的文件计数
        volatile int finishCount = 0;


        /**
         * isBreak is written in the listener and read by the loading loops; the counter updates in
         * onFinish and onError happen under the class lock.
         */
        LoadFileState() {
            isBreak = false;
            isError = false;
            isFinish = false;
        }
    }
}
