/*
 * Downloads an APK from a URL on a background thread into a fixed folder on external storage, then
 * starts the system installer for it. run calls loadFile, which streams the response in 1 KB
 * chunks and reports through a Handler: flag 1 carries a percent, 2 means the download finished,
 * and -1 means an exception occurred. The Handler is bound to the looper of the thread that
 * constructed this object, so handleMessage runs there. It writes progress into the shared
 * Const.loading_process and, when the download finishes, opens the saved file with an install
 * intent and then ends the process.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.user.UserConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownVersion extends Thread {
	private Context context;
	private String _urlStr;
	public DownVersion(Context context,String url){
		this.context=context;
		this._urlStr=url;
	}

	public void run() {
		super.run();
		loadFile();
	}


	private void loadFile() {
		String filename = Const.APK_NAME;
		String fileRoot = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/JueWOnlineSchool/";

		File file = new File(fileRoot, filename);
		File fileTemp=new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/JueWOnlineSchool/");
		if(!fileTemp.exists()){
			fileTemp.mkdirs();
		}


		// Any earlier copy is removed so the download starts from an empty file.
		if (file.exists()) {
			file.delete();
		}

		InputStream inputStream = null;
		OutputStream outputStream = null;
		URL url = null;
		URLConnection conn = null;
		try {
			url = new URL(_urlStr);
			Log.d("DownVersion", _urlStr + ":");
			conn = url.openConnection();
			conn.setRequestProperty("referer", "http://" + UserConfig.getUser().getHostName());
			conn.setConnectTimeout(60 * 1000 * 1);
			conn.setReadTimeout(60 * 1000 * 1);
			// Holds -1 when the server sends no length, so the check below skips progress messages
			// instead of dividing by a non-positive total.
			float temp = conn.getContentLength();
			inputStream = conn.getInputStream();
			int size = -1;
			byte[] buffer = new byte[1024];
			float count = 0.0f;
			outputStream = new FileOutputStream(file);

			while ((size = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, size);
				count += size;
				Log.d("tag", "++++++++++++++++++++" + count + "**************"
						+ temp);
				if (temp > 0) {
					// For example, 512 bytes received of 2048 gives 512 * 100 / 2048 = 25 percent.
					this.sendMsg(1, (int) (count * 100f / temp));
				}
			}
			// This is reached only when read returns -1, meaning the whole stream was copied
			// without an exception.
			this.sendMsg(2, 0);
			outputStream.close();
			inputStream.close();
		} catch (Exception e) {
			Log.d("DownVersion", "-----------------" + e.getMessage());
			e.printStackTrace();
			this.sendMsg(-1, 0);
		} finally {
			try {
				if (outputStream != null) outputStream.close();
			} catch (Exception ignored) {
			}
			try {
				if (inputStream != null) inputStream.close();
			} catch (Exception ignored) {
			}
		}
	}

	private void sendMsg(int flag, int percent) {
		// The flag becomes what and the percent becomes arg1, which handleMessage reads back.
		Message message = myhandler.obtainMessage(flag, percent, 0);
		message.sendToTarget();
	}

	// 定义Handler对象
	private Handler myhandler = new Handler() {
		// 重写handleMessage方法,根据msg中what的值判断是否执行后续操作
		public void handleMessage(Message msg) {
			// 检查线程是否结束
			if (Thread.currentThread().isInterrupted()) {
			} else {

				switch (msg.what) {
				// 表示结束
				// 做一些结束处理
				case -1:
					// Const.loading_process is shared state: -1 on failure, otherwise the latest
					// percent from 0 to 100.
					Const.loading_process =-1;
					break;
				case 1:
					Const.loading_process =msg.arg1;
					Log.d("DownVersion",
							"-----------------下载进度+++++++++++"+Const.loading_process);
					break;
				case 2:
					Log.d("DownVersion","-----------------开始安装");
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					File file = new File(Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/JueWOnlineSchool/", Const.APK_NAME);
					// From Android N onward the file is exposed as a content URI through
					// FileProvider with a read grant; older versions get a plain file URI.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						Uri contentUri = FileProvider.getUriForFile(context, "com.syvovia.onlineschool.fileprovider", file);

						intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
					} else {
						intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					}

					context.startActivity(intent);
					// The process is terminated right after the installer activity is requested,
					// so no code in this app runs after this point.
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
}
