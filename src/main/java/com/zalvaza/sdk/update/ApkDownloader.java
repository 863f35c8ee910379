/*
 * Downloads a file over HTTP into saveDir/fileName on the calling thread and reports through
 * DownloadCallback. Callers set url, fileName and callback before calling download. deleteAndStart
 * removes any old copy first and is a Runnable, so it can be handed to a thread. Setting cancelled
 * stops the copy loop after the current chunk.
 */
package com.zalvaza.sdk.update;

import com.zalvaza.sdk.download.DownloadCallback;
import com.zalvaza.sdk.downloader.BaseDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ApkDownloader extends BaseDownloader {

    public boolean cancelled = false;
    public String url;
    public String fileName;
    public String saveDir;
    public DownloadCallback callback;

    public Runnable deleteAndStart = new Runnable() {
        @Override
        public void run() {
            if (new File(ApkDownloader.this.saveDir, ApkDownloader.this.fileName).exists()) {
                (new File(ApkDownloader.this.saveDir, ApkDownloader.this.fileName)).delete();
            }

            ApkDownloader.this.download();
        }
    };

    public ApkDownloader(String saveDir) {
        this.saveDir = saveDir;
    }


    public final void download() {
        // Runs outside the try, so a null callback throws to the caller rather than reaching
        // onError; onStart also fires again on each redirect.
        this.callback.onStart();

        try {
            HttpURLConnection connection = (HttpURLConnection)new URL(this.url).openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            // Asking for identity encoding keeps the body uncompressed, so the bytes counted line
            // up with the Content-Length header.
            connection.setRequestProperty("Accept-Encoding", "identity");
            if(connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                // This is -1 when the server sends no length, and that value is passed as the
                // total to every onProgress call.
                int len = connection.getContentLength();
                byte[] buf = new byte[2048];
                int totalLen = 0;
                File file = new File(this.saveDir, this.fileName);
                FileOutputStream fos = new FileOutputStream(file);

                while(true) {
                    int count;
                    // A read of -1 or a set cancelled flag ends the loop; for example, a 5000-byte
                    // body may arrive as 2048, 2048 and 904 bytes, giving onProgress totals of
                    // 2048, 4096 and 5000.
                    if((count = is.read(buf)) != -1 && !this.cancelled) {
                        fos.write(buf, 0, count);
                        totalLen += count;
                        this.callback.onProgress(len, totalLen);
                        continue;
                    }

                    if(this.cancelled) {
                        // Reset so the same downloader can be started again; the partial file
                        // stays on disk until deleteAndStart removes it.
                        this.cancelled = false;
                        this.callback.cancel();
                    } else {
                        this.callback.onComplete(file);
                    }

                    fos.flush();
                    fos.close();
                    is.close();
                    break;
                }
            } else if(connection.getResponseCode() == 301 || connection.getResponseCode() == 302) {
                // Follows the Location header by calling download again, and that call reports its
                // own outcome to the callback.
                this.url = connection.getHeaderField("Location");
                connection.disconnect();
                this.download();
            } else {
                this.callback.onError(new SocketTimeoutException("下载失败：Http ResponseCode = " + connection.getResponseCode()));
            }

            connection.disconnect();
        } catch (Exception ex) {
            this.callback.onError(ex);
            ex.printStackTrace();
        }

    }




}
