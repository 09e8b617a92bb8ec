/*
 * Builds and sends one multipart/form-data POST over a single HttpURLConnection that the
 * constructor opens and connects at once. Callers then append text parts with writeField and file
 * parts with writeFiles, and finish with readResponse, which writes the closing delimiter and
 * reads the reply. Every part goes through the same connection, its output stream, a PrintWriter
 * over that stream and a per-instance boundary. Part headers go through the writer and file bytes
 * go straight to the raw stream, so flushes between them keep the bytes in order. For HTTPS the
 * constructor installs AllowedHostVerifier and, when one can be built, a socket factory that
 * trusts a bundled key store cached in TrustStoreCache. Static helpers also check connectivity and
 * download files.
 */
package app.api.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarimex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import app.util.UrlUtils;

import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.api.util.StreamReader;
import app.api.util.TrustStoreCache;
import app.debug.DebugLog;
import app.io.InputSource;

public class MultipartUploader {
    /**
     * Receives a percent and a total; the only caller, updateProgress, passes 100 as the total.
     */
    public interface ProgressListener {
        void onProgress(int percent ,int total);
    }
    private ProgressListener progressListener;
    /**
     * Non-null while a delivery thread is pending; updateProgress drops any update that arrives
     * while it is set.
     */
    Thread progressThread;
    /**
     * Set once per instance and used both in the Content-Type header and in every part delimiter;
     * the server can split the parts only if the two match.
     */
    private final String boundary;
    /**
     * Shared by every instance built with the one-argument constructor, so it must be set through
     * setDefaultUrl before that constructor is used.
     */
    private static String defaultUrl;
    private static final String CRLF = "\r\n";
    private final String charset = "UTF-8";

    private HttpURLConnection connection;
    private OutputStream outputStream;
    private PrintWriter writer;
    private Context context;
    /**
     * Running percentage across all file parts of one writeFiles call, which resets it to 0; a
     * double, so the small share added per 1 KB chunk accumulates.
     */
    double uploadedPercent = 0.0;

    public MultipartUploader(Context context) throws IOException {
        this(context, defaultUrl);
    }


    /**
     * On return the request is connected and its body is open for writing. An IOException from
     * parsing the URL, connecting or opening the output stream propagates, and no instance
     * results.
     */
    public MultipartUploader(Context context, String uploadUrl) throws IOException {
        this.context = context;
        // A millisecond value such as 123 gives the boundary "===123===".
        boundary = "===" + System.currentTimeMillis() + "===";
        URL url = new URL(uploadUrl);

        // Only on this branch is the connection an HttpsURLConnection, so the cast and the TLS
        // settings apply only to https URLs.
        if (UrlUtils.Scheme.fromUrl(uploadUrl) == UrlUtils.Scheme.HTTPS) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
            httpsConnection.setHostnameVerifier(new AllowedHostVerifier());

            // Without a usable bundled store the platform's default factory stays.
            SSLSocketFactory socketFactory = createSocketFactory();
            if (socketFactory != null) {
                httpsConnection.setSSLSocketFactory(socketFactory);
            }

            connection = httpsConnection;
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }

        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        // Chunked mode sends the body as it is written, in 1024-byte chunks, without buffering it
        // or knowing its total length; it has to be set before connect.
        connection.setChunkedStreamingMode(1024);
        // 30 seconds are allowed to connect and 15 seconds for each read.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("Connection", "close");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "Acme Agent");
        connection.setRequestMethod("POST");

        // Every request property above must be set before this call; HttpURLConnection rejects
        // changes once it is connected.
        connection.connect();

        outputStream = connection.getOutputStream();
        // Autoflush on a PrintWriter fires only for println, printf and format, not append, so the
        // write methods below flush explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }
    /**
     * OkHttp accepts a connection to the host when any certificate in the chain matches any pin
     * listed for that host.
     */
    public static CertificatePinner buildCertificatePinner() {
        // 為您信任的所有證書添加公鑰或證書哈希
        return new CertificatePinner.Builder()
                .add("rental.service.example", "sha256/OJVDQ6s7unidVIh6GxsnYkKE6el2wZEpBlqOxkKumhw=")
                .add("rental.service.example", "sha256/f2f102a6e842631eb9e4132d2f063851b219bc7ff71ceaebc80a9afd6d9958a4")
                .build();
    }
    /**
     * Returns true when the active network reports connected or available. It returns false when
     * there is no ConnectivityManager, when there is no active network, or when a
     * NullPointerException is thrown.
     */
    public static boolean isNetworkAvailable(Context a_Context) {
        boolean netStatus = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) a_Context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                DebugLog.logTraceTagged("ConnectService", "ConnectivityManager = null (網路服務未開啟)");
                return false;
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    DebugLog.logTraceTagged("ConnectService", "NetworkInfo = null (無法取得網路資訊)");
                    return false;
                } else if (networkInfo.isConnected() || networkInfo.isAvailable()) {
                    netStatus = true;
                }
            }
        } catch (NullPointerException npe) {
            netStatus = false;
        }
        return netStatus;
    }

    /**
     * Reuses the key store cached in TrustStoreCache. When the cache is empty, it tries the
     * bundled raw resources in list order. It returns a TLSv1.2 socket factory that trusts only
     * that store, or null when no store loads or context setup fails.
     */
    private SSLSocketFactory createSocketFactory() {
        SSLSocketFactory sslFactory =null;
        KeyStore keyStore = TrustStoreCache.getInstance().getKeyStore();

        List<InputSource> tklist = new ArrayList<>();
        InputSource tk1 = new InputSource(this.context.getResources().openRawResource(R.raw.taipeiapp20251223), "KEYSTORE_PASSWORD".toCharArray());
        tklist.add(tk1);
        InputSource tk2 = new InputSource(this.context.getResources().openRawResource(R.raw.taipeiapp20261117), "KEYSTORE_PASSWORD".toCharArray());
        tklist.add(tk2);

        // Loading happens only when the cache is empty. The first store that loads and passes the
        // test connection is cached and ends the loop, so the second resource is tried only if the
        // first fails.
        if(keyStore==null){
            for (int i = 0; i < tklist.size(); i++) {
                keyStore = loadTrustStore(tklist.get(i).getInput(), tklist.get(i).getChars());

                //若載入成功跳離
                if (keyStore != null) {
                    TrustStoreCache.getInstance().setKeyStore(keyStore);
                    break;
                }
            }
        }

        SSLContext sslContext = null;
        if (keyStore != null) {
            try {
                // 建立 TrustManagerFactory 使用 TrustStore
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                // 建立 SSLContext 使用修改後的 TrustManagerFactory
                sslContext = SSLContext.getInstance("TLSv1.2");
                // The null key managers mean no client certificate is offered, and the null random
                // source selects the default one.
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }

        if (sslContext != null) {
            sslFactory =  sslContext.getSocketFactory();
        }

        return sslFactory;
    }

    /**
     * Reuses the uploader constructor, so the request is the same multipart POST with no parts
     * written. On a 200 response the body is copied to targetFilePath in 4 KB blocks. On any other
     * code no file is written, and the connection is disconnected in both cases.
     */
    public static void downloadFile(Context context, String url, String targetFilePath) throws IOException {

        MultipartUploader uploader = new MultipartUploader(context, url);

        int responseCode = uploader.connection.getResponseCode();

        if (responseCode == HttpURLConnection.HTTP_OK) {
            String contentType = uploader.connection.getContentType();
            int contentLength = uploader.connection.getContentLength();

            InputStream inputStream = uploader.connection.getInputStream();

            FileOutputStream outputStream = new FileOutputStream(targetFilePath);
            byte[] buffer = new byte[4096];
            int bytesRead;

            // read returns -1 only at the end of the stream; each pass writes exactly the bytes
            // that were read.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();
            inputStream.close();

            System.out.println("File downloaded");
        } else {
            // Request failed
            uploader.connection.getURL().toString();
        }
        uploader.connection.disconnect();

    }

    /**
     * Builds a fresh OkHttpClient with the given pinner and sends a GET. A successful (2xx)
     * response has its whole body read into memory and written to targetFilePath. Any other status
     * throws an IOException that describes the response.
     */
    public static void downloadWithClient(Context context, CertificatePinner certificatePinner, String url, String targetFilePath) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Response response = client.newCall(request).execute();

        if (response.isSuccessful()) {
            // Save the file to the local storage
            FileOutputStream fos = new FileOutputStream(targetFilePath);
            fos.write(response.body().bytes());
            fos.close();
        } else {
            throw new IOException("Failed to download file: " + response);
        }
    }

    /**
     * Loads a BKS store with the given password, builds a TLSv1.2 context that trusts only that
     * store, and test-connects to a fixed endpoint. The test uses the connection's default
     * hostname verifier. It returns the store only on a 200 response; a wrong password, a
     * handshake failure, any other exception or any other status gives null.
     */
    private KeyStore loadTrustStore(InputStream inputStream, char[] password) {
        KeyStore result = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(inputStream, password);

            // 建立 TrustManagerFactory 使用 TrustStore
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            // 建立 SSLContext 使用 TrustManagerFactory
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            // 以測試連線確認此 TrustStore 可用
            URL url = new URL("https://app.agency.example/Handler.ashx");
            HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
            httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            try{
                httpsConnection.connect();
                int s =  httpsConnection.getResponseCode();
                // Only exactly 200 counts; a redirect or an error code leaves the result null, so
                // the caller moves on to the next resource.
                if(s == 200) return  keyStore;
            }catch (SSLHandshakeException e){
                e.toString();
            }
        }catch (Exception ex){

        }
        return result;
    }


    /**
     * Affects only instances created afterward through the one-argument constructor.
     */
    public static void setDefaultUrl(String url) {
        defaultUrl = url;
    }

    /**
     * Reports the percent on a new background thread after a 100 ms delay, so the listener runs
     * off the caller's thread. While an earlier thread is still pending, the call returns at once.
     * For example, calls with 10, 11 and 12 within 100 ms deliver only 10.
     */
    public void updateProgress(final int percent) {
        if (progressListener != null) {
            if (progressThread != null) return;
            progressThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        progressListener.onProgress(percent, 100);
                        DebugLog.logTraceTagged("上傳容量:", "進度:" + percent + " % ");
                    } catch (Exception e) {

                    }
                    // Clearing the field lets the next call start a thread; this runs even when
                    // the listener throws, because the exception is caught above.
                    progressThread = null;
                }
            });
            progressThread.start();
        }
    }

    /**
     * Writes one file part: the header through the writer, then the file's raw bytes in 1 KB
     * blocks, then a closing CRLF. A null file writes nothing. totalSize is the byte total of the
     * whole batch and is used only for the percentage.
     */
    void writePart(String fieldName, File file, long totalSize) throws IOException {
        if (file == null) return;

        final String FILE_NAME = file.getName();
        String mimeType = URLConnection.guessContentTypeFromName(FILE_NAME);
        DebugLog.logTrace(fieldName + " : " + mimeType + " > " + file.getName() + "(" + file.length() / 1024 + " KB)");
        writer.append("--").append(boundary).append(CRLF);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName).append("\"; filename=\"").append(FILE_NAME).append("\"").append(CRLF);
        // guessContentTypeFromName returns null for an unknown extension, and PrintWriter.append
        // writes a null value as the text "null".
        writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(FILE_NAME)).append(CRLF);
        writer.append("Content-Transfer-Encoding: binary").append(CRLF);
        writer.append(CRLF);
        // This flush pushes the buffered header text into the stream before the raw file bytes;
        // without it the header could land after the file content.
        writer.flush();

        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
            // Example: a 4096-byte batch read in 1024-byte chunks adds 25 per chunk, giving 25,
            // 50, 75 and 100. A zero total arises only when every file is empty, and then this
            // loop body never runs.
            uploadedPercent += ((float)bytesRead / totalSize) * 100f;
            updateProgress((int) uploadedPercent);
        }
        DebugLog.logTagged("ConnectService", "上傳成功: " + file.getName() + "(" + file.length() / 1024 + "KB)");
        inputStream.close();
        // The CRLF ends the part body before the next delimiter.
        writer.append(CRLF);
        writer.flush();
        outputStream.flush();
    }

    /**
     * Sums every file length first, so the percentage spans the whole batch. It names the parts
     * FileName0, FileName1 and so on by index, and does nothing for a null or empty array.
     */
    void writeFiles(File[] files) throws IOException {
        if (files == null || files.length == 0) return;
        uploadedPercent = 0.0;
        long sum = 0;
        for (int i = 0; i < files.length; i++) {
            sum += files[i].length();
        }
        for (int i = 0; i < files.length; i++) {
            writePart(String.format(Locale.US, "FileName%d", i), files[i], sum);
        }
    }

    /**
     * Writes one text part; the value goes out unchanged, and a null value is written as the text
     * "null".
     */
    void writeField(String name, String value) {
        writer.append("--").append(boundary).append(CRLF);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(CRLF);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(CRLF);
        writer.append(CRLF).append(value).append(CRLF);
        writer.flush();
    }

    /**
     * Must be called last. It writes the closing delimiter and closes the writer, which closes the
     * stream and ends the chunked body, and then reads the reply. A 200 response returns the body
     * text. Any other code, or an IOException, returns a JSON object whose status field is the
     * encrypted timeout message.
     */
    public String readResponse() {
        // Get Response
        writer.append(CRLF).flush();
        // The two trailing dashes mark the closing delimiter, telling the server that no parts
        // follow.
        writer.append("--").append(boundary).append("--").append(CRLF);
        writer.close();

        String response = "";
        try {
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream responseStream = connection.getInputStream();
                response = StreamReader.readString(responseStream);
                connection.disconnect();
            }  else {
                DebugLog.logTraceTagged("ConnectService", connection.getURL().toString() + " : " + responseCode);
                connection.disconnect();
                // Example: code 500 encrypts timeoutMessage plus "(500)". The result sits in a
                // status field, so UploadService decrypts it like a server status and, because it
                // is not "1", reports it through onFailure.
                return "{\"status\":\"" + CryptoUtil.getInstance().encrypt(UploadService.timeoutMessage + "(" + responseCode + ")") + "\"}";
            }
        } catch (IOException e) {
            DebugLog.logError("ConnectService", "finish()", e);
            return "{\"status\":\"" + CryptoUtil.getInstance().encrypt(UploadService.timeoutMessage) + "\"}";
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            connection.disconnect();
        }
        return response;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    // Names the callers use for the members above.
    public static CertificatePinner createClient() { return buildCertificatePinner(); }
    public static void download(Context context, String url, String targetFilePath) throws IOException { downloadFile(context, url, targetFilePath); }
}
