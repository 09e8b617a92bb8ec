/*
 * Splash activity that prepares data and permissions, then moves to Home. onCreate seeds the
 * refuge table once from the bundled "refuge.json.txt" asset, with RefugeFlag remembering success.
 * It also starts a background preload, plays the launch animation and asks for any missing runtime
 * permissions. When nothing needs asking, or once the user answers, initRunnable runs
 * StartupLoader on a new thread. Its onFinished prepares the app and posts goHomeRunnable to the
 * UI thread, whatever permissions were actually granted.
 */
package gov.alvavo.police.feature;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import app.api.PagedStoreLoader;
import app.api.StartupLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import app.data.RefugeTable;

import app.media.FileCopier;

import org.json.JSONArray;
import org.json.JSONException;

import refuge.RefugeFlag;

import app.api.util.Prefs;

public class Launch extends AppPage {

    /**
     * Runs on a plain background thread. The isFinishing check skips navigation if the screen is
     * already closing. A ClassCastException from prepare is ignored so that Home still opens.
     */
    private final Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            new StartupLoader(Launch.this.getBaseContext()) {
                @Override public void onFinished() {
                    if (!Launch.this.isFinishing()) {
                        try {
                            Launch.this.getApp().prepare();
                        } catch (ClassCastException ex) {
                        }

                        Launch.this.runOnUiThread(goHomeRunnable);

                    }
                }
            }.load();
        }
    };

    /**
     * Clearing "user_id" here means every launch through this screen starts logged out. finish()
     * takes the splash off the back stack, so Back from Home does not return to it.
     */
    private final Runnable goHomeRunnable = new Runnable() {
        @Override
        public void run() {
            Prefs.put("user_id", "");
            startActivity(new Intent(getBaseContext(), Home.class));
            finish();
        }
    };
    @Override public int getLayoutResId() {
        return R.layout.launch;
    }

    /**
     * Adds the permission to the list when it is not granted. It returns true only when it is not
     * granted and Android reports that no rationale should be shown. When it returns true, each
     * caller below appends the same permission again, so the request array can name it more than
     * once.
     */
    @TargetApi(23) private boolean addPermissionIfNeeded(List<String> permissionsList, String permission) {
        checkSelfPermission(permission);
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A JSONException leaves the flag unset, so the asset parse and save are tried again on the
     * next launch. The asset work runs on the calling thread, which is the main thread when called
     * from onCreate.
     */
    private void loadInitialData() {
        if (!RefugeFlag.isLoaded(this)) {
            String data = FileCopier.readAssetText(this, "refuge.json.txt");
            try {
                JSONArray array = new JSONArray(data);
                RefugeTable repository = new RefugeTable();
                repository.saveRefuges(array, "");
                RefugeFlag.setLoaded(this, true);
            } catch (JSONException ignored) { }
        }

        // The preload runs on the IO scheduler in parallel with the permission flow. Its
        // completion and errors are ignored and the Disposable is not kept, so the move to Home
        // never waits for it.
        io.reactivex.rxjava3.core.Completable.create(emitter -> runPreload(emitter))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * onComplete fires only after loadAll returns. A throwable from loadAll is caught by
     * Completable.create and delivered to the observer's empty onError.
     */
    private void runPreload(CompletableEmitter emitter) {
        PagedStoreLoader loader = new PagedStoreLoader(getApp());
        loader.loadAll();
        emitter.onComplete();
    }

    @TargetApi(23) private void checkPermissions() {
        try {
            // prepare runs here and again in initRunnable after StartupLoader finishes.
            getApp().prepare();
        } catch (ClassCastException ignored) { }

        int sdkVersion = Build.VERSION.SDK_INT;
        List<String> permissionsList = new ArrayList<>();

        if (addPermissionIfNeeded(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        //Android 13以上需要加入推播權限
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) &&
                addPermissionIfNeeded(permissionsList, Manifest.permission.POST_NOTIFICATIONS)) {
            permissionsList.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Storage permissions are requested only below API 33 (TIRAMISU).
        if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            if (addPermissionIfNeeded(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (addPermissionIfNeeded(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        if (addPermissionIfNeeded(permissionsList, Manifest.permission.CALL_PHONE)) {
            permissionsList.add(Manifest.permission.CALL_PHONE);
        }
        if (addPermissionIfNeeded(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (addPermissionIfNeeded(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (addPermissionIfNeeded(permissionsList, Manifest.permission.CAMERA)) {
            permissionsList.add(Manifest.permission.CAMERA);
        }

        // With anything missing, startup waits for onRequestPermissionsResult under request code
        // 1024; otherwise it starts at once.
        if (!permissionsList.isEmpty()) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    1024);
        } else {
            new Thread(initRunnable).start();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInitialData();

        // The view and its drawable are null-checked, so a layout without iv_loading_anim just
        // skips the animation.
        ImageView imageView = findViewById(R.id.iv_loading_anim);
        if (imageView != null) {
            imageView.setBackgroundResource(R.drawable.anim_launch);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }

        checkPermissions();
    }

    /**
     * Both paths start initRunnable and grantResults is never read. An empty permissions array,
     * which Android returns when the request is interrupted, still proceeds to Home.
     */
    @Override
    public void onRequestPermissionsResult(int rc, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(rc, permissions, grantResults);

        if(permissions.length < 1) {
            new Thread(initRunnable).start();
            return;
        }

        new Thread(initRunnable).start();

    }

}
