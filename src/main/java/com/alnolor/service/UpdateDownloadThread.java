/*
 * Downloads an update file from url on its own thread into the StorageManager download directory,
 * naming it after the last segment of url and keeping it in service.apkFile. Progress goes to
 * service.handler as what 3 with the percent, each time it is at least 5 points above
 * service.progress. A complete download is sent as what 2 with the file, and any exception as what
 * 4 with a failure text; an incomplete file is deleted.
 */
package com.alnolor.service;

import android.os.Message;

import com.alnolor.j_libs.managers.StorageManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class UpdateDownloadThread extends Thread {

	UpdateDownloadThread(UpdateService updateservice, String url) {
		service = updateservice;
		this.url = url;
	}

	@Override
	public void run() {
		int percent = 0;
		try {
			HttpGet httpget = new HttpGet(url);
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse httpresponse = httpclient.execute(httpget);
			HttpEntity httpentity = httpresponse.getEntity();
			// getContentLength is negative when the server sends no length, which changes how
			// completion is judged below.
			long length = httpentity.getContentLength();
			InputStream input = httpentity.getContent();
			String filePath = StorageManager.getInstance().getConfig().getDownloadPath();
			if (input != null) {
				File file = new File(filePath);
				if (!file.exists() && !file.isDirectory()) {
					file.mkdirs();
				}
				// The path is joined with no separator, so getDownloadPath must end with one; a
				// url ending "/app.apk" gives filePath + "app.apk".
				service.apkFile = new File(filePath
						+ url.substring(url.lastIndexOf("/") + 1));

				// An earlier file with the same name is deleted, so every run writes into a fresh
				// empty file.
				if (service.apkFile.exists()) {
					service.apkFile.delete();
				}
				service.apkFile.createNewFile();

				// 获取输入流
				BufferedInputStream bis = new BufferedInputStream(input);
				// 生成输出流
				FileOutputStream fos = new FileOutputStream(service.apkFile);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				long curProgress = 0;
				byte[] buf = new byte[1024];
				int readByte = 0;
				while ((readByte = bis.read(buf)) != -1) {
					// 缓冲
					bos.write(buf, 0, readByte);

					curProgress += readByte;

					// Example: 512000 of 1024000 bytes gives 50. With a negative length the result
					// is negative, so no progress message is sent.
					percent = (int) ((double) curProgress / (double) length * 100);
					// service.progress holds the last percent reported: if it is 45, then 49 sends
					// nothing and 50 sends a message and becomes the new value.
					if ((percent - service.progress) >= 5) { // 百分比每增长5%才发送一次消息
						service.progress = percent;
						// 下载进度
						Message message = service.handler.obtainMessage(
								3, percent);
						service.handler.sendMessage(message);
					}

				}

				// With an unknown length, reaching the end of the stream is the only sign of
				// completion.
				if (length < 0) { // 长度未知时读到流末尾即为下载完成
					percent = 100;
				}
				// 刷新缓冲区
				bos.flush();
				// 关闭流
				bos.close();
				fos.flush();
				fos.close();
				bis.close();
			}
			input.close();

			// With a known length, only exactly 100 counts, which means the bytes read equal the
			// declared length; a shorter or longer body is deleted.
			if (percent == 100) { // 下载完成
				Message message = service.handler.obtainMessage(
						2, service.apkFile);
				service.handler.sendMessage(message);
			} else { // 下载未完成删除文件
				service.apkFile.delete();
			}

		} catch (ClientProtocolException e) {
			// Every exception type sends the same what 4 message with the same text.
			Message message = service.handler.obtainMessage(
					4, "下载更新文件失败");
			service.handler.sendMessage(message);
		} catch (IOException e) {
			Message message = service.handler.obtainMessage(
					4, "下载更新文件失败");
			service.handler.sendMessage(message);
		} catch (Exception e) {
			Message message = service.handler.obtainMessage(
					4, "下载更新文件失败");
			service.handler.sendMessage(message);
		}
	}

	final UpdateService service;
	final String url;
}
