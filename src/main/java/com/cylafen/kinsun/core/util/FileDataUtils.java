/*
 * Static helpers for reading and writing text files and copying streams. saveStringData overwrites
 * a file and saveStringToHistory appends to one. getFileString, getFilePathBySuffix and
 * getAvaliableBytes first check sdCardExists, and return an empty string, null or -1 when external
 * storage is not mounted. The save methods catch every exception and only print it, so callers get
 * no failure signal. The stream copies return false instead.
 */
package com.cylafen.kinsun.core.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public class FileDataUtils {
	public static void saveStringData(String data,String path,String fileName){  
        try{  
        	File file=new File(path);
        	// The target is built by plain concatenation, so path must end with a separator, e.g.
        	// "/sdcard/app/" + "log.txt"; without it the file lands beside the directory.
        	File file1=new File(path+fileName);
        	System.out.println("path: "+path);
        	System.out.println("fileName: "+fileName);
            // The explicit createNewFile runs only when the directory was missing; otherwise the
            // FileOutputStream below creates the file or truncates an existing one.
            if(!file.exists()){
				file.mkdirs();
            	if(!file1.exists()){
            		file1.createNewFile();
            	}
        	}
            
            FileOutputStream out=new FileOutputStream(file1);
            try{
            OutputStreamWriter osw=new OutputStreamWriter(out, "UTF-8");
            BufferedWriter bw=new BufferedWriter(osw);
            bw.write(data);  
            // Closing the writer flushes the buffered text; the finally also closes the raw stream
            // if writing threw.
            bw.close();
            }finally{
            	out.close();
            }
        }catch(Exception e){
        	e.printStackTrace(); 
        }  
    } 
	
	public static String getFileString(String filePath) {
		File file1=new File(filePath);
		String content="";
		// An unmounted card and a missing file both yield the empty string, the same as an empty
		// file.
		if (FileDataUtils.sdCardExists()&&file1.exists()) {
			FileInputStream fIn;
			InputStreamReader isr;
			BufferedReader input = null;
			try {
				fIn = new FileInputStream(filePath);
				isr = new InputStreamReader(fIn, "UTF-8");
				input = new BufferedReader(isr);
				String line = "";
				while ((line = input.readLine()) != null) {
					// readLine drops line terminators, so a file holding "a\nb" comes back as
					// "ab".
					content += line;
				}
				input.close();
				return content;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return content;
    }
	public static String getFileStringFromAssets(Context context,String fileName) {
		StringBuilder sb = new StringBuilder();
		AssetManager am = context.getAssets();
		try {
			// No charset is given, so assets are decoded with the platform default; on an
			// IOException the partial text is cleared and the result is "".
			BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
			try {
			String next = "";
			while (null != (next = br.readLine())) {
				sb.append(next);
			}
			} finally {
				br.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			sb.delete(0, sb.length());
		}
		return sb.toString().trim();
		
	}
	
	/**
	 * Takes ownership of both streams and closes them whether the copy succeeds or not. Returns
	 * false only when read, write or flush throws; errors on close are just printed.
	 */
	public static boolean copyStream(InputStream is, OutputStream os) {
		try {
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/**
	 * Same copy loop and closing rules as copyStream; no file is created here beyond whatever os
	 * already targets.
	 */
	public static boolean createNewFile(InputStream is, OutputStream os) {
		try {
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	 public static String getFilePathBySuffix(String filePath,String suffix){
			String file_path = null;
			File file_direfile = new File(filePath);
			if (!FileDataUtils.sdCardExists()){
				return file_path;
			}else{
				if (null != file_direfile&& file_direfile.isDirectory()) {
					File listfiles[] = file_direfile.listFiles();
					if (null != listfiles) {
						for (int i = 0; i < listfiles.length; i++) {
							if (!listfiles[i].isDirectory()) {
								String file_name = listfiles[i].getName().trim();
								// indexOf matches the suffix anywhere in the trimmed name, e.g.
								// ".txt" also matches "a.txt.bak". When several files match, the
								// last one in listFiles order wins.
								int string_len = file_name.indexOf(suffix);
								if (string_len != -1) {
									file_path = listfiles[i].getAbsolutePath();
								}
							}
						}
					}
				}
			}
			return file_path;
		}
	 
	/**
	 * 返回SD卡的剩余存储空间大小
	 * 
	 * @return SD卡没有挂载返回-1，否则返回SD卡剩余字节数
	 */
	@SuppressWarnings("deprecation")
	public static long getAvaliableBytes() {
		// 获得存储卡的剩余容量，单位为字节

		// -1 :SD卡没有被插入或者被禁止访问
		if (FileDataUtils.sdCardExists()) {
			StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			long bSize, bCount, availBlocks;
			// The long getters exist from API 18; older devices fall back to the int versions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {// API18以上
				bSize = fs.getBlockSizeLong();
				availBlocks = fs.getAvailableBlocksLong();
			} else {
				bSize = fs.getBlockSize();
				availBlocks = fs.getAvailableBlocks();
			}

			// For example, 4096-byte blocks × 1000 available blocks = 4,096,000 bytes.
			return bSize * availBlocks;
		} else {
			return -1;
		}
	}

	/**
	 * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 * 
	 * @return 外部存储已挂载时返回true
	 */
	public static boolean sdCardExists() {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public static void saveStringToHistory(String data,String path,String fileName){  
        try{  
        	File file=new File(path);
        	File file1=new File(path+fileName);
            if(!file.exists()){
				file.mkdirs();
            	if(!file1.exists()){
            		file1.createNewFile();
            	}
        	}
        	// Opened in "rw" mode and positioned at the current length, so each call appends
        	// instead of overwriting.
        	RandomAccessFile rf = new RandomAccessFile(file1, "rw");
        	try{
        	rf.seek(file1.length()); //指向文件结尾  
        	// getBytes uses the platform default charset, unlike the UTF-8 writer in
        	// saveStringData.
        	rf.write(data.getBytes()); //输入数据  
        	}finally{
            rf.close();
        	}
        }catch(Exception e){
        	e.printStackTrace(); 
        }  
    } 
}
